/*
 * Checks that the device id, previous request id and formatted request id are all present, sends
 * the complaint to the complaint API, and emits the response body, which may be null, to the
 * collector.
 */
package app.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest

class SendComplaintCoroutine(
        private val deviceId: String?,
        private val prevRequestId: String?,
        private val requestId: RequestId,
        private val apiHolder: ClaimRepository,
        private val complaint: ComplaintRequest
) {
    suspend fun run(collector: FlowCollector<String?>) {
        // Any missing id throws before the request is made, so nothing is emitted.
        deviceId ?: throw Exception(" deviceId is null")
        prevRequestId ?: throw Exception(" prevRequestId is null")
        val requestIdValue = ErrorUtils.formatValue(requestId.value) ?: throw Exception(" requestId is null")
        val spoResponse = apiHolder.spoApiCsg.complaint(deviceId, requestIdValue, prevRequestId, complaint)
        collector.emit(spoResponse.body())
    }
}
