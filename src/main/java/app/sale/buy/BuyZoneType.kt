package app.sale.buy

import app.transactions.ZoneType

/**
 * The zone types as the purchase form tells them apart: no zones, one city, two cities or a rail
 * route (the form's names for ZoneType's NO_ZONE, ZONE_AREA_ONE_CITY, ZONE_AREA_TWO_CITY and
 * ZONE_ROUTE).
 */
enum class BuyZoneType {
    NONE, ONE_CITY, TWO_CITY, ROUTE;

    companion object {
        fun of(zoneType: ZoneType): BuyZoneType = when (zoneType) {
            ZoneType.NO_ZONE -> NONE
            ZoneType.ZONE_AREA_ONE_CITY -> ONE_CITY
            ZoneType.ZONE_AREA_TWO_CITY -> TWO_CITY
            ZoneType.ZONE_ROUTE -> ROUTE
        }
    }
}

