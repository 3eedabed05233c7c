// Stand-in for Minecraft's chat Component (the host game is not served here): plain text only,
// with the members this mod calls.
package net.minecraft.network.chat;

/**
 * Minecraft's Component is an interface, not a final class.
 */
public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    /** A new, unstyled component holding the given text. */
    public static Component literal(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }
}
