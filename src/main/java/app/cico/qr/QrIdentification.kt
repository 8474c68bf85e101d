/*
 * Turns a QR lookup response into a vehicle check result delivered through the callback. run
 * requests the vehicle's live position, FetchVehiclePosition handles each position item by
 * requesting cached ride data, and FetchRides builds the stop list and a TripData for a SUCCESS
 * result. Last-stop and technical-stop cases are thrown from the position handler, so
 * PositionErrorHandler can map them to their own results. Rides failures are caught separately by
 * RidesErrorHandler.
 */
package app.cico.qr

import app.cico.qr.VehicleChecker.CheckResult
import app.errors.simpleRetryWithHandler
import app.melrerix.deleteAll
import app.model.ticket.CheckType
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import errors.LastStopException
import errors.TechnicalStopException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.QRDataResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn.VehiclePositionResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import vehicles.VehicleKind

/**
 * Every outcome is reported only through callback. When callback is null, results are silently
 * dropped.
 */
internal class QrIdentification(
    private val qrCode: String,
    private val identification: VehicleChecker,
    private val callback: CheckVehichleCodeCallback?,
) {
    /**
     * Short-circuits before any network call. A null response means WRONG_CODE, and an active
     * control blocks identification.
     */
    suspend fun run(qrApiResponse: QRDataResponse?) {
        if (qrApiResponse == null) {
            callback?.invoke(CheckResult.WRONG_CODE, null)
            return
        }

        if (qrApiResponse.activeControl) {
            callback?.invoke(CheckResult.ACTIVE_CONTROL, null)
            return
        }

        // Missing fields fall back to fixed placeholder strings, so the position request is always
        // issued with three non-null arguments.
        val icon = qrApiResponse.mainVehicleCode ?: "2"
        val companyId = qrApiResponse.companyId?.toString() ?: "-1"
        val organizatorCode = qrApiResponse.organizatorcode ?: "-1"

        val vehiclePosition = simpleRetryWithHandler(
            identification.cicoSource.getVehiclePositionV2(icon, companyId, organizatorCode)
                .onEach(QrIdentification.FetchVehiclePosition(qrCode, callback, qrApiResponse, identification)::onItem)
        )

        // catch sits after onEach, so exceptions thrown inside onItem reach PositionErrorHandler
        // along with upstream failures. collect() takes no action and only drives the flow.
        vehiclePosition
            .catch(QrIdentification.PositionErrorHandler(qrCode, callback, qrApiResponse, identification)::onError)
            .collect()
    }

    private class FetchVehiclePosition(
        private val qrCode: String,
        private val callback: CheckVehichleCodeCallback?,
        private val qrApiResponse: QRDataResponse,
        private val identification: VehicleChecker
    ) {
        suspend fun onItem(position: VehiclePositionResponseV2.Item?) {
            val nextStopId = position?.nextStopId
            val nextStopEtimecourse = position?.nextStopEtimecourse
            val nextStopCode = position?.nextStopCode

            // This runs before the rideId check. A non-null position with no next-stop id, time or
            // code is therefore reported as last stop even when rideId is 0.
            if (position != null && nextStopId == null && nextStopEtimecourse.isNullOrEmpty() && nextStopCode.isNullOrEmpty()) {
                throw LastStopException()
            }

            val rideId = position?.rideId
            // A null position, or a rideId of 0 or null, is treated as the vehicle resting. The
            // scanned code is passed back.
            if (position == null || rideId == 0 || rideId == null) {
                callback?.invoke(CheckResult.VEHICLE_REST, qrCode)
                return
            }

            val stopId = position.stopId
            // Missing current-stop id, time and code means a technical stop. It is thrown so
            // PositionErrorHandler maps it.
            if (stopId == null && position.etimeCourse.isNullOrEmpty() && position.stopCode.isNullOrEmpty()) {
                throw TechnicalStopException()
            }

            val fetchRides = simpleRetryWithHandler(
                identification.tspRepository.fetchRidesCache(rideId.toString())
                    .onEach(QrIdentification.FetchRides(position, identification, qrApiResponse, callback)::onRides)
            )

            // Failures here, including the exception FetchRides throws for empty resources, are
            // handled by RidesErrorHandler and end as ERROR_4XX_5XX.
            fetchRides
                .catch(QrIdentification.RidesErrorHandler(qrCode, callback, identification)::onError)
                .collect()
        }
    }

    private class FetchRides(
        private val position: VehiclePositionResponseV2.Item,
        private val identification: VehicleChecker,
        private val qrApiResponse: QRDataResponse,
        private val callback: CheckVehichleCodeCallback?,
    ) {
        suspend fun onRides(rides: RidesResponse?) {
            val melreRixResources = rides?.melreRixResources

            if (melreRixResources.isNullOrEmpty()) {
                throw Exception("VehicleIdentification fetchRidesCache rides.melreRixResources is null or empty. " +
                        " position.rideId=${position.rideId}")
            }

            // Only confCode "TN" gives BUS. Any other value, including null, gives TROLLEY_BUS.
            val routeKind =
                if (rides?.confCode == "TN") VehicleType.BUS.value else VehicleType.TROLLEY_BUS.value

            val stopId = position.stopId
            val stopCode = position.stopCode
            val etimeCourse = position.etimeCourse

            // The DAO is cleared before buildStopList runs for this ride.
            identification.stopStore.melreRixDao.deleteAll()

            identification.buildStopList(melreRixResources, stopId ?: -1, rides?.routeDescription)

            // Entries with a null stopSequence count as 0. For sequences 1, 5 and null, the entry
            // with 5 is chosen; on a tie the first one wins.
            val maxFrom = melreRixResources.maxByOrNull { it.stopSequence ?: 0 }
            val lastStopCode = maxFrom?.stopCode

            // vehiKind decides first. Otherwise any confCode other than "TN" gives "T", so
            // vehiKind null with confCode null gives "T", while confCode "TN" gives "A".
            val vehiKind = qrApiResponse.vehiKind
            val confCode = rides?.confCode
            // Vehicle letter: "A" bus, "B" trolleybus, "T" tram
            val blaikePartNumber = if (vehiKind == "Autobus") "A" else
                if (vehiKind == "Trolejbus") "B" else
                    if (vehiKind == "Tramwaj" || confCode != "TN") "T" else "A"

            // A companyCode that is not numeric becomes a null int. The label is built by string
            // templates, so missing parts appear as the text "null".
            val tripData = TripData(
                stopId ?: -1,
                null,
                position.lineCode,
                position.rideCode,
                position.vehicleCode,
                position.companyCode?.toIntOrNull(),
                null,
                null,
                "${position.companyCode}/${position.vehicleCode}",
                etimeCourse,
                position.rideId,
                stopCode,
                stopCode,
                rides?.routeDescription,
                routeKind,
                null,
                CheckType.CI_VEHICLE,
                null,
                null,
                blaikePartNumber,
                lastStopCode
            )

            callback?.invoke(CheckResult.SUCCESS, tripData)
        }
    }

    private class RidesErrorHandler(
        private val qrCode: String,
        private val callback: CheckVehichleCodeCallback?,
        private val identification: VehicleChecker,
    ) {
        /**
         * The throwable is ignored. Every rides failure is logged with the same message and
         * reported as ERROR_4XX_5XX.
         */
        suspend fun onError(collector: FlowCollector<*>, throwable: Throwable) {
            identification.logRepository.error("VehicleIdentification fetchRidesCache() error", null)
            callback?.invoke(CheckResult.ERROR_4XX_5XX, qrCode)
        }
    }

    private class PositionErrorHandler(
        private val qrCode: String,
        private val callback: CheckVehichleCodeCallback?,
        private val qrApiResponse: QRDataResponse,
        private val identification: VehicleChecker
    ) {
        /**
         * The same log line is written for every case before mapping the throwable to a result.
         */
        suspend fun onError(collector: FlowCollector<*>, throwable: Throwable) {
            identification.logRepository.error("VehicleIdentification getVehiclePosition() error", null)

            // Only the two stop exceptions get specific results. Any other failure falls back to
            // offline data built from the QR response alone.
            when (throwable) {
                is LastStopException ->
                    callback?.invoke(CheckResult.VEHICLE_ON_LAST_STOP, qrCode)
                is TechnicalStopException ->
                    callback?.invoke(CheckResult.VEHICLE_ON_TECHNICAL_STOP, qrCode)
                else -> {
                    val mainVehicleCode = qrApiResponse.mainVehicleCode
                    // The result is null when no VehicleKind has an apiName equal to vehiKind,
                    // including when vehiKind is null.
                    val vehicleKindCode = VehicleKind.values()
                        .firstOrNull { it.apiName == qrApiResponse.vehiKind }
                        ?.code
                    val offlineData = OfflineVehiclepositionData(
                        qrCode,
                        mainVehicleCode,
                        vehicleKindCode,
                        qrApiResponse.companyId,
                        qrApiResponse.vehiKind,
                        "${qrApiResponse.companyId}/${qrApiResponse.mainVehicleCode}",
                        null
                    )
                    // The offline data replaces the qrCode as the callback payload, unlike the
                    // other error results.
                    callback?.invoke(CheckResult.ERROR_VEHICLE_POSITION, offlineData)
                }
            }
        }
    }
}
