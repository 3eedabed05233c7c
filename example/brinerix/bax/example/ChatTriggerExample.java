/*
 * Draws the Chat Message trigger node outside the game. createHeadlessContext must run before any
 * frame. main logs one frame of the body and summary to standard output, then prints props, which
 * renderBody may have written to.
 */
package brinerix.bax.example;

import imgui.ImGui;
import imgui.ImGuiIO;

import java.util.Map;

import brinerix.bax.config.BaxTheme;
import brinerix.bax.features.automation.node.trigger.ChatTrigger;

/**
 * Renders one headless ImGui frame (no window, no renderer) holding a Chat Message node's body and
 * display with the theme applied, logs the frame's text to standard output, then prints the props.
 */
public final class ChatTriggerExample {
    private ChatTriggerExample() {}

    /** An ImGui context with no window: display size set, font atlas built, no ini file, themed. */
    public static void createHeadlessContext() {
        ImGui.createContext();
        ImGuiIO io = ImGui.getIO();
        // A null ini filename stops ImGui from reading or saving window layout on disk.
        io.setIniFilename(null);
        io.setDisplaySize(640, 480);
        // newFrame requires a built font atlas, and no renderer backend is present to build it.
        io.getFonts().build();
        BaxTheme.apply();
    }

    public static void main(String[] args) {
        createHeadlessContext();
        ChatTrigger node = new ChatTrigger();
        Map<String, String> props = node.defaultProperties();

        ImGui.newFrame();
        ImGui.begin(node.displayName());
        ImGui.logToTTY();
        node.renderBody(1, props);
        ImGui.separator();
        node.renderDisplay(props);
        ImGui.logFinish();
        ImGui.end();
        ImGui.render();

        System.out.println("props: " + props);
        ImGui.destroyContext();
    }
}
