package app.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimResponseV3
import retrofit2.Response

/*
 * The claim calls of SpoApiClaSkup in their suspending form. The interface is written in Java with
 * the continuation as its last parameter, as Retrofit runs suspend functions; Kotlin callers reach
 * it through these.
 */

suspend fun SpoApiClaSkup.getClaimDocuments(documentId: Int): Response<ClaimDocumentsResponse> =
    suspendCoroutineUninterceptedOrReturn { getClaimDocuments(documentId, it) }

suspend fun SpoApiClaSkup.getClaimV3(claimId: Int): Response<ClaimResponseV3> =
    suspendCoroutineUninterceptedOrReturn { getClaimV3(claimId, it) }

suspend fun SpoApiClaSkup.claimDocuments(
    deviceId: String,
    requestId: String,
    previousRequestId: String,
    body: ClaimDocumentsRequest
): Response<ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { claimDocuments(deviceId, requestId, previousRequestId, body, it) }

suspend fun SpoApiClaSkup.claimOperations(
    deviceId: String,
    requestId: String,
    previousRequestId: String,
    body: ClaimOperationsRequest
): Response<ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { claimOperations(deviceId, requestId, previousRequestId, body, it) }
