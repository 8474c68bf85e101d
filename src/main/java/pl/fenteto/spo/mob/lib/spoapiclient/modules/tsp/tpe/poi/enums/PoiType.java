/*
 * Pairs each PoiType constant with a fixed integer id from getId. The ids run from 1 to 6 in
 * declaration order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.enums;

public enum PoiType {
    FALA_PASSENGER_SERVICE(1),
    TICKET_MACHINES(2),
    CITY_BIKE_STATIONS(3),
    PARK_AND_RIDE(4),
    TOURIST_ATTRACTIONS(5),
    SIGHTS(6);

    private final int id;

    PoiType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
