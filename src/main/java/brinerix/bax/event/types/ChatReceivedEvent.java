/*
 * An immutable event with a message and its overlay flag. The tests show it carries the message as
 * replaced through ChatModifyEvent, not the one first received.
 */
package brinerix.bax.event.types;

import net.minecraft.network.chat.Component;

/**
 * A chat message the client received, as the game shows it.
 */
public class ChatReceivedEvent {
    private final Component message;
    private final boolean overlay;

    public ChatReceivedEvent(Component message, boolean overlay) {
        this.message = message;
        this.overlay = overlay;
    }

    public Component getMessage() { return message; }
    public boolean isOverlay()    { return overlay; }
}
