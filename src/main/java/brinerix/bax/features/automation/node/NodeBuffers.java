/*
 * Holds ImGui text buffers in a static map keyed by node id and setting, so typed text survives
 * from frame to frame. No entry is ever removed.
 */
package brinerix.bax.features.automation.node;

import imgui.type.ImString;

import java.util.HashMap;
import java.util.Map;

import brinerix.bax.config.BaxTheme;

/**
 * Shared helpers for node rendering, and the input buffers that must outlive a single frame.
 */
public final class NodeBuffers {
    private static final Map<String, ImString> STRINGS = new HashMap<>();

    private NodeBuffers() {}

    /** The theme's dim text colour, for labels. */
    public static int dimLabel() {
        return BaxTheme.COL_TEXT_DIM;
    }

    /**
     * The buffer kept for this node and key: made from initial on the first call, the same one on
     * every later frame. It grows with the text typed into it.
     */
    public static ImString string(long nodeId, String key, String initial) {
        // Node 1's regex uses the key "1:regex". initial is read only on the first call, so later
        // changes to props do not reset the buffer.
        return STRINGS.computeIfAbsent(nodeId + ":" + key, k -> {
            ImString buf = new ImString(initial);
            buf.inputData.isResizable = true;
            return buf;
        });
    }
}
