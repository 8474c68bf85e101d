/*
 * Checks a scanned vehicle code and stores the stops of a ride. checkCode runs a fetch flow for
 * the code and passes each fetched value to QrIdentification. Failures that reach catch go to
 * ExceptionObserver, and both report back through the onResult callback with a CheckResult.
 * buildStopList enriches the ride's stops with location data from the TSD repository and writes
 * them to the stop store in one batch.
 */
package app.cico.qr

import app.errors.simpleRetryWithHandler
import app.logarchive.LogManager
import app.melrerix.MelreRixStore
import app.melrerix.MelreRixResource
import app.melrerix.insertAll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import sale.repository.QrCodeFetch
import sale.repository.VehicleRepository

internal class VehicleChecker(
    val cicoSource: VehicleRepository,
    val tsdRepository: TSDRepository,
    val tspRepository: TSPRepository,
    val stopStore: MelreRixStore,
    cicoRepository: CiCoRepository,
    val logRepository: LogManager
)  {

    /**
     * Skips stops without a stopId. For the rest it takes coordinates and stake type from the
     * repository lookup, defaults tolerance to 100 when the stop or its tolerance is missing, and
     * flags the entry whose stopId equals actualStopId.
     */
    suspend fun buildStopList(stops: List<RidesResponse.MelreRixResources>, actualStopId: Int, routeDesc: String?) {
        val updatedStops = mutableListOf<MelreRixResource>()

        stops.forEach {
            val stopId = it.stopId ?: return@forEach
            val stop = tsdRepository.getStop(stopId)

            updatedStops.add(
                MelreRixResource(
                    it.melreRixId, stopId, it.rideId, it.stopSequence, it.stopCode,
                    it.hoursOfArrival, it.minutesOfArrival,
                    stop?.latitude, stop?.longitude, stop?.tolerance ?: 100,
                    stopId == actualStopId,
                    it.stopDescription,
                    routeDesc,
                    stop?.stakeTypeCode
                )
            )
        }
        // Called once after the loop, so an empty or fully skipped input still calls insertAll,
        // with an empty list.
        stopStore.melreRixDao.insertAll(updatedStops)
    }

    /**
     * flowOn moves only QrCodeFetch onto cicoSource.dispatcher; onEach, the retry and
     * catch stay in the caller's context.
     */
    suspend fun checkCode(code: String?, onResult: (CheckResult, Any?) -> Unit) {
        // A null or empty code reports WRONG_CODE with null data and starts no fetch.
        if (code.isNullOrEmpty()) {
            onResult(CheckResult.WRONG_CODE, null)
        } else {
            // Fetch the data for the scanned code and report the outcome through onResult
            QrCodeFetch(cicoSource, code).fetch()
                .flowOn(cicoSource.dispatcher)
                .onEach(QrIdentification(code, this, onResult)::run)
                .simpleRetryWithHandler()
                .catch(ExceptionObserver(code, onResult, this))
                .collect()
        }
    }

    enum class CheckResult {
        WRONG_CODE, ERROR_4XX_5XX, SUCCESS, ERROR_VEHICLE_POSITION, ACTIVE_CONTROL, VEHICLE_REST,
        CODE_404, VEHICLE_ON_LAST_STOP, VEHICLE_ON_TECHNICAL_STOP
    }
}
