package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine

/**
 * A NearestStop built from a stop of the local TSD database: the stop's organization stands as
 * its company, distance is in metres; what the local data does not hold (travel time, platforms,
 * city, tariff zones, vehicle types) is left empty.
 */
fun NearestStop(
    id: Int,
    name: String,
    stopType: Int,
    organizationId: Int,
    distance: Int,
    latitude: Double,
    longitude: Double,
    passingLines: List<PassingLine>,
): NearestStop = NearestStop(
    stopId = id,
    stopName = name,
    stopType = stopType,
    companyId = organizationId,
    latitude = latitude,
    longitude = longitude,
    distanceMeters = distance,
    durationMinutes = null,
    platforms = emptyList(),
    passingLines = passingLines,
    cityName = null,
    tariffZone = null,
    externalKey = null,
    onDemand = null,
    seasonal = null,
    tariffZones = null,
    vehicleTypes = null,
)
