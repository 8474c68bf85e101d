package claim

import app.claim.model.ClaimDocument
import app.claim.model.ClaimRequest2
import app.feature.FeatureFlags
import app.instance.UserManager
import app.repository.ClaimRepository
import extensions.normalizeDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ClaimantRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.Document
import repository.SendClaimCoroutine

/*
 * The names under which sendClaim (SendClaimCoroutine.kt) builds and sends a claim: the claim or
 * complaint requests under its argument names, the two senders as flows of their success, and
 * the small helpers it reads.
 */

/**
 * Claims go to the complaints service (CSG) when the DZ complaints feature is on, as the
 * application list then reads complaints from that service; otherwise to the claims API (CLA).
 */
val FeatureFlags.isCsgEnabled: Boolean
    get() = complaintsDzEnabled

/** The device id as the SPO headers carry it, or null when it is blank. */
fun String.normalize(): String? = normalizeDeviceId()

/** The account data of the user: its client id flows. */
val UserManager.userData: UserAccountRepository
    get() = accountRepository

/** A copy of the claim with the given operation id and documents (the others kept). */
fun ClaimRequest2.copy(
    operationResourceGid: OperationResourceGid = this.operationResourceGid,
    claimDocuments: List<ClaimDocument>? = this.claimDocuments,
): ClaimRequest2 = ClaimRequest2(
    content, requestedCompensation, clientExpectation, requestedFormOfResponse, claimant,
    cardNumber, claimDocuments, claimType, operationResourceGid, claimDate,
    requestedFormOfPayment, title, phoneNumber,
)

/** The claim send as a flow of its success. */
fun flow(sender: SendClaimCoroutine): Flow<Boolean> = sender.asFlow()

/**
 * The complaint send as a flow of its success: the service answers an accepted complaint with a
 * body, so a missing body counts as a failure.
 */
fun flow(sender: app.repository.SendComplaintCoroutine): Flow<Boolean> =
    flow<String?> { sender.run(this) }.map { body -> body != null }

/** The complaint sender under the names sendClaim uses (messageSignature is the previous request id). */
fun SendComplaintCoroutine(
    deviceId: String?,
    messageSignature: String?,
    requestId: RequestId,
    claimStateHolder: ClaimRepository,
    request: ComplaintRequest,
): app.repository.SendComplaintCoroutine =
    app.repository.SendComplaintCoroutine(deviceId, messageSignature, requestId, claimStateHolder, request)

/**
 * The complaint under the names of the claim form: the complainant is the claimant, userId the
 * client account and complaintDocuments the documents. The complaints service has no field for an
 * operation id or an eligibility check, so those two are not sent.
 */
fun ComplaintRequest(
    claimDate: String?,
    claimType: String?,
    complainant: ClaimantRequest?,
    userId: Int?,
    clientExpectation: String?,
    content: String?,
    @Suppress("UNUSED_PARAMETER") operationSPOGID: String?,
    complaintDocuments: List<Document>?,
    requestedFormOfPayment: String?,
    requestedFormOfResponse: String?,
    title: String?,
    @Suppress("UNUSED_PARAMETER") innoKarkoEligibilityCheckResult: Any?,
): ComplaintRequest = ComplaintRequest(
    cardNumber = null,
    claimDate = claimDate,
    claimPriority = null,
    claimType = claimType,
    claimant = complainant,
    clientAccountId = userId,
    clientExpectation = clientExpectation,
    content = content,
    documents = complaintDocuments,
    requestedCompensation = null,
    requestedFormOfPayment = requestedFormOfPayment,
    requestedFormOfResponse = requestedFormOfResponse,
    title = title,
    validatorNumber = null,
)

/** The complainant under the names of the claim form (phone, towne). */
fun ClaimantRequest(
    accountNumber: String?,
    apartmentNumber: String?,
    clientId: Int?,
    email: String?,
    idNumber: String?,
    name: String?,
    phone: String?,
    postCode: String?,
    representative: String?,
    street: String?,
    streetNumber: String?,
    surname: String?,
    towne: String?,
): ClaimantRequest = ClaimantRequest(
    accountNumber = accountNumber,
    apartmentNumber = apartmentNumber,
    clientId = clientId,
    email = email,
    idNumber = idNumber,
    name = name,
    phoneNumber = phone,
    postCode = postCode,
    representative = representative,
    street = street,
    streetNumber = streetNumber,
    surname = surname,
    town = towne,
)

/** A complaint document under the names of the claim form; size is in kilobytes. */
fun Document(
    content: String?,
    mimeType: String?,
    size: Int?,
    documentDescription: String?,
    documentName: String?,
    documentType: String?,
): Document = Document(
    content = content,
    docMimeType = mimeType,
    docSize = size,
    documentDescription = documentDescription,
    documentName = documentName,
    documentType = documentType,
    saveTime = null,
    statusMsg = null,
    uploadSystemId = null,
)

/** A claim document under its field names. */
fun ClaimDocument(
    documentName: String,
    content: String,
    operationResourceGID: OperationResourceGid,
    documentType: String?,
    mimeType: String?,
): ClaimDocument = app.claim.model.ClaimDocument(documentName, content, operationResourceGID, documentType, mimeType)

/** Saves the ids of this request for the service, under the names sendClaim uses. */
suspend fun pl.fenteto.module.network.repository.IdempotenceRepository.saveIdempotenceInfo(
    storedIdempotence: IdempotenceService,
    requestId: RequestId,
    operationResourceGID: String,
) {
    val repository = this
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> {
        repository.saveIdempotenceInfo(storedIdempotence, requestId, operationResourceGID, it)
    }
}

/** Stores the counter of the complaints (CSG) operations on the view model (see app.claim.CsgCounterSetter). */
fun CsgCounterSetter(model: pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel): (Int) -> Unit {
    val setter = app.claim.CsgCounterSetter(model)
    return { counter -> setter.invoke(counter) }
}

/** Stores the counter of the claims (CLA) operations on the view model (see app.claim.ClaCounterSetter). */
fun ClaCounterSetter(model: pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel): (Int) -> Unit {
    val setter = app.claim.ClaCounterSetter(model)
    return { counter -> setter.invoke(counter) }
}
