package app.paging

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import kotlin.reflect.KClass

/**
 * One of the pale card background colours, picked at random. Returns a colour resource id, not a
 * resolved colour value.
 */
fun randomBackgroundColor(): Int = listOf(
    R.color.yellow_background,
    R.color.light_beige_background,
    R.color.light_peach_background,
    R.color.light_pink_background,
    R.color.light_yellow_background
).random()

/**
 * Square map icon of a stop by its StopType value. Combined and all-transport stops get the
 * multi-transport icon; a null or unknown type the trolleybus icon.
 */
@Suppress("UNUSED_PARAMETER")
fun getStopTypeSquareIcon(stopTypeClass: KClass<StopType>, stopType: Int?, context: Context): Drawable? {
    val resId = when (stopType) {
        StopType.BUS_TRANSPORT.value -> R.drawable.ic_sq_bus
        StopType.TRAIN_TRANSPORT.value -> R.drawable.ic_sq_train
        StopType.URBAN_TRANSPORT.value -> R.drawable.ic_sq_tram
        StopType.BUS_AND_URBAN_TRANSPORT.value, StopType.ALL_TRANSPORT.value -> R.drawable.ic_sq_mutli_transport
        else -> R.drawable.ic_sq_trolleybus
    }
    return ContextCompat.getDrawable(context, resId)
}
