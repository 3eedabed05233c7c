/*
 * Defines the chat-message trigger node for the automation editor, with one output pin. Its
 * settings live in a string map under "mode", "regex" and "systemOnly". renderBody draws editable
 * widgets each frame and writes into props only when a widget reports a change. renderDisplay
 * draws a read-only one-line summary, and defaultProperties supplies the starting values.
 */
package brinerix.bax.features.automation.node.trigger;

import imgui.ImGui;
import imgui.flag.ImGuiCol;
import imgui.type.ImBoolean;
import imgui.type.ImInt;
import imgui.type.ImString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinerix.bax.features.automation.node.AutomationNodeType;
import brinerix.bax.features.automation.node.NodeBuffers;
import brinerix.bax.features.automation.node.NodeCategory;
import brinerix.bax.features.automation.node.PinDef;

public class ChatTrigger implements AutomationNodeType {

    @Override public String       id()            { return "chat_trigger"; }
    @Override public String       displayName()   { return "Chat Message"; }
    @Override public NodeCategory category()      { return NodeCategory.TRIGGER; }

    @Override
    public List<PinDef> pins() {
        return List.of(PinDef.output(1, "Out"));
    }

    /**
     * The index order must match both switches in renderBody: 0 for contains, 1 for regex, 2 for
     * matches. The labels are capitalised, while the stored values are lowercase.
     */
    private static final String[] MODES = {"Contains", "Regex", "Matches"};

    @Override
    public void renderBody(long nodeId, Map<String, String> props) {
        int dim = NodeBuffers.dimLabel();

        // ── Mode selector ─────────────────────────────────────────────────────
        ImGui.pushStyleColor(ImGuiCol.Text, dim);
        ImGui.text("Mode");
        ImGui.popStyleColor();

        String mode = props.getOrDefault("mode", "contains");
        // A missing or unknown stored mode falls to index 0, so the combo shows Contains; the
        // stored value is rewritten only when the user picks an entry.
        int modeIdx = switch (mode) { case "regex" -> 1; case "matches" -> 2; default -> 0; };
        // The ImInt is rebuilt from props every frame, so the map, not the widget, holds the
        // selection.
        ImInt sel = new ImInt(modeIdx);
        ImGui.setNextItemWidth(ImGui.getContentRegionAvailX());
        if (ImGui.combo("##mode", sel, MODES)) {
            props.put("mode", switch (sel.get()) { case 1 -> "regex"; case 2 -> "matches"; default -> "contains"; });
        }

        ImGui.spacing();

        // ── Pattern input ─────────────────────────────────────────────────────
        ImString buf = NodeBuffers.string(nodeId, "regex", props.getOrDefault("regex", ""));
        ImGui.setNextItemWidth(ImGui.getContentRegionAvailX());
        if (ImGui.inputTextWithHint("##regex", "text or regex...", buf)) {
            // NUL characters are removed and the text trimmed before storing, so a buffer holding
            // "  hp low " is saved as "hp low", while the buffer itself keeps the spaces.
            props.put("regex", buf.get().replace("\0", "").trim());
        }

        ImGui.spacing();

        // ── System only ───────────────────────────────────────────────────────
        ImBoolean systemOnly = new ImBoolean(Boolean.parseBoolean(props.getOrDefault("systemOnly", "false")));
        if (ImGui.checkbox("System Only", systemOnly)) {
            props.put("systemOnly", String.valueOf(systemOnly.get()));
        }
    }

    @Override
    public void renderDisplay(Map<String, String> props) {
        int dim = NodeBuffers.dimLabel();
        String pattern    = props.getOrDefault("regex", "");
        String mode       = props.getOrDefault("mode", "contains");
        boolean systemOnly = Boolean.parseBoolean(props.getOrDefault("systemOnly", "false"));
        // Unknown modes are shown as "contains", matching how renderBody reads them.
        String modeLabel  = switch (mode) { case "regex" -> "regex"; case "matches" -> "matches"; default -> "contains"; };
        ImGui.pushStyleColor(ImGuiCol.Text, dim);
        // For example, mode "regex", pattern "^Hi" and systemOnly "true" give "[regex] ^Hi [sys]",
        // and an empty pattern shows as "(any)".
        ImGui.textWrapped("[" + modeLabel + "] " + (pattern.isEmpty() ? "(any)" : pattern) + (systemOnly ? " [sys]" : ""));
        ImGui.popStyleColor();
    }

    @Override
    public Map<String, String> defaultProperties() {
        // A fresh mutable map is returned on every call, so callers can store edits without
        // affecting other nodes.
        Map<String, String> props = new HashMap<>();
        props.put("mode",        "contains");
        props.put("regex",       "");
        props.put("systemOnly",  "false");
        return props;
    }
}
