/*
 * Looks up place names for a coordinate through the geo repository's reverse geocoding and stores
 * the result on the view model. With firstOnly it stores just the first name into firstPlaceName;
 * otherwise it stores the first result itself into placeName. Errors are recorded through the
 * model's logger and leave both values unchanged.
 */
package planner

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import app.events.ErrorUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GetPlaceNameFromLatLonCoroutine(private val model: PlannerViewModel, private val latitude: Double, private val longitude: Double, private val firstOnly: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The form the location handlers launch; the completion is supplied by the launch. */
    constructor(model: PlannerViewModel, latitude: Double, longitude: Double, firstOnly: Boolean, completion: Continuation<*>?) :
        this(model, latitude, longitude, firstOnly)

    override suspend fun invoke(scope: CoroutineScope) = getPlaceNameFromLatLon()

    suspend fun getPlaceNameFromLatLon() {
        model.geoRepository.getReverseGeo(latitude, longitude)
                .map { results ->
                    if (firstOnly) {
                        // With firstOnly, a missing or empty response or a null name leaves
                        // firstPlaceName untouched.
                        results?.firstOrNull()?.name?.let {
                            model.firstPlaceName.value = it
                        }
                    } else {
                        // Otherwise placeName is always written, and it is set to null when there
                        // are no results, clearing any earlier address.
                        val address = if (results.isNullOrEmpty()) null else results.firstOrNull()

                        model.placeName.value = address
                    }
                }
                .catch { error ->
                    model.logger().recordError(ErrorUtils.buildTag("", model::class.java.name, "getPlaceNameFromLatLon"), error)
                }
                .collect()
    }
}
