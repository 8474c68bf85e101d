package app.cico.qr

import app.errors.SessionException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of [VehicleChecker.checkCode] (the catch of the code lookup): the error is logged
 * and turned into a result for onResult. NoSuchElementException (no data for the code) reports
 * WRONG_CODE and SessionException (the lookup answered 404) CODE_404, both without data; any other
 * error reports ERROR_4XX_5XX with the scanned code.
 */
internal class ExceptionObserver(
    private val qrCode: String,
    private val onResult: (VehicleChecker.CheckResult, Any?) -> Unit,
    private val identification: VehicleChecker,
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // The same message is logged for every error type; the error itself is not logged.
        identification.logRepository.info("VehicleIdentification getQRCode()", null)
        when (error) {
            is NoSuchElementException -> onResult(VehicleChecker.CheckResult.WRONG_CODE, null)
            is SessionException -> onResult(VehicleChecker.CheckResult.CODE_404, null)
            else -> onResult(VehicleChecker.CheckResult.ERROR_4XX_5XX, qrCode)
        }
    }
}
