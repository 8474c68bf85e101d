/*
 * Serializes a claim to JSON with Gson and posts it with the device id, current request id and
 * previous request id, then emits whether the server accepted it. A missing deviceId or
 * prevRequestId, or a request id that converts to null, throws before any request is made.
 */
package app.repository

import app.claim.model.ClaimRequest2
import app.util.toRequestIdString
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId

internal fun ClaimRepository.sendClaim(
		deviceId: String?,
		prevRequestId: String?,
		requestId: RequestId,
		claimRequest: ClaimRequest2?
) = flow {
		if (deviceId == null) throw Exception(" deviceId is null")
		if (prevRequestId == null) throw Exception(" prevRequestId is null")
		val requestIdId = requestId.value.toRequestIdString() ?: throw Exception(" requestId is null")
		val gson = GsonBuilder().create()
		// A null claimRequest is sent as the JSON literal null, not skipped.
		val data = claimRequest?.let { gson.toJsonTree(claimRequest, ClaimRequest2::class.java) } ?: JsonNull.INSTANCE
		val dataString = data.toString()
		val dataBody = dataString
				.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
		val response =
				spoApiCla.createNewClaim(
						requestBody = dataBody,
						deviceId = deviceId,
						requestId = requestIdId,
						prevRequestId = prevRequestId
				)

		// Only the success flag is emitted, so callers cannot tell HTTP failures apart.
		emit(response.isSuccessful)
	}
