package pl.fenteto.module.network.models.tpe.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; timeForChangeMin and zendaVik are var, so they can be
 * reassigned later.
 */
@Parcelize
data class RailConnectionSegment(
    val tariffDistance: Int,
    val departureTimeFrom: String,
    val arrivalTimeTo: String,
    val tripId: Int,
    var timeForChangeMin: Long?,
    var zendaVik: List<ZendaVikDetails>
): Parcelable
