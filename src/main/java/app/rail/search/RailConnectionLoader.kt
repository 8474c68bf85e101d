/*
 * Fetches stop-to-stop rail connections through the view model's repository and stores a rewritten
 * list in railConnections. Each connection's schedule label and travel time are derived from its
 * first and last segments. Travel time uses the settings parser with one pattern. The label uses
 * AppUtils.parseDate with three patterns, then the settings formatter.
 */
package app.rail.search

import app.events.AppUtils
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel

class RailConnectionLoader(
    private val viewModel: SearchRailStopsViewModel,
    private val connectionParams: ConnectionStopToStopParams
) {

    suspend fun load() {
        // getConnectionStopToStop is nullable. When it is null, data is null too, and
        // railConnections is then set to null, which drops any earlier list.
        val connections = viewModel.tspRepository.getConnectionStopToStop?.invoke(connectionParams)
        val data = connections?.map { connection ->
            val departure = connection.segment.firstOrNull()
            // With a single segment, departure and arrival are the same segment. An empty segment
            // list gives a travel time of 0 and an empty label.
            val arrival = connection.segment.lastOrNull()
            // Travel time from the first departure to the last arrival, in milliseconds
            val time = if (departure != null && arrival != null) {
                val departureDate = viewModel.settings.parseDate(
                    departure.departureTimeFrom,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                )
                val arrivalDate = viewModel.settings.parseDate(
                    arrival.arrivalTimeTo,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                )
                if (arrivalDate != null && departureDate != null) {
                    // For example, departure 08:00+01:00 and arrival 10:30+01:00 give 9,000,000
                    // ms. The difference is not clamped.
                    arrivalDate.time - departureDate.time
                } else {
                    0L
                }
            } else {
                0L
            }
            val departureAsDate =
                connection.segment.firstOrNull()?.departureTimeFrom?.let {
                    // Three patterns are passed here but only one in the travel-time parse. A time
                    // that only this parse accepts can therefore get a label while travel time
                    // stays 0.
                    AppUtils.parseDate(
                        it, listOf(
                            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    )
                }
            val arrivalAsDate =
                connection.segment.lastOrNull()?.arrivalTimeTo?.let {
                    AppUtils.parseDate(
                        it, listOf(
                            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    )
                }
            // Shown as "HH:mm - HH:mm", empty when a time is missing
            val hours =
                if (departure != null && departureAsDate != null &&
                    arrival != null && arrivalAsDate != null
                ) {
                    val departureHour = viewModel.settings.formatDate(
                        "HH:mm",
                        departureAsDate
                    )
                    val arrivalHour = viewModel.settings.formatDate(
                        "HH:mm",
                        arrivalAsDate
                    )
                    "$departureHour - $arrivalHour"
                } else {
                    ""
                }
            // Only scheduleLabel and travelTime are replaced; the other fields pass through
            // as received.
            connection.copy(scheduleLabel = hours, travelTime = time)
        }
        viewModel.railConnections.value = data
    }
}
