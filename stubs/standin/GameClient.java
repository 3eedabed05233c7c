// Stand-in for the game client (Minecraft with the Fabric loader is the host and is not served
// here). It does the host's part only: starts the client entrypoints named in fabric.mod.json,
// then delivers each line of standard input as an incoming game message and prints what the game
// would show.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.network.chat.Component;

public final class GameClient {
    private static final String ACTION_BAR_PREFIX = "actionbar:";

    private GameClient() {}

    public static void main(String[] args) throws Exception {
        startMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(receive(line));
        }
    }

    /** Creates each "client" entrypoint of fabric.mod.json and calls onInitializeClient(). */
    public static void startMods() throws IOException, ReflectiveOperationException {
        try (Reader json = new InputStreamReader(
                GameClient.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entry : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entry.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    /** One line of input as the game shows it: "actionbar:" lines are action-bar text. */
    public static String receive(String line) {
        boolean overlay = line.startsWith(ACTION_BAR_PREFIX);
        String text = overlay ? line.substring(ACTION_BAR_PREFIX.length()) : line;
        Component shown = deliver(Component.literal(text), overlay);
        return (overlay ? "[action bar] " : "[chat] ") + shown.getString();
    }

    /** Runs MODIFY_GAME listeners in order, then GAME listeners; returns the Component shown. */
    public static Component deliver(Component message, boolean overlay) {
        for (ClientReceiveMessageEvents.ModifyGame listener : ClientReceiveMessageEvents.MODIFY_GAME.listeners()) {
            message = listener.modifyReceivedGameMessage(message, overlay);
        }
        for (ClientReceiveMessageEvents.Game listener : ClientReceiveMessageEvents.GAME.listeners()) {
            listener.onReceiveGameMessage(message, overlay);
        }
        return message;
    }
}
