/*
 * Pairs each vehicle type with a fixed integer code from getValue. The codes run from 101 to 104
 * in declaration order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums;

public enum VehicleType {
    BUS(101),
    TROLLEY_BUS(102),
    TRAM(103),
    TRAIN(104);

    private final int value;

    VehicleType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
