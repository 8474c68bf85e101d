/*
 * Sends an idempotent create-anonymous-account request and emits the new account id, cut from the
 * response's location header. Device id, request id and previous request id are resolved first,
 * and each one aborts with an IllegalStateException when null or empty. A boolean parameter then
 * chooses between a V3 body that carries the consents and a V1 body that omits them. Both branches
 * build the same timestamps and device data and save idempotence info before calling the API.
 */
package app.repository

import android.os.Build
import app.util.nullIfEmpty
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.saveIdempotenceInfo
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.ClientAccount
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.ClientId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3
import java.util.Calendar
import java.util.Date

suspend fun IdempotentRequestSender.CreateAnonymousAccountCoroutine(
    emitter: FlowCollector<String>,
    regulationId: String,
    consents: List<CreateAnonymousAccountBodyV3.SPOAccountConsent>
) {
    // This record's prevRequestId and callerId are what getRequestId derives the new request id
    // from.
    val idempotence = idempotenceRepository.getIdempotence("CAC2")
    // nullIfEmpty maps an empty id to null, so the elvis operator sends both null and empty ids to
    // error(), which throws IllegalStateException.
    val uuid = idempotenceManager.deviceId?.nullIfEmpty() ?: error("AnonymousAccountRepository DeviceId is null")
    val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId,idempotence.callerId)

    val prevRequestId = getPrevRequestId(idempotence,idempotenceManager)?: error("AnonymousAccountRepository PrevRequestId is null")
    val requestIdValue = requestId.value.nullIfEmpty() ?: error("AnonymousAccountRepository RequestId is null")
    // When true, the V3 body carrying consents is sent; otherwise the V1 body is sent and consents
    // is not used.
    val isOnboardingEnabled = mmmRepository.getParamBoolean("CAAConsents",false)
    val response = if (isOnboardingEnabled) {
        val stepIdempotence = idempotenceRepository.getIdempotence("CAC2")
        // The lambda writes the new counter back to the receiver's counter property, so the next
        // call starts from the updated value.
        val operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E44",
            stepIdempotence.prevOperationSPOGID,
            counter,
            { newCounter -> counter = newCounter }
        )
        // Date 20 years from now
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add keeps the month and clamps the day, so day 29 of February becomes day 28
        // when the target year has no leap day.
        calendar.add(Calendar.YEAR, 20)
        val expirationDate = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", calendar.time)
        // Each Date() is taken separately, so createdAt, updatedAt and registeredAt may differ by
        // a few milliseconds.
        val createdAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val updatedAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val registeredAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Name and model get the same "manufacturer model" text, joined by one space.
        val deviceName = "$manufacturer $model"
        val deviceModel = "$manufacturer $model"
        // This is the numeric API level, such as "34", not the release name.
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = versionProvider.getVersion()
        val restrictions = CreateAnonymousAccountBodyV3.ServiceRestrictions(null)
        val clientData = CreateAnonymousAccountBodyV3.ClientData(
            registeredAt, "Register", null, "MobileAp", 0, null, null, expirationDate,
            null, null, null, null, null, null, restrictions, null,
            deviceName, "Android", deviceModel, osVersion, appVersion
        )
        val subClientId = idempotenceRepository.subClientId
        val anonym = CreateAnonymousAccountBodyV3.AccountAnonym(
            "0", null, regulationId, "IndiPers", "Anonym", true, null, subClientId,
            null, null, clientData, null, consents
        )
        // A missing key throws a plain Exception before anything is saved or sent.
        val deviceType = networkConfig.getValue("cac_api.device_type")
            ?: throw Exception("Missing device type. Check network configuration")
        val cacBody = CreateAnonymousAccountBodyV3(
            null, updatedAt, "OnBoarding", null, createdAt, "Active", "OnBoarAn", "1",
            deviceType, "MPA", operationResourceGId, anonym
        )
        // Saving happens before the network call, so the stored info stays in place even if the
        // call throws.
        idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            cacBody.operationResourceGID.operationSpoGid
        )
        // The uuid, request id and previous request id headers are the same in both branches; only
        // the body type and endpoint differ.
        spoApiCac.createAnonymousAccountV3(uuid, requestIdValue, prevRequestId, cacBody)
    } else {
        val stepIdempotence = idempotenceRepository.getIdempotence("CAC2")
        val operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E44",
            stepIdempotence.prevOperationSPOGID,
            counter,
            { counter = it }
        )
        // Date 20 years from now
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.YEAR, 20)
        val expirationDate = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", calendar.time)
        val createdAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val updatedAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val registeredAt = dateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Date())
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName = "$manufacturer $model"
        val deviceModel = "$manufacturer $model"
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = versionProvider.getVersion()
        val clientId = ClientId(
            registeredAt, 0, "Register", "MobileAp", deviceName, deviceModel,
            "Android", osVersion, expirationDate, appVersion, Any()
        )
        val subClientId = idempotenceRepository.subClientId
        val account = ClientAccount(
            "0", null, null, regulationId, "Anonym", clientId,
            "IndiPers", true, null, subClientId, null
        )
        val deviceType = networkConfig.getValue("cac_api.device_type")
            ?: throw Exception("Missing device type. Check network configuration")

        val cacBody = CreateAnonymousAccountBody(
            null, createdAt, "OnBoarding", updatedAt, null, "Active", "OnBoard",
            account, "1", deviceType, operationResourceGId, "MPA"
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            cacBody.operationResourceGID.operationSpoGid
        )
        spoApiCac.createAnonymousAccountV1(uuid, requestIdValue, prevRequestId, cacBody)
    }
    // This fails when the headers are null or have no location entry.
    val location = response.response.headers?.get("location") ?: error("Location header not found")
    // The search starts at index 6. For "/abcde/XYZ", the slash found is at 6, so spoId is "XYZ".
    // If no slash sits at or after index 6, indexOf returns -1 and substring(0) yields the whole
    // location.
    val separatorIndex = location.indexOf("/", startIndex = 6)
    val spoId = location.substring(startIndex = separatorIndex + 1)
    // Exactly one value is emitted per successful call.
    emitter.emit(spoId)
}
