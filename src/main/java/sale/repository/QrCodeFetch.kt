/*
 * Fetches QR code data from the aoz API as a cold flow, emitting the response body on success and
 * logging, then rethrowing, every failure.
 */
package sale.repository

import app.events.toThrowable
import java.net.ConnectException
import app.errors.SessionException
import app.events.ErrorUtils
import kotlinx.coroutines.flow.flow

internal class QrCodeFetch(
    private val repository: VehicleRepository,
    private val qrCode: String,
) {

    fun fetch() = flow {
        var recorded = false
        try {
            val response = repository.spoApiAoz.getQRCode(qrCode)
            // A 404 becomes a SessionException, which the catch block logs before rethrowing it.
            if (response.raw.code == 404) throw SessionException()
            if (response.isSuccessful && response.body != null) {
                emit(response.body!!)
            } else {
                repository.logRepository.recordError(
                    ErrorUtils.buildTag("", repository.javaClass.simpleName, "getQRCode"),
                    response.toThrowable()
                )
                // Marks the error as logged, so the catch block does not record the same failure a
                // second time.
                recorded = true
                throw ConnectException(response.error.toString())
            }
        } catch (e: Exception) {
            if (!recorded) repository.logRepository.recordError(
                ErrorUtils.buildTag("", repository.javaClass.simpleName, "getQRCode"), e
            )
            throw e
        }
    }
}
