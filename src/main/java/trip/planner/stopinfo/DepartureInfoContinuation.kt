package trip.planner.stopinfo

import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel

// Loads the trip details and the route model of a trip and publishes both together.
suspend fun DeparturesViewModel.loadDepartureInfo(tripId: Int) {
        // The two requests run in sequence. A null result from either leaves only its field null
        // in the published DepartureInfo.
        val tripDetails = tspRepository.getTripDetails(tripId)
        val tripModel = tspRepository.getRoutesModel(tripId)
        _departureInfo.i(
            DeparturesViewModel.DepartureInfo(
                tripStops = tripDetails?.tripStops,
                routeModel = tripModel?.modelRoute
            )
        )
    }
