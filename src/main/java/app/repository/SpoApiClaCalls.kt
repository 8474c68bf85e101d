package app.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimTypesResponse
import retrofit2.Response

/**
 * The claim types call of the Java SpoApiCla in suspending form, under the names the claim flows
 * use: template is the claim category (null for all), hierarchical the isActive filter, page and
 * size the page number and size.
 */
suspend fun SpoApiCla.getClaimTypes(
    template: String?,
    hierarchical: Boolean,
    page: Int?,
    size: Int?
): Response<ClaimTypesResponse> =
    suspendCoroutineUninterceptedOrReturn { getClaimTypes(template, hierarchical, page, size, it) }

/** The new-claim call in suspending form, under the header names the claim flows use. */
suspend fun SpoApiCla.createNewClaim(
    requestBody: okhttp3.RequestBody,
    deviceId: String,
    requestId: String,
    prevRequestId: String,
): Response<okhttp3.ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { createNewClaim(requestBody, deviceId, requestId, prevRequestId, it) }
