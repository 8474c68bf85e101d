/*
 * Sends a scanned code to the view model's vehicle identification check and turns the reported
 * result into a one-time UI message. The callback first logs the result name as an event. It then
 * posts to checkResult a ConsumableValue wrapping an ActionMessage with the matching
 * QrCheckResult. Some results carry the trip data in that message, while others send null in its
 * place.
 */
package app.cico.qr

import app.model2.ActionMessage
import app.model2.ConsumableValue
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.QrCicoViewModel

class QrCicoCheckCode(private val model: QrCicoViewModel, private val code: String) {

    suspend fun invoke(scope: CoroutineScope) {
        model.vehicleIdentification.checkCode(code) { result, vehicleTripData ->
            val logName = when (result) {
                VehicleChecker.CheckResult.WRONG_CODE -> "WRONG_CODE"
                VehicleChecker.CheckResult.ERROR_4XX_5XX -> "ERROR_4XX_5XX"
                VehicleChecker.CheckResult.SUCCESS -> "SUCCESS"
                VehicleChecker.CheckResult.ERROR_VEHICLE_POSITION -> "ERROR_VEHICLE_POSITION"
                VehicleChecker.CheckResult.ACTIVE_CONTROL -> "ACTIVE_CONTROL"
                VehicleChecker.CheckResult.VEHICLE_REST -> "VEHICLE_REST"
                VehicleChecker.CheckResult.CODE_404 -> "CODE_404"
                VehicleChecker.CheckResult.VEHICLE_ON_LAST_STOP -> "VEHICLE_ON_LAST_STOP"
                VehicleChecker.CheckResult.VEHICLE_ON_TECHNICAL_STOP -> "VEHICLE_ON_TECHNICAL_STOP"
            }
            // Logged before the result is dispatched, for every outcome, including the failures.
            model.logRepository.logEvent("vehicleIdentification_response", bundleOf("resposne" to logName))

            when (result) {

                // WRONG_CODE maps to CHECK_FAIL and ERROR_4XX_5XX maps to the offline-mode
                // failure, and both keep the trip data.
                VehicleChecker.CheckResult.WRONG_CODE -> {
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.CHECK_FAIL, vehicleTripData)))
                }
                VehicleChecker.CheckResult.ERROR_4XX_5XX -> {
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.CHECK_FAIL_OFFLINE_MODE, vehicleTripData)))
                }
                // Only SUCCESS also logs the trip data itself, as its string form, before posting
                // CHECK_OK.
                VehicleChecker.CheckResult.SUCCESS -> {
                    model.logRepository.logEvent("vehicleIdentification_tripdata", bundleOf("tripadata" to "$vehicleTripData"))
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.CHECK_OK, vehicleTripData)))
                }
                VehicleChecker.CheckResult.ERROR_VEHICLE_POSITION -> {
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.CHECK_FAIL_OFFLINE_MODE_VEHICLE_POS, vehicleTripData)))
                }
                // ACTIVE_CONTROL, CODE_404, VEHICLE_ON_LAST_STOP and VEHICLE_ON_TECHNICAL_STOP
                // drop the trip data and send null with the message, while VEHICLE_REST keeps it.
                VehicleChecker.CheckResult.ACTIVE_CONTROL ->
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.ACTIVE_CONTROL, null)))
                VehicleChecker.CheckResult.VEHICLE_REST ->
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.VEHICLE_REST, vehicleTripData)))
                VehicleChecker.CheckResult.CODE_404 ->
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.CODE_404, null)))

                VehicleChecker.CheckResult.VEHICLE_ON_LAST_STOP ->
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.VEHICLE_ON_LAST_STOP, null)))

                VehicleChecker.CheckResult.VEHICLE_ON_TECHNICAL_STOP ->
                    model.checkResult.postValue(ConsumableValue(ActionMessage(QrCicoViewModel.QrCheckResult.VEHICLE_ON_TECHNICAL_STOP, null)))
            }
        }
    }
}
