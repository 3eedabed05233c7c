/*
 * An immutable event holding the action-bar text; nothing changes it after construction.
 */
package brinerix.bax.event.types;

/**
 * Action-bar text the client received, flattened to a plain string.
 */
public class ActionBarReceivedEvent {
    private final String text;

    public ActionBarReceivedEvent(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
