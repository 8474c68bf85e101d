package app.timetable3

import kotlinx.coroutines.flow.Flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.module.network.repository.TSPRepository

/**
 * The departures of a stop's platform as the timetable pages ask for them: from timeFrom, at most
 * limit departures within maxDuration minutes (the repository's dateTime, maxCount and maxMinutes).
 */
fun TSPRepository.getDeparturesFromStop(
    stopId: Int,
    platformNumber: Int,
    timeFrom: String,
    limit: Int,
    maxDuration: Int,
): Flow<PlannedDeparturesResponse?> = getDeparturesFromStop(
    stopId = stopId,
    platform = platformNumber,
    dateTime = timeFrom,
    maxCount = limit,
    maxMinutes = maxDuration,
)
