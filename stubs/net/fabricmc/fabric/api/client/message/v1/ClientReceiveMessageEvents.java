// Stand-in for Fabric API's client message events (Fabric API is the host's and is not served
// here): listeners register with GAME and MODIFY_GAME, and the stand-in client fires them.
package net.fabricmc.fabric.api.client.message.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;

public final class ClientReceiveMessageEvents {
    private ClientReceiveMessageEvents() {}

    /** Told of each game message after it was modified; overlay=true marks action-bar text. */
    public static final Event<Game> GAME = new Event<>();
    /** Each listener gets the previous one's result and returns the Component to show. */
    public static final Event<ModifyGame> MODIFY_GAME = new Event<>();

    @FunctionalInterface
    public interface Game {
        void onReceiveGameMessage(Component message, boolean overlay);
    }

    @FunctionalInterface
    public interface ModifyGame {
        Component modifyReceivedGameMessage(Component message, boolean overlay);
    }

    public static final class Event<T> {
        private final List<T> listeners = new CopyOnWriteArrayList<>();

        public void register(T listener) {
            listeners.add(listener);
        }

        /** The registered listeners in the order they registered, for the host to fire. */
        public List<T> listeners() {
            return listeners;
        }
    }
}
