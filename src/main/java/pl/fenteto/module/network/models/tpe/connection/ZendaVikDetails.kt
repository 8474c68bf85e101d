/*
 * Holds a stop's id, name and ibnr as a Parcelize-generated Parcelable.
 */
package pl.fenteto.module.network.models.tpe.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZendaVikDetails(
    val stopId: Int,
    val stopName: String,
    val ibnr: String
): Parcelable
