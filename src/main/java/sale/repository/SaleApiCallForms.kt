package sale.repository

import app.sale.ContractWithDepends
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SetOfValidationsRequestV2.Validation.ContractForValidation
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVAddCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVUpdateCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.CorrectionNoteRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.CorrectionNoteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceRequestV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.Invoices
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PersonalInvoiceRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv
import retrofit2.Response

/*
 * The repositories of this package call some API methods, request classes and the idempotence
 * manager with argument names other than the declared ones (the declarations are Java, or name
 * their parameters differently). Each form below takes the names the callers use and passes the
 * values on in the declared order, so the request sent is the one the declaration describes.
 */

/** Operation GID for the next call; the callback receives the new offline receipt counter. */
fun IdempotenceManager.getOperationResourceGID(
    productPrefix: String,
    prevOperationResourceSpoGid: String?,
    offlineReceiptCounter: Int,
    onCounterChange: (Int) -> Unit,
): OperationResourceGid =
    getOperationResourceGID(productPrefix, prevOperationResourceSpoGid, offlineReceiptCounter, onCounterChange)

/**
 * Invoices of a client account, optionally of one transaction. The callers name the two values
 * year and month; GenerateInvoiceContinuation and InvoiceExistChecker pass the client account id
 * first and the transaction id second.
 */
suspend fun SpoApiInv.getInvoices(year: String, month: String?): Response<InvoiceDataResponse> =
    getInvoices(null, year, month, null, null)

suspend fun SpoApiInv.createInvoiceV3(
    deviceId: String,
    idempotenceKey: String,
    previousRequestId: String,
    invoiceRequestV3: InvoiceRequestV3,
): Response<Invoices> = createInvoiceV3(deviceId, idempotenceKey, previousRequestId, invoiceRequestV3)

suspend fun SpoApiInv.createPersonalInvoice(
    deviceId: String,
    idempotenceKey: String,
    previousRequestId: String,
    personalInvoiceRequest: PersonalInvoiceRequest,
): Response<Invoices> = createPersonalInvoice(deviceId, idempotenceKey, previousRequestId, personalInvoiceRequest)

suspend fun SpoApiInv.correctionNote(
    deviceId: String,
    idempotenceKey: String,
    previousRequestId: String,
    correctionNoteRequest: CorrectionNoteRequest,
): Response<CorrectionNoteResponse> = correctionNote(deviceId, idempotenceKey, previousRequestId, correctionNoteRequest)

/** The correction note request, its fields given in declaration order under the callers' names. */
fun CorrectionNoteRequest(
    apartmentNumber: String?,
    buyerNip: String?,
    buyerName: String?,
    correctionDocumentNumber: String,
    correctionIdx: Int,
    firstName: String?,
    idNumber: String?,
    correctionReason: String,
    operationResourceGid: OperationResourceGid?,
    postCode: String,
    street: String?,
    streetNumber: String,
    surname: String?,
    town: String,
): CorrectionNoteRequest = CorrectionNoteRequest(
    apartmentNumber, buyerNip, buyerName, correctionDocumentNumber, correctionIdx, firstName, idNumber,
    correctionReason, operationResourceGid, postCode, street, streetNumber, surname, town
)

/** Ends the card's availability on the given date and marks it inactive, which removes it. */
fun EMVUpdateCardRequest(availabilityEndDate: String): EMVUpdateCardRequest =
    EMVUpdateCardRequest(availabilityEndDate, null, false)

suspend fun SpoApiCac.addEmvcardsforecommerceV2(
    orderId: String,
    device: String,
    requestId: String,
    prevRequestID: String?,
    emvAddCardRequest: EMVAddCardRequest,
): Response<String> = addEmvcardsforecommerceV2(orderId, device, requestId, prevRequestID, emvAddCardRequest)

/** The add-card request, its fields given in declaration order under the callers' names. */
fun EMVAddCardRequest(
    dateAdded: String?,
    assets: String?,
    replacementID: String,
    token: String?,
    cardNumber: String,
    nameOnCard: String?,
    nol: String?,
    expirationMonth: Int?,
    expirationYear: Int?,
    operationResourceGid: OperationResourceGID,
): EMVAddCardRequest = EMVAddCardRequest(
    dateAdded, assets, replacementID, token, cardNumber, nameOnCard, nol, expirationMonth, expirationYear,
    operationResourceGid
)

/** The company that offers the contract. */
val ContractWithDepends.offer: Int?
    get() = offerOfCompany

/** A contract to validate, tied to the sale item filter it was chosen under. */
fun ContractForValidation(
    contractClass: String?,
    contractId: Int?,
    contractType: String?,
    filterId: Int?,
    offer: Int?,
): ContractForValidation = ContractForValidation(contractClass, contractId, contractType, filterId, offer)

/** The current time of the time source (network time once it is known). */
internal fun app.logarchive.TimeRepository.now(): java.util.Date = currentDate()

/** Logs the response under the tag, the argument named as the callers name it. */
internal fun app.logarchive.LogManager.logResponse(response: Response<*>, tag: String) =
    logResponse(response, tag)

/** Logs [throwable] with [message] as an exception, without a tag. */
internal fun app.logarchive.LogManager.logException(message: String, throwable: Throwable) =
    logException(message, null, throwable)
