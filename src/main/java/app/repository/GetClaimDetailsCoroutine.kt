/*
 * Fetches one claim's details as a cold flow that emits the possibly null body once. A 404 becomes
 * a not-found exception, and any other failure throws with its HTTP code.
 */
package app.repository

import errors.ClaimDetailsNotFoundException
import kotlinx.coroutines.flow.flow

internal fun ClaimRepository.getClaimDetails(id: Int) = flow {
    val v3response = spoApiClaSkup.getClaimV3(id)
    if (v3response.isSuccessful) {
        val body = v3response.body()
        emit(body)
    } else {
        when (v3response.raw().code) {
            404 -> throw ClaimDetailsNotFoundException()
            else -> throw Exception("getClaimV3 error: ${v3response.raw().code}")
        }
    }

}
