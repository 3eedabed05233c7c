/*
 * Runs the theme and the Chat Message node in a headless ImGui context. It drives mouse clicks and
 * typed characters frame by frame and reads drawn text back through clipboard logging. All tests
 * share one context, so style changes and NodeBuffers entries persist between them; the tests use
 * different node ids to keep buffers apart.
 */
package brinerix.bax;

import static org.junit.jupiter.api.Assertions.*;

import imgui.ImGui;
import imgui.ImGuiStyle;
import imgui.ImVec4;
import imgui.flag.ImGuiCol;
import imgui.flag.ImGuiWindowFlags;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledOnOs;
import org.junit.jupiter.api.condition.OS;

import brinerix.bax.config.BaxTheme;
import brinerix.bax.example.ChatTriggerExample;
import brinerix.bax.features.automation.node.NodeBuffers;
import brinerix.bax.features.automation.node.trigger.ChatTrigger;

/** Theme and Chat Message node in a headless ImGui context, as the example runs them. */
@EnabledOnOs(value = OS.LINUX, architectures = "amd64",
        disabledReason = "imgui-java 1.86.11 ships its native library for x86_64 Linux only")
class HeadlessImGuiTest {
    private static final ChatTrigger NODE = new ChatTrigger();

    @BeforeAll
    static void createContext() {
        ChatTriggerExample.createHeadlessContext();
    }

    /** One frame with the mouse at (x, y); returns the text the node's window shows. */
    private static String frame(long nodeId, Map<String, String> props, float x, float y, boolean down) {
        // ImGui reads mouse state at newFrame, so the state is set before it.
        ImGui.getIO().setMousePos(x, y);
        ImGui.getIO().setMouseDown(0, down);
        ImGui.newFrame();
        // A fixed position and size let the tests compute where each widget lies.
        ImGui.setNextWindowPos(0, 0);
        ImGui.setNextWindowSize(300, 300);
        ImGui.begin("node", ImGuiWindowFlags.NoTitleBar);
        // Text drawn until logFinish is copied to the clipboard, which is read back as the frame's
        // result.
        ImGui.logToClipboard();
        NODE.renderBody(nodeId, props);
        NODE.renderDisplay(props);
        ImGui.logFinish();
        ImGui.end();
        ImGui.render();
        return ImGui.getClipboardText();
    }

    /**
     * ImGui sees presses and releases as changes between frames, so hover, press and release each
     * take one frame.
     */
    private static void click(Map<String, String> props, float x, float y) {
        frame(1, props, x, y, false);
        frame(1, props, x, y, true);
        frame(1, props, x, y, false);
    }

    private static void assertColor(float[] rgb, float alpha, int col) {
        ImVec4 c = ImGui.getStyle().getColor(col);
        // The 0.003 delta is smaller than one 8-bit channel step, which is 1/255 ≈ 0.0039.
        assertArrayEquals(new float[] {rgb[0], rgb[1], rgb[2], alpha}, new float[] {c.x, c.y, c.z, c.w}, 0.003f);
    }

    @Test
    void themeAppliesDraculaColoursOnce() {
        assertColor(BaxTheme.BG, 1f, ImGuiCol.WindowBg);
        assertColor(BaxTheme.GREEN, 1f, ImGuiCol.CheckMark);
        assertColor(BaxTheme.FG, 1f, ImGuiCol.Text);
        assertEquals(0xFFF993BD, BaxTheme.COL_ACCENT);
        assertEquals(0xFF7BFA50, BaxTheme.COL_SUCCESS);
        assertEquals(0xFF5555FF, BaxTheme.COL_DANGER);
        assertEquals(0xFFF2F8F8, BaxTheme.COL_TEXT);
        assertEquals(0xB3A47262, BaxTheme.COL_TEXT_DIM);

        ImGuiStyle style = ImGui.getStyle();
        // A second apply leaves the overwritten WindowBg red, so the theme applies only once. The
        // colour is restored afterwards for the shared context.
        style.setColor(ImGuiCol.WindowBg, 1f, 0f, 0f, 1f);
        BaxTheme.apply();
        assertColor(new float[] {1f, 0f, 0f}, 1f, ImGuiCol.WindowBg);
        assertEquals(0xFFF993BD, BaxTheme.COL_ACCENT);
        style.setColor(ImGuiCol.WindowBg, BaxTheme.BG[0], BaxTheme.BG[1], BaxTheme.BG[2], 1f);
    }

    @Test
    void editingTheBodyStoresModePatternAndSystemOnly() {
        Map<String, String> props = NODE.defaultProperties();
        // An idle frame with the mouse at (-1, -1) lays out the widgets without touching them.
        frame(1, props, -1, -1, false);
        float spacing = ImGui.getStyle().getItemSpacingY();
        float frameH = ImGui.getFrameHeight();
        float comboY = ImGui.getStyle().getWindowPaddingY() + ImGui.getTextLineHeight() + spacing;
        // The opened list starts below the combo with its own padding. One line down is the row
        // the test expects to be regex.
        float regexItemY = comboY + frameH + ImGui.getStyle().getWindowPaddingY() + ImGui.getTextLineHeightWithSpacing();
        float patternY = comboY + frameH + 2 * spacing;
        float systemOnlyY = patternY + frameH + 2 * spacing;

        click(props, 20, comboY + frameH / 2);
        click(props, 20, regexItemY + 4);
        assertEquals("regex", props.get("mode"));

        click(props, 20, patternY + frameH / 2);
        // The characters are read on the next frame by the pattern field that the click made
        // active.
        ImGui.getIO().addInputCharactersUTF8("  hi ");
        frame(1, props, 20, patternY + frameH / 2, false);
        // props holds the trimmed text, while the buffer keeps "  hi " as typed.
        assertEquals("hi", props.get("regex"));
        assertEquals("  hi ", NodeBuffers.string(1, "regex", "").get());

        click(props, 20, systemOnlyY + frameH / 2);
        assertEquals("true", props.get("systemOnly"));
    }

    @Test
    void displaySummarisesPropsAndBodyKeepsAnUnknownMode() {
        Map<String, String> edited = Map.of("mode", "regex", "regex", "hi", "systemOnly", "true");
        assertTrue(frame(2, new HashMap<>(edited), -1, -1, false).contains("[regex] hi [sys]"));

        Map<String, String> unknown = new HashMap<>(Map.of("mode", "bogus", "regex", ""));
        String shown = frame(3, unknown, -1, -1, false);
        // An unknown mode is shown as contains and the empty pattern as (any), yet props keeps
        // "bogus", so drawing does not rewrite the mode.
        assertTrue(shown.contains("[contains] (any)"), shown);
        assertTrue(shown.contains("{ Contains }"), shown);
        assertEquals("bogus", unknown.get("mode"));
    }
}
