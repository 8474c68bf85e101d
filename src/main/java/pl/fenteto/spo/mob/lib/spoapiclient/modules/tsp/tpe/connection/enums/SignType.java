/*
 * Pairs each sign type with a fixed integer code from getValue. COMBINED is 9, not 4.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.enums;

public enum SignType {
    IS_VALID(1),
    IS_NOT_VALID(2),
    INFORMATION(3),
    COMBINED(9);

    private final int value;

    SignType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
