/*
 * Turns a typed place query into search results for the planner. The query goes to the geo
 * repository, and each returned result is wrapped as a Stop. The list, headed by a localized
 * title, is then posted to the view model's searchResults. Short queries, null responses and flow
 * errors all post an empty list instead.
 */
package planner

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import app.resources.StringResources

class GetByNameCoroutine(private val query: String, private val model: PlannerViewModel, private val viewType: Int) {
    suspend fun getByName() {
        // Only queries of three or more characters are searched, so "ab" posts an empty list.
        if (query.length > 0 && query.length > 2) {
            // Spaces become plus signs, so "old town" is sent as "old+town". debounce(300) drops
            // any emission that another follows within 300 ms.
            model.geoRepository.getGeo(query.replace(" ", "+"))
                    .debounce(300)
                    .map {
                        val items: MutableList<SearchedItem> = mutableListOf()
                        var stops: List<Stop> = listOf()
                        it?.let {
                            // Each coordinate is parsed through its string form and falls back to
                            // 0.0 when it is not a number.
                            it.results.forEach { geoResult ->
                                stops += Stop(
                                        -1,
                                        geoResult.name,
                                        -1,
                                        -1,
                                        geoResult.coordinates[0].toString().toDoubleOrNull()?.toDouble() ?: 0.0,
                                        geoResult.coordinates[1].toString().toDoubleOrNull()?.toDouble() ?: 0.0,
                                        0,
                                        0,
                                        listOf(),
                                        listOf(),
                                        "",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                )
                            }
                            // The header item is added only when at least one result exists.
                            if (stops.isNotEmpty()) {
                                items.add(SearchedItem(StringResources.getString(model.context, R.string.stops), viewType))
                            }

                            items.addAll(stops.map { SearchedItem(1, it.stopName, it.cityName, it, viewType) })

                            model.searchResults.postValue(items)
                        } ?: model.searchResults.postValue(listOf())
                    }
                    .catch { model.searchResults.postValue(listOf()) }
                    .collect()
        } else {
            model.searchResults.postValue(listOf())
        }
    }
}
