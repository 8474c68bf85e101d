/*
 * Parcelable paged response of trip groups, with both embedded list and page allowed to be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

@Parcelize
data class GroupForTripsResponse(
    val _embedded: Embedded? = null,
    val page: Page? = null
) : Parcelable {
    @Parcelize
    data class Embedded(
        val sPOGroupForTripList: List<GroupForTrip>? = null
    ) : Parcelable
}
