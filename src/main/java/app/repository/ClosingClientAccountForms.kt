package app.repository

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClosingClientAccountRequestV2
import retrofit2.Response

/*
 * The client-account closing request under the names the closing flow uses. The fields are laid
 * out as in the passenger-account closing request: the transaction code is the application code
 * and type, the version code the device series, the source code the device type and the model
 * code the source type.
 */

fun ClosingClientAccountRequestV2(
    sourceAddDate: String?,
    sourceSystem: String?,
    sourceEntry: String?,
    mmmTransactionCode: String?,
    mmmVersionCode: String?,
    mmmSourceCode: String?,
    mmmModelCode: String?,
    operationResourceGID: OperationResourceGID?,
    closingClientAccountExtension: ClosingClientAccountRequestV2.ClosingClientAccount?,
): ClosingClientAccountRequestV2 = ClosingClientAccountRequestV2(
    applicationDesc = sourceSystem,
    applicationDate = sourceAddDate,
    applicationCode = mmmTransactionCode,
    applicationStatus = sourceEntry,
    applicationType = mmmTransactionCode,
    deviceSeries = mmmVersionCode,
    deviceType = mmmSourceCode,
    sourceType = mmmModelCode,
    operationResourceGID = operationResourceGID,
    closingClientAccount = closingClientAccountExtension,
)

/**
 * The account part: contractType is the action (transfer of an anonymous or a personal account),
 * otherKBN the bank account the balance goes to, expiryDate the moment the closing takes effect
 * and clientContractId the business id of the point that redeems the balance.
 */
fun ClosingClientAccount(
    contractType: String?,
    otherKBN: String?,
    clientAccountId: Int?,
    clientContractId: String?,
    clientPassengerId: String?,
    prCompanyId: Int?,
    expiryDate: String?,
): ClosingClientAccountRequestV2.ClosingClientAccount = ClosingClientAccountRequestV2.ClosingClientAccount(
    actionType = contractType,
    bankAccountNumber = otherKBN,
    clientAccountId = clientAccountId,
    companyId = prCompanyId,
    effectiveActionTime = expiryDate,
    passengerAccountId = clientPassengerId,
    pokBusinessIDForRedemption = clientContractId,
)

/** The closing call under the names the closing flow uses. */
suspend fun SpoApiCac.closingClientAccountV2(
    deviceId: String,
    requestId: String,
    previousRequestId: String?,
    dataRequest: ClosingClientAccountRequestV2,
): Response<ResponseBody> = closingClientAccountV2(deviceId, requestId, previousRequestId, dataRequest)
