package app.selrirel;

import bd.l_2;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;

public final class StopTypeMapper {
    /**
     * Maps "A", "T", "B" and "K" to bus, urban, trolleybus and train; null or any other code maps
     * to ALL_TRANSPORT.
     */
    public static final int toStopTypeValue(String stopType) {
        return stopType == null ? StopType.ALL_TRANSPORT.getValue() : (l_2.a(stopType, "A") ? StopType.BUS_TRANSPORT : (l_2.a(stopType, "T") ? StopType.URBAN_TRANSPORT : (l_2.a(stopType, "B") ? StopType.TROLLEYBUS : (l_2.a(stopType, "K") ? StopType.TRAIN_TRANSPORT : StopType.ALL_TRANSPORT)))).getValue();
    }
}
