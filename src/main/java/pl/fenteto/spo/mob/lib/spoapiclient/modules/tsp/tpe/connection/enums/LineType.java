/*
 * Pairs each line type with a fixed integer code from getValue. The codes are not contiguous:
 * TRAIN_TRANSPORT is 31, not 5.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.enums;

public enum LineType {
    URBAN_TRANSPORT(1),
    SUBURBAN_TRANSPORT(2),
    LONG_DISTANCE_TRANSPORT(3),
    INTERNATIONAL_TRANSPORT(4),
    TRAIN_TRANSPORT(31);

    private final int value;

    LineType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
