package app.solbenex

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import app.logarchive.logError
import app.melrerix.MelreRixResource
import app.melrerix.getAll

/**
 * Builds the list of ride stops for a passenger's trip, using ticket storage, the ride cache and
 * stop data from the shared repository.
 */
class RidesFetcher(
    private val repository: TicketHandlerRepository
) {

    /**
     * As an extension on FlowCollector it serves as a flow body: it emits the cached list if there
     * is one, then either the mapped fresh list or null.
     */
    suspend operator fun FlowCollector<List<MelreRixResource>?>.invoke(
        tripOfPassenger: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?,
    ) {

        val cachedRides = repository.ticketStorage.melreRixDao.getAll()

        // An empty or null cache emits nothing, so collectors then see only the fresh result.
        if (!cachedRides.isNullOrEmpty()) {
            emit(cachedRides)
        }

        // Check-in validation with the highest id
        val startTripVal = tripOfPassenger?.validations?.filter {
            // Only validations whose type equals "ci", ignoring case, are kept; null entries and
            // null types fail the == true test, and a null id counts as 0 when ranking.
            it?.validationType?.equals("ci", true) == true
        }?.maxByOrNull { it?.validationId ?: 0 }
        // Check-in validation with the lowest id
        val endTripVal = tripOfPassenger?.validations?.filter {
            it?.validationType?.equals("ci", true) == true
        }?.minByOrNull { it?.validationId ?: 0 }

        val ridesResponse =
            repository
                .tspRepository
                .fetchRidesCache(startTripVal?.rideId?.toString() ?: "")
                .catch {
                    // catch logs the error and ends the flow without emitting, so firstOrNull
                    // returns null and the null branch below runs.
                    repository.logRepository.logError("calcTimeFromCurrentLocationFromFlow error", null)
                }.firstOrNull()

        // Collectors that already got the cached list receive null here when there is no fresh
        // data.
        if (ridesResponse == null || ridesResponse.melreRixResources == null) {
            emit(null)
        } else {
            emit(
                ridesResponse.melreRixResources!!.map { melreRixResource ->

                    val isEndStop = endTripVal?.stopId != null &&
                        endTripVal?.stopId == melreRixResource.stopId

                    // A null stopId is looked up as -1; if no stop is found, latitude, longitude
                    // and place type stay null.
                    val stop = repository.tsdRepository
                        .getStop(melreRixResource.stopId ?: -1)

                    // A missing stop or tolerance falls back to 100.
                    val tolerance = stop?.tolerance ?: 100

                    // isEndStop is true only when endTripVal's stopId is non-null and matches this
                    // stop's id.
                    MelreRixResource(
                        melreRixId = melreRixResource.melreRixId,
                        stopId = melreRixResource.stopId,
                        rideId = melreRixResource.rideId,
                        stopSequence = melreRixResource.stopSequence,
                        stopCode = melreRixResource.stopCode,
                        hours = melreRixResource.hoursOfArrival,
                        minutes = melreRixResource.minutesOfArrival,
                        latitude = stop?.latitude,
                        longitude = stop?.longitude,
                        tolerance = tolerance,
                        isEndStop = isEndStop,
                        stopDescription = melreRixResource.stopDescription,
                        rideDescription = ridesResponse.routeDescription,
                        placeTypeCode = stop?.stakeTypeCode
                    )


                }
            )
        }
    }

}
