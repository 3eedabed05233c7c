/*
 * Groups node types. TRIGGER is the only category, and the tests show ChatTrigger uses it.
 */
package brinerix.bax.features.automation.node;

public enum NodeCategory {
    TRIGGER
}
