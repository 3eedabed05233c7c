/*
 * Sets up Dear ImGui's global style once. It fixes padding, spacing, border sizes and zero
 * rounding, then fills each listed colour slot from one of the fixed RGB triples below, each with
 * its own alpha. apply() also packs five of those triples into 32-bit colours, held in public
 * static ints for drawing code that needs a packed colour. A static flag turns every call after
 * the first into a no-op. The first call must come after an ImGui context exists, because
 * ImGui.getStyle() reads that context's style.
 */
package brinerix.bax.config;

import imgui.ImGui;
import imgui.ImGuiStyle;
import imgui.flag.ImGuiCol;
import imgui.flag.ImGuiDir;

public class BaxTheme {

    // ── Dracula palette ───────────────────────────────────────────────────────
    public static final float[] BG          = { 0.157f, 0.165f, 0.212f };  // #282A36
    /**
     * Each array holds red, green and blue in the 0..1 range; alpha is chosen separately at every
     * use in apply(). The arrays are public and mutable. Edits made before the first apply()
     * change the theme, while edits made later have no effect, because apply() never runs twice.
     */
    public static final float[] CURRENT     = { 0.384f, 0.447f, 0.643f };  // #6272A4
    public static final float[] SELECTION   = { 0.267f, 0.278f, 0.353f };  // #44475A
    public static final float[] FG          = { 0.973f, 0.973f, 0.949f };  // #F8F8F2
    public static final float[] COMMENT     = { 0.384f, 0.447f, 0.643f };  // #6272A4

    /**
     * Accent colours, used for check marks, grabs, plots, drag-and-drop targets, nav highlights
     * and the packed accent, success and danger values.
     */
    public static final float[] RED         = { 1.000f, 0.333f, 0.333f };  // #FF5555
    public static final float[] ORANGE      = { 1.000f, 0.722f, 0.424f };  // #FFB86C
    public static final float[] YELLOW      = { 0.945f, 0.980f, 0.549f };  // #F1FA8C
    public static final float[] GREEN       = { 0.314f, 0.980f, 0.482f };  // #50FA7B
    public static final float[] CYAN        = { 0.545f, 0.914f, 0.992f };  // #8BE9FD
    public static final float[] PURPLE      = { 0.741f, 0.576f, 0.976f };  // #BD93F9
    public static final float[] PINK        = { 1.000f, 0.475f, 0.776f };  // #FF79C6

    // Packed colours, filled in by apply()
    public static int COL_ACCENT;
    /**
     * These packed values stay 0, which is transparent black, until apply() has run once, so
     * drawing code that reads them earlier gets invisible colours.
     */
    public static int COL_SUCCESS;
    public static int COL_DANGER;
    public static int COL_TEXT;
    public static int COL_TEXT_DIM;

    /**
     * Set on the first apply() and never cleared, so the style can't be reapplied later in the
     * same run.
     */
    private static boolean applied = false;

