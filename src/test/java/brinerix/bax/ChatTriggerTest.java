/*
 * Checks the Chat Message node's fixed identity, its single output pin with id 1 named Out, and
 * its default props. Map.of equality ignores key order, so only keys and values are compared.
 */
package brinerix.bax;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import brinerix.bax.features.automation.node.NodeCategory;
import brinerix.bax.features.automation.node.PinDef;
import brinerix.bax.features.automation.node.trigger.ChatTrigger;

class ChatTriggerTest {

    @Test
    void identityAndDefaults() {
        ChatTrigger node = new ChatTrigger();
        assertEquals("chat_trigger", node.id());
        assertEquals("Chat Message", node.displayName());
        assertEquals(NodeCategory.TRIGGER, node.category());
        assertEquals(List.of(PinDef.output(1, "Out")), node.pins());
        assertTrue(node.pins().get(0).isOutput());
        assertEquals(Map.of("mode", "contains", "regex", "", "systemOnly", "false"), node.defaultProperties());
    }
}
