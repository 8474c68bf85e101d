package formatting

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import kotlin.reflect.KClass

/**
 * Names and icons of the vehicle types (VehicleType codes: 101 bus, 102 trolleybus, 103 tram,
 * 104 train) for timetable and connection rows. An unknown code gets the bus name and icon.
 */
object TextFormatter {

    /** Localised name of the vehicle type with this code, e.g. 103 gives "Tram". */
    @JvmStatic
    fun localizedName(type: KClass<VehicleType>, code: Int, context: Context): String =
        context.getString(
            when (vehicleType(type, code)) {
                VehicleType.TROLLEY_BUS -> R.string.vehicle_type_trolleybus
                VehicleType.TRAM -> R.string.vehicle_type_tram
                VehicleType.TRAIN -> R.string.vehicle_type_train
                else -> R.string.vehicle_type_bus
            }
        )

    /** Square icon of the vehicle type with this code. */
    @JvmStatic
    fun getVehicleTypeDrawable(type: KClass<VehicleType>, code: Int, context: Context): Drawable? =
        ContextCompat.getDrawable(
            context,
            when (vehicleType(type, code)) {
                VehicleType.TROLLEY_BUS -> R.drawable.ic_sq_trolleybus
                VehicleType.TRAM -> R.drawable.ic_sq_tram
                VehicleType.TRAIN -> R.drawable.ic_sq_train
                else -> R.drawable.ic_sq_bus
            }
        )

    private fun vehicleType(type: KClass<VehicleType>, code: Int): VehicleType? =
        type.java.enumConstants?.firstOrNull { it.value == code }
}
