/*
 * Wraps a list of Poi records and is Parcelable through @Parcelize, which works because Poi is
 * Parcelable too.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PoisResponse(
    val pois: List<Poi>
) : Parcelable
