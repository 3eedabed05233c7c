/*
 * Drives the mod's entrypoint through GameClient and checks three things: chat and action-bar
 * messages reach EventBus listeners, ChatModifyEvent replacements become what is shown, and strip
 * patterns rewrite action-bar text. Setup runs once per class because listeners are never
 * unregistered. Each test clears received and replacement.
 */
package brinerix.bax;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.GameClient;

import brinerix.bax.data.ActionBarData;
import brinerix.bax.event.EventBus;
import brinerix.bax.event.types.ActionBarReceivedEvent;
import brinerix.bax.event.types.ChatModifyEvent;
import brinerix.bax.event.types.ChatReceivedEvent;

/** Starts the mod as the stand-in client does and fires messages through the stand-in events. */
class ChatBridgeTest {
    private static final List<Object> received = new ArrayList<>();
    /**
     * Read by the ChatModifyEvent listener at post time; null leaves the message unchanged.
     */
    private static Component replacement;

    @BeforeAll
    static void startMod() throws Exception {
        // Starting the mod per test would register another GAME and MODIFY_GAME listener each time
        // and break the count checks.
        GameClient.startMods();
        EventBus.subscribe(ChatReceivedEvent.class, received::add);
        EventBus.subscribe(ActionBarReceivedEvent.class, received::add);
        EventBus.subscribe(ChatModifyEvent.class, e -> { if (replacement != null) e.setModified(replacement); });
    }

    @BeforeEach
    void reset() {
        received.clear();
        replacement = null;
    }

    @Test
    void clientStartsTheEntrypointOfFabricModJson() {
        assertEquals(1, ClientReceiveMessageEvents.GAME.listeners().size());
        assertEquals(1, ClientReceiveMessageEvents.MODIFY_GAME.listeners().size());
        assertEquals("[chat] hello there", GameClient.receive("hello there"));
        assertEquals("[action bar] 100/100 HP", GameClient.receive("actionbar:100/100 HP"));
    }

    @Test
    void chatReachesListenersAndIsShownUnchanged() {
        Component message = Component.literal("hello there");
        // assertSame shows the message passes through as the same object when no listener asks for
        // a change.
        assertSame(message, GameClient.deliver(message, false));
        assertEquals(1, received.size());
        ChatReceivedEvent event = (ChatReceivedEvent) received.get(0);
        assertSame(message, event.getMessage());
        assertFalse(event.isOverlay());
    }

    @Test
    void actionBarUpdatesLatestTextAndReachesListeners() {
        GameClient.deliver(Component.literal("20/20 HP"), true);
        assertEquals("20/20 HP", ActionBarData.getLatest());
        // Overlay text is posted only as ActionBarReceivedEvent, so received holds exactly one
        // entry.
        assertEquals(1, received.size());
        assertEquals("20/20 HP", ((ActionBarReceivedEvent) received.get(0)).getText());
    }

    @Test
    void enabledStripPatternRemovesItsMatchesFromTheActionBar() {
        Component matching = Component.literal("100/100 HP     50 Mana");
        Component other = Component.literal("20/20 HP");
        // Strip state is static and outlives the test, so the finally block switches it off for
        // later tests.
        ActionBarData.setStrip("\\d+ Mana", true);
        try {
            Component shown = GameClient.deliver(matching, true);
            assertNotSame(matching, shown);
            // Removing "50 Mana" leaves "100/100 HP" plus trailing spaces, which the trim drops. A
            // message that does not match comes back as the same object.
            assertEquals("100/100 HP", shown.getString());
            assertSame(other, GameClient.deliver(other, true));
        } finally {
            ActionBarData.setStrip("\\d+ Mana", false);
        }
        assertSame(matching, GameClient.deliver(matching, true));
    }

    @Test
    void chatModifyListenerChangesWhatTheGameShows() {
        Component original = Component.literal("hi");
        replacement = Component.literal("bye");
        assertSame(replacement, GameClient.deliver(original, false));
        // GAME listeners see the replacement too, because MODIFY_GAME listeners run first.
        assertSame(replacement, ((ChatReceivedEvent) received.get(0)).getMessage());
    }

    @Test
    void stripAppliesEveryEnabledPatternAndTrimsOnlyWhenOneMatches() {
        ActionBarData.setStrip("HP", true);
        ActionBarData.setStrip("Mana", true);
        try {
            // Both patterns apply in turn. The inner double space survives because only the ends
            // are trimmed.
            assertEquals("1  2", ActionBarData.stripEnabled(" 1 HP 2 Mana "));
            String untouched = "  no match  ";
            // Nothing matches, so the same instance comes back with its spaces kept.
            assertSame(untouched, ActionBarData.stripEnabled(untouched));
        } finally {
            ActionBarData.setStrip("HP", false);
            ActionBarData.setStrip("Mana", false);
        }
    }

    @Test
    void eventBusCallsOnlyTheEventsOwnListenersInSubscriptionOrder() {
        // A local record gives an event class that no other test subscribes to.
        record Ping() {}
        List<String> calls = new ArrayList<>();
        // Posted before subscribing, so it reaches nobody and adds nothing to calls.
        EventBus.post(new Ping());
        EventBus.subscribe(Ping.class, p -> calls.add("first"));
        EventBus.subscribe(Ping.class, p -> calls.add("second"));
        EventBus.post(new Ping());
        assertEquals(List.of("first", "second"), calls);
        assertTrue(received.isEmpty());
    }
}
