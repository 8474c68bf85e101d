/*
 * Reads the TicketsGroupWDict attribute's blobValue, Base64-decodes it with default flags and
 * reads the resulting bytes as UTF-8 text.
 */
package pl.fenteto.module.network.repository

import android.util.Base64
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.model2.Either
import app.model2.ErrorName
import pl.fenteto.module.network.models.mmm.TicketGroup

// Decodes the Base64 TicketsGroupWDict parameter; on failure emits the error and returns an empty string.
suspend fun MMMRepository.readTicketsGroupsBlob(
    flow: FlowCollector<Either<List<TicketGroup>, ErrorName>>,
) = try {
    // first() takes one emission and then cancels upstream. An empty flow throws
    // NoSuchElementException, which the catch handles.
    val encodedTicketsBlob = getLobAttris("TicketsGroupWDict").first()
    val decodeTicketsBlob = Base64.decode(encodedTicketsBlob?.blobValue, Base64.DEFAULT)
    val decodedString = String(decodeTicketsBlob, Charsets.UTF_8)
    decodedString
} catch (e: Exception) {
    val msg = "Error wrong mmm parameter TicketsGroupWDict"
    logRepository.logMessage(msg, "mmm")
    // Failure is reported through the caller's collector while the function still returns
    // normally.
    flow.emit(Either.Right(ErrorName(e)))
    ""
}
