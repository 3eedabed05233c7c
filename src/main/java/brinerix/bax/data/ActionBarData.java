/*
 * Keeps the last action-bar string and the regular expressions that are cut from action-bar text,
 * in static state shared by every caller. Patterns are keyed by their source text.
 */
package brinerix.bax.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The latest action-bar text, and the strip patterns (regular expressions) switched on for it.
 * Enabled patterns are applied in the order they were first switched on.
 */
public final class ActionBarData {
    private static final Map<String, Pattern> ENABLED_STRIPS = new LinkedHashMap<>();
    private static String latest = "";

    private ActionBarData() {}

    public static void update(String text) {
        latest = text;
    }

    public static String getLatest() {
        return latest;
    }

    public static void setStrip(String regex, boolean enabled) {
        // Enabling a key again recompiles it but keeps its first place in the map.
        if (enabled) ENABLED_STRIPS.put(regex, Pattern.compile(regex));
        else ENABLED_STRIPS.remove(regex);
    }

    /**
     * Removes every match of each enabled pattern and trims what is left. When no enabled pattern
     * matches, the very same string comes back.
     */
    public static String stripEnabled(String text) {
        String result = text;
        boolean matched = false;
        // Each pattern runs on the previous one's output. With HP then Mana enabled, " 1 HP 2 Mana
        // " becomes " 1  2 Mana ", then " 1  2  ", which is trimmed to "1  2".
        for (Pattern pattern : ENABLED_STRIPS.values()) {
            Matcher m = pattern.matcher(result);
            if (m.find()) {
                matched = true;
                result = m.replaceAll("");
            }
        }
        return matched ? result.trim() : text;
    }
}
