package app.transactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the zones of a ticket are picked. The order matters: pickers switch on the ordinal, and
 * ordinal 0 opens no picker.
 */
@Parcelize
enum class ZoneType : Parcelable {
    /** The ticket has no zones to pick. */
    NO_ZONE,

    /** One city of the tariff area. */
    ZONE_AREA_ONE_CITY,

    /** Two cities of the tariff area, picked one after the other. */
    ZONE_AREA_TWO_CITY,

    /** A rail route. */
    ZONE_ROUTE
}
