/*
 * Maps a one-letter stop code to a StopType value: A gives bus, T urban, B trolleybus and K train,
 * while null or any other code, including lower case, gives ALL_TRANSPORT.
 */
package app.selrirel;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;

public final class StopTypeMapper {
    public static final int toStopTypeValue(String stopType) {
        return stopType == null ? StopType.ALL_TRANSPORT.getValue() : (Intrinsics.areEqual(stopType, "A") ? StopType.BUS_TRANSPORT : (Intrinsics.areEqual(stopType, "T") ? StopType.URBAN_TRANSPORT : (Intrinsics.areEqual(stopType, "B") ? StopType.TROLLEYBUS : (Intrinsics.areEqual(stopType, "K") ? StopType.TRAIN_TRANSPORT : StopType.ALL_TRANSPORT)))).getValue();
    }
}
