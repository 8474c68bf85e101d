package app.attachment

import app.logarchive.TimeRepository
import java.time.OffsetDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/*
 * The forms in which ClaimDetailsFlow reads the claim loaders of this package: each loader's flow,
 * the extra-data step as a combine transform, the report model under its field names, the date
 * helpers of the time source and the status colour.
 */

/** The form-of-payment pairs (description, code); the download only hands on non-null arrays. */
@Suppress("UNCHECKED_CAST")
fun flow(loader: ClaimPfoLoader): Flow<Array<Pair<String?, String?>>> =
    (loader.invoke() as Flow<Array<Pair<String?, String?>>?>).filterNotNull()

/** The form-of-response pairs (description, code). */
@Suppress("UNCHECKED_CAST")
fun flow(loader: ClaimFreLoader): Flow<Array<Pair<String?, String?>>> =
    (loader.invoke() as Flow<Array<Pair<String?, String?>>?>).filterNotNull()

/** The claim's documents, fetched one by one. */
@Suppress("UNCHECKED_CAST")
fun flow(loader: ClaimDocumentsLoader): Flow<List<ClaimDocumentsResponse>> =
    loader.invoke() as Flow<List<ClaimDocumentsResponse>>

/** The status dictionaries ("ClaimOpS", "ClaEStat"). */
@Suppress("UNCHECKED_CAST")
fun flow(loader: DictionaryLoader): Flow<List<DictionaryResponse>> =
    loader.invoke() as Flow<List<DictionaryResponse>>

/**
 * The extra-data step as the transform of combine(payment forms, response forms, documents,
 * dictionaries): it saves the documents and looks up the descriptions of the given codes (see
 * the Java ExtraDataLoader, which takes the dictionaries first).
 */
fun ExtraDataLoader(
    useCase: ClaimDetailsUseCase,
    claimStatus: String?,
    externalStatus: String?,
    formOfPayment: String?,
    formOfResponse: String?,
): suspend (
    Array<Pair<String?, String?>>,
    Array<Pair<String?, String?>>,
    List<ClaimDocumentsResponse>,
    List<DictionaryResponse>,
) -> ClaimDetailsUseCase.ExtraData {
    val loader = app.attachment.ExtraDataLoader(useCase, claimStatus, externalStatus, formOfPayment, formOfResponse, null)
    return { paymentForms, responseForms, documents, dictionaries ->
        suspendCoroutineUninterceptedOrReturn { continuation ->
            loader.invoke(dictionaries, paymentForms, responseForms, documents, continuation)
        }
    }
}

/** The report of one claim under the names the details flow uses for its fields. */
fun ReportLogModel(
    id: Int,
    description: String,
    status: Int,
    attachments: List<String>,
    dateRegistered: String,
    registeredContent: String,
    dateResponse: String,
    response: String,
    changeResponse: Boolean,
    responseType: String,
    responseCode: Int,
    cid: String,
    claimType: String,
    formOfResponse: String,
    formOfFinish: String,
    fullName: String,
    address: String,
    clientExpectation: String,
    externalStatus: String,
    externalStatusDescription: String,
    escalateAnnotation: Int,
): app.claim.model.ReportLogModel = app.claim.model.ReportLogModel(
    id, description, status, attachments, dateRegistered, registeredContent, dateResponse,
    response, changeResponse, responseType, responseCode, cid, claimType, formOfResponse,
    formOfFinish, fullName, address, clientExpectation, externalStatus, externalStatusDescription,
    escalateAnnotation,
)

/** An ISO date-time with offset (TimeRepository.parseIsoOffsetDateTime). */
fun TimeRepository.parseIsoOffsetDateTime(value: String): OffsetDateTime =
    TimeRepository.parseIsoOffsetDateTime(value)

/** The date-time written with a DateTimeFormatter pattern (TimeRepository.formatWithPattern). */
fun TimeRepository.formatWithPattern(dateTime: OffsetDateTime, pattern: String): String =
    TimeRepository.formatWithPattern(dateTime, pattern)

/** Gives the background colour of a claim status row. */
object ClaimStatusMapper {
    /** The status with which a claim is sent back to the client for more information. */
    const val RETURNED = "ZWROC"

    /**
     * A claim returned to the client (it waits for the client) gets the neutral colour, as the
     * waiting status does in the application list; every other status the item background.
     */
    fun mapStatus(statusCode: String): Int =
        if (statusCode == RETURNED) R.color.color_neutral_600 else R.color.item_background
}

/** The status colour mapper of the claim details. */
val ClaimDetailsUseCase.claimStatusMapper: ClaimStatusMapper
    get() = ClaimStatusMapper
