package pl.fenteto.module.network.repository

import app.logs.LogImportApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MultipartBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.CreateSwitchIoSessionLinkRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.EmvCardDataByRegIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.SwitchIoSessionLinkResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn.SpoApiMtt
import retrofit2.Response

/*
 * The API interfaces below are Java, so their calls end in an explicit Continuation that Retrofit
 * runs as a Kotlin suspend call. Kotlin code cannot call such a method as a suspend function; each
 * wrapper here hands the caller's continuation to it, so the call suspends exactly as a suspend
 * declaration would and returns the same Response.
 */

suspend fun LogImportApi.importFileLogs(
    logFile: MultipartBody.Part,
    phone: String?,
    deviceSeries: String?,
    deviceTypeCode: String?,
    applicationType: String?,
    deviceId: String?,
    requestId: String?,
    previousRequestId: String?
): Response<Void> = suspendCoroutineUninterceptedOrReturn {
    importFileLogs(logFile, phone, deviceSeries, deviceTypeCode, applicationType, deviceId, requestId, previousRequestId, it)
}

suspend fun SpoApiMtt.createSwitchIoSessionLink(
    request: CreateSwitchIoSessionLinkRequest
): Response<SwitchIoSessionLinkResponse> = suspendCoroutineUninterceptedOrReturn {
    createSwitchIoSessionLink(request, it)
}

suspend fun SpoApiMtt.getEmvCardDataByRegId(
    regId: String
): Response<EmvCardDataByRegIdResponse> = suspendCoroutineUninterceptedOrReturn {
    getEmvCardDataByRegId(regId, it)
}

suspend fun pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf.getEPurseBalance(
    clientAccountId: String
): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse> =
    suspendCoroutineUninterceptedOrReturn { getEPurseBalance(clientAccountId, it) }

suspend fun pl.fenteto.module.network.models.ApiOldSkupModel.token(
    url: String
): Response<pl.fenteto.module.network.models.old_skup.TokenResponse> =
    suspendCoroutineUninterceptedOrReturn { token(url, it) }

suspend fun pl.fenteto.module.network.models.ApiOldSkupModel.clientidstatuses(
    bearer: String,
    uid: String
): Response<pl.fenteto.module.network.models.old_skup.ClientStatusData> =
    suspendCoroutineUninterceptedOrReturn { clientidstatuses(bearer, uid, it) }

suspend fun pl.fenteto.module.network.models.ApiOldSkupModel.clients(
    bearer: String,
    clientId: String
): Response<pl.fenteto.module.network.models.old_skup.ClientData> =
    suspendCoroutineUninterceptedOrReturn { clients(bearer, clientId, it) }
