/*
 * An immutable pin record. Records compare by value, so tests can match pins with equals.
 */
package brinerix.bax.features.automation.node;

/**
 * A node's pin: its id, its name, and whether it is an output.
 */
public record PinDef(int id, String name, boolean isOutput) {

    public static PinDef output(int id, String name) {
        return new PinDef(id, name, true);
    }
}
