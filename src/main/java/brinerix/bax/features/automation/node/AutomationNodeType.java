/*
 * Methods take a node's id and props rather than holding them, so one instance can serve many
 * nodes. The example and tests call the render methods inside an ImGui window during a frame.
 */
package brinerix.bax.features.automation.node;

import java.util.List;
import java.util.Map;

/**
 * A kind of node in the automation editor. A node's settings live as strings in its props map.
 */
public interface AutomationNodeType {
    String id();
    String displayName();
    NodeCategory category();
    List<PinDef> pins();

    /** Draws the node's editable settings; edits are written back into props. */
    void renderBody(long nodeId, Map<String, String> props);

    /** Draws a read-only summary of the settings. */
    void renderDisplay(Map<String, String> props);

    Map<String, String> defaultProperties();
}
