/*
 * Pairs each stop type with a fixed integer code from getValue. The codes skip values:
 * ALL_TRANSPORT is 7 and TROLLEYBUS is 10.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums;

public enum StopType {
    BUS_TRANSPORT(1),
    URBAN_TRANSPORT(2),
    BUS_AND_URBAN_TRANSPORT(3),
    TRAIN_TRANSPORT(4),
    ALL_TRANSPORT(7),
    TROLLEYBUS(10);

    private final int value;

    StopType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
