/*
 * Message and overlay are fixed, while modified starts null and any listener may set it, with the
 * last setter winning. getModified falls back to message, so it never returns null unless message
 * was null.
 */
package brinerix.bax.event.types;

import net.minecraft.network.chat.Component;

/**
 * Posted before a chat message is shown; a listener may replace the message with setModified().
 */
public class ChatModifyEvent {
    private final Component message;
    private final boolean overlay;
    private Component modified;

    public ChatModifyEvent(Component message, boolean overlay) {
        this.message = message;
        this.overlay = overlay;
    }

    public Component getMessage() { return message; }
    public boolean isOverlay()    { return overlay; }

    public void setModified(Component modified) { this.modified = modified; }

    /** The replacement, or the original message when none was set. */
    public Component getModified() { return modified != null ? modified : message; }
}
