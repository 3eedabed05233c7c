/*
 * Routes Fabric's client game-message events into the mod's event bus, handling overlay
 * (action-bar) messages apart from chat. On receipt, overlay text updates ActionBarData and is
 * posted as an ActionBarReceivedEvent, while chat is posted as a ChatReceivedEvent. In the modify
 * hook, overlay text goes through ActionBarData.stripEnabled, and chat goes through a
 * ChatModifyEvent whose getModified() result becomes the message shown. Each init() call registers
 * both handlers again.
 */
package brinerix.bax.event.bridge;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.network.chat.Component;

import brinerix.bax.data.ActionBarData;
import brinerix.bax.event.EventBus;
import brinerix.bax.event.types.ActionBarReceivedEvent;
import brinerix.bax.event.types.ChatModifyEvent;
import brinerix.bax.event.types.ChatReceivedEvent;

public final class ChatBridge {
    private ChatBridge() {}

    public static void init() {
        ClientReceiveMessageEvents.GAME.register((Component message, boolean overlay) -> {
            if (overlay) {
                String text = message.getString();
                ActionBarData.update(text);
                EventBus.post(new ActionBarReceivedEvent(text));
            } else {
                EventBus.post(new ChatReceivedEvent(message, false));
            }
        });

        ClientReceiveMessageEvents.MODIFY_GAME.register((Component message, boolean overlay) -> {
            if (overlay) {
                String text = message.getString();
                String stripped = ActionBarData.stripEnabled(text);
                // A new literal is built only when stripping changed the text; it carries plain
                // text only, so the original Component and its styling are returned whenever
                // nothing was stripped.
                if (!stripped.equals(text)) return Component.literal(stripped);
                return message;
            }
            ChatModifyEvent event = new ChatModifyEvent(message, false);
            EventBus.post(event);
            return event.getModified();
        });
    }
}
