package app.cico.qr

import app.errors.SessionException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler of [VehicleChecker.checkCode]: when the code lookup ends with an error, the
 * error is logged and reported through onResult. A 404 of the code lookup (SessionException)
 * reports CODE_404, any other error ERROR_4XX_5XX; a normal end or a cancellation reports nothing.
 */
internal class ExceptionObserver(
    private val qrCode: String,
    private val onResult: (VehicleChecker.CheckResult, Any?) -> Unit,
    private val identification: VehicleChecker,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        if (cause == null || cause is CancellationException) return
        identification.logRepository.recordError("VehicleIdentification getQRCode() error", cause)
        if (cause is SessionException) {
            onResult(VehicleChecker.CheckResult.CODE_404, qrCode)
        } else {
            onResult(VehicleChecker.CheckResult.ERROR_4XX_5XX, qrCode)
        }
    }
}