    public static void apply() {
        // The flag is set before any style writes, so a second call returns here even if the first
        // one threw part way through.
        if (applied) return;
        applied = true;

        // The setters below write into the current context's style object in place; no separate
        // copy is installed.
        ImGuiStyle s = ImGui.getStyle();

        // ── Base ─────────────────────────────────────────────────────────────
        s.setAlpha(1.0f);
        // Disabled widgets draw at 60% of the normal alpha.
        s.setDisabledAlpha(0.60f);

        // ── Spacing ───────────────────────────────────────────────────────────
        s.setWindowPadding(8f, 8f);
        // Every rounding value is set to 0, giving square corners on windows, child regions,
        // popups, frames, scrollbars, grabs and tabs.
        s.setWindowRounding(0f);
        s.setWindowBorderSize(1f);
        s.setWindowMinSize(32f, 32f);
        // x 0.0 puts title text at the left and y 0.5 centres it vertically in the title bar.
        s.setWindowTitleAlign(0.0f, 0.5f);
        s.setWindowMenuButtonPosition(ImGuiDir.Left);
        s.setChildRounding(0f);
        s.setChildBorderSize(1f);
        s.setPopupRounding(0f);
        s.setPopupBorderSize(1f);
        s.setFramePadding(4f, 3f);
        s.setFrameRounding(0f);
        // Frames get no border, while windows, child regions and popups keep the 1-pixel borders
        // set above.
        s.setFrameBorderSize(0f);
        s.setItemSpacing(8f, 6f);
        s.setItemInnerSpacing(4f, 4f);
        s.setCellPadding(4f, 2f);
        s.setIndentSpacing(21f);
        s.setColumnsMinSpacing(6f);
        s.setScrollbarSize(12f);
        s.setScrollbarRounding(0f);
        s.setGrabMinSize(10f);
        s.setGrabRounding(0f);
        s.setTabRounding(0f);
        s.setTabBorderSize(0f);
        s.setColorButtonPosition(ImGuiDir.Right);
        // Button labels are centred on both axes, while selectable labels sit at the top-left.
        s.setButtonTextAlign(0.5f, 0.5f);
        s.setSelectableTextAlign(0f, 0f);

        // ── Colors (ImGuiCol indices) ──────────────────────────────────────────
        s.setColor(ImGuiCol.Text,                  FG[0],          FG[1],          FG[2],          1.00f);
        // TextDisabled uses the same triple and 0.70 alpha as COL_TEXT_DIM, so text drawn in
        // either colour looks the same.
        s.setColor(ImGuiCol.TextDisabled,          COMMENT[0],     COMMENT[1],     COMMENT[2],     0.70f);
        s.setColor(ImGuiCol.WindowBg,              BG[0],          BG[1],          BG[2],          1.00f);
        // Alpha 0 makes child regions transparent, so the parent window's background shows
        // through.
        s.setColor(ImGuiCol.ChildBg,               BG[0],          BG[1],          BG[2],          0.00f);
        s.setColor(ImGuiCol.PopupBg,               BG[0],          BG[1],          BG[2],          1.00f);
        s.setColor(ImGuiCol.Border,                SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.BorderShadow,          0.0f,           0.0f,           0.0f,           0.00f);
        s.setColor(ImGuiCol.FrameBg,               SELECTION[0],   SELECTION[1],   SELECTION[2],   0.70f);
        // Hover and active states follow one pattern: the resting colour is SELECTION, hovered is
        // CURRENT at a lower alpha, and active is CURRENT at a higher alpha. Buttons, headers and
        // tabs use the same pattern.
        s.setColor(ImGuiCol.FrameBgHovered,        CURRENT[0],     CURRENT[1],     CURRENT[2],     0.50f);
        s.setColor(ImGuiCol.FrameBgActive,         CURRENT[0],     CURRENT[1],     CURRENT[2],     0.70f);
        // Title bars are BG scaled down per channel. For the red channel, 0.157 × 0.8 ≈ 0.126 for
        // an inactive bar and 0.157 × 0.6 ≈ 0.094 for a collapsed one, while the active bar keeps
        // plain BG.
        s.setColor(ImGuiCol.TitleBg,               BG[0]*0.8f,     BG[1]*0.8f,     BG[2]*0.8f,     1.00f);
        s.setColor(ImGuiCol.TitleBgActive,         BG[0],          BG[1],          BG[2],          1.00f);
        s.setColor(ImGuiCol.TitleBgCollapsed,      BG[0]*0.6f,     BG[1]*0.6f,     BG[2]*0.6f,     1.00f);
        s.setColor(ImGuiCol.MenuBarBg,             SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.ScrollbarBg,           BG[0],          BG[1],          BG[2],          1.00f);
        s.setColor(ImGuiCol.ScrollbarGrab,         SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.ScrollbarGrabHovered,  CURRENT[0],     CURRENT[1],     CURRENT[2],     1.00f);
        // Purple marks things being dragged or held: scrollbar, slider, separator and resize
        // grabs, plus the nav highlight.
        s.setColor(ImGuiCol.ScrollbarGrabActive,   PURPLE[0],      PURPLE[1],      PURPLE[2],      0.80f);
        s.setColor(ImGuiCol.CheckMark,             GREEN[0],       GREEN[1],       GREEN[2],       1.00f);
        s.setColor(ImGuiCol.SliderGrab,            PURPLE[0],      PURPLE[1],      PURPLE[2],      0.80f);
        s.setColor(ImGuiCol.SliderGrabActive,      PURPLE[0],      PURPLE[1],      PURPLE[2],      1.00f);
        s.setColor(ImGuiCol.Button,                SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.ButtonHovered,         CURRENT[0],     CURRENT[1],     CURRENT[2],     0.80f);
        s.setColor(ImGuiCol.ButtonActive,          CURRENT[0],     CURRENT[1],     CURRENT[2],     1.00f);
        s.setColor(ImGuiCol.Header,                SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.HeaderHovered,         CURRENT[0],     CURRENT[1],     CURRENT[2],     0.60f);
        s.setColor(ImGuiCol.HeaderActive,          CURRENT[0],     CURRENT[1],     CURRENT[2],     0.80f);
        s.setColor(ImGuiCol.Separator,             SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.SeparatorHovered,      PURPLE[0],      PURPLE[1],      PURPLE[2],      0.60f);
        s.setColor(ImGuiCol.SeparatorActive,       PURPLE[0],      PURPLE[1],      PURPLE[2],      1.00f);
        s.setColor(ImGuiCol.ResizeGrip,            SELECTION[0],   SELECTION[1],   SELECTION[2],   0.50f);
        s.setColor(ImGuiCol.ResizeGripHovered,     PURPLE[0],      PURPLE[1],      PURPLE[2],      0.60f);
        s.setColor(ImGuiCol.ResizeGripActive,      PURPLE[0],      PURPLE[1],      PURPLE[2],      1.00f);
        s.setColor(ImGuiCol.Tab,                   SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.TabHovered,            CURRENT[0],     CURRENT[1],     CURRENT[2],     0.80f);
        s.setColor(ImGuiCol.TabActive,             CURRENT[0],     CURRENT[1],     CURRENT[2],     1.00f);
        s.setColor(ImGuiCol.TabUnfocused,          BG[0],          BG[1],          BG[2],          1.00f);
        s.setColor(ImGuiCol.TabUnfocusedActive,    SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.PlotLines,             CYAN[0],        CYAN[1],        CYAN[2],        1.00f);
        s.setColor(ImGuiCol.PlotLinesHovered,      PINK[0],        PINK[1],        PINK[2],        1.00f);
        s.setColor(ImGuiCol.PlotHistogram,         ORANGE[0],      ORANGE[1],      ORANGE[2],      1.00f);
        s.setColor(ImGuiCol.PlotHistogramHovered,  PINK[0],        PINK[1],        PINK[2],        1.00f);
        s.setColor(ImGuiCol.TableHeaderBg,         SELECTION[0],   SELECTION[1],   SELECTION[2],   1.00f);
        s.setColor(ImGuiCol.TableBorderStrong,     CURRENT[0],     CURRENT[1],     CURRENT[2],     0.50f);
        s.setColor(ImGuiCol.TableBorderLight,      SELECTION[0],   SELECTION[1],   SELECTION[2],   0.80f);
        // Normal rows are transparent and alternate rows are SELECTION at 0.20, giving faint
        // stripes in tables that turn on row backgrounds.
        s.setColor(ImGuiCol.TableRowBg,            0.0f,           0.0f,           0.0f,           0.00f);
        s.setColor(ImGuiCol.TableRowBgAlt,         SELECTION[0],   SELECTION[1],   SELECTION[2],   0.20f);
        s.setColor(ImGuiCol.TextSelectedBg,        PURPLE[0],      PURPLE[1],      PURPLE[2],      0.35f);
        s.setColor(ImGuiCol.DragDropTarget,        PINK[0],        PINK[1],        PINK[2],        0.90f);
        s.setColor(ImGuiCol.NavHighlight,          PURPLE[0],      PURPLE[1],      PURPLE[2],      1.00f);
        s.setColor(ImGuiCol.NavWindowingHighlight, FG[0],          FG[1],          FG[2],          0.70f);
        // Both dim overlays use BG at 0.70, darkening what lies behind nav windowing and modal
        // popups.
        s.setColor(ImGuiCol.NavWindowingDimBg,     BG[0],          BG[1],          BG[2],          0.70f);
        s.setColor(ImGuiCol.ModalWindowDimBg,      BG[0],          BG[1],          BG[2],          0.70f);

        // ── Packed colours ────────────────────────────────────────────────────
        COL_ACCENT   = ImGui.colorConvertFloat4ToU32(PURPLE[0],  PURPLE[1],  PURPLE[2],  1.00f);
        COL_SUCCESS  = ImGui.colorConvertFloat4ToU32(GREEN[0],   GREEN[1],   GREEN[2],   1.00f);
        COL_DANGER   = ImGui.colorConvertFloat4ToU32(RED[0],     RED[1],     RED[2],     1.00f);
        COL_TEXT     = ImGui.colorConvertFloat4ToU32(FG[0],      FG[1],      FG[2],      1.00f);
        COL_TEXT_DIM = ImGui.colorConvertFloat4ToU32(COMMENT[0], COMMENT[1], COMMENT[2], 0.70f);
    }
}
