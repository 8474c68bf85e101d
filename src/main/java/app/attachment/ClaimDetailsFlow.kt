/*
 * Turns the claim details stream for one claim into ReportLogModel values pushed to a
 * caller-supplied collector. For each details value from the data source, the code parses dates
 * and reads document ids and status codes. It then combines four loader flows through
 * ExtraDataLoader and merges every combined result with the details and the ApplicationModel into
 * one report. The inner combine is collected inside map, so each details value is fully processed
 * before the next is taken.
 */
package app.attachment

import app.claim.model.ApplicationModel
import app.claim.model.ReportLogModel
import app.repository.getClaimDetails
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimResponseV3

/**
 * claimId selects which details are loaded and becomes the report id; claim supplies the
 * description, status, cid and external status, which are not read from the details response.
 */
class ClaimDetailsFlow(
    private val useCase: ClaimDetailsUseCase,
    private val claimId: Int,
    private val claim: ApplicationModel
) {

    /**
     * Ładuje szczegóły reklamacji, identyfikatory dokumentów docDMS, opisy kodów i daty,
     * mapuje je na ReportLogModel i emituje do collectora.
     */
    suspend operator fun invoke(collector: FlowCollector<ReportLogModel>) {
        // Emissions may be null; every field read below then falls back to an empty string, null
        // or an empty list.
        val upstream: Flow<ClaimResponseV3?> = useCase.claimDataSource.getClaimDetails(claimId)

        val mappedFlow = upstream.map { claimDetails ->

            val submittedAt: OffsetDateTime =
                useCase.claimRepository.parseIsoOffsetDateTime(claimDetails?.claimDate ?: "")

            // Data odpowiedzi formatowana tylko, gdy jest niepusta
            var responseDateRaw = ""
            // A null or empty response date leaves dateResponse as an empty string instead of
            // being parsed and formatted.
            if (claimDetails?.responseDate?.isNotEmpty() == true) {
                val responseAt: OffsetDateTime =
                    useCase.claimRepository.parseIsoOffsetDateTime(claimDetails?.responseDate ?: "")
                responseDateRaw =
                    useCase.claimRepository.formatWithPattern(responseAt, "dd.MM.yyyy HH:mm")
            }

            // Documents without a docDMSId are dropped, and a missing document list gives an empty
            // list, so the documents loader always receives a list.
            val docDmsIds = claimDetails?.claimV3Documents
                ?.mapNotNull { it.docDMSId }
                .orEmpty()

            // These codes are captured here and handed to ExtraDataLoader together with the values
            // of the four loader flows.
            val formOfPaymentCode = claimDetails?.requestedFormOfPayment
            val formOfResponseCode = claimDetails?.requestedFormOfResponse
            val claimStatusCode = claimDetails?.claimStatus
            val externalStatusCode = claim.externalStatus

            val pfoFlow = flow(ClaimPfoLoader(useCase))
            val freFlow = flow(ClaimFreLoader(useCase))
            val docsFlow = flow(ClaimDocumentsLoader(useCase, docDmsIds))
            val dictFlow = flow(DictionaryLoader(useCase))

            // With four flows and a transform, combine waits until each flow has emitted once,
            // then calls ExtraDataLoader with the latest four values, and again whenever any of
            // them emits, so one details value can produce several reports.
            combine(
                pfoFlow,
                freFlow,
                docsFlow,
                dictFlow,
                ExtraDataLoader(
                    useCase = useCase,
                    claimStatus = claimStatusCode,
                    externalStatus = externalStatusCode,
                    formOfPayment = formOfPaymentCode,
                    formOfResponse = formOfResponseCode
                )
            ).onEach { extra ->
                val fullName = buildString {
                    append(claimDetails?.claimant?.name)
                    // Name and surname are joined with two spaces between them.
                    append("  ")
                    append(claimDetails?.claimant?.surname)
                }

                // changeResponse is true only for the status code ZWROC; escalateAnnotation is
                // 4975 minus the content length, so 75 characters of content give 4900 and missing
                // content gives 4975.
                val reportLog = ReportLogModel(
                    id = claimId,

                    description = claim.shortDescription,
                    status = claim.status,
                    attachments = extra.claimDocuments,

                    dateRegistered = useCase.claimRepository.formatWithPattern(
                        submittedAt,
                        "dd.MM.yyyy HH:mm"
                    ),
                    registeredContent = claimDetails?.content ?: "",

                    dateResponse = responseDateRaw,
                    response = claimDetails?.response ?: "",
                    changeResponse = claimDetails?.claimStatus == "ZWROC",

                    responseType = extra.claimStatus,
                    responseCode = useCase.claimStatusMapper.mapStatus(claimDetails?.claimStatus ?: ""),

                    cid = claim.cid ?: "",
                    claimType = claimDetails?.claimType ?: "",
                    formOfResponse = extra.formOfResponse,

                    formOfFinish = extra.requestedFormOfPayment,
                    fullName = fullName,

                    address = claimDetails?.claimant?.email ?: "",
                    clientExpectation = claimDetails?.clientExpectation ?: "",

                    externalStatus = claim.externalStatus ?: "",
                    externalStatusDescription = extra.externalStatusDesc,
                    escalateAnnotation = 4975 - (claimDetails?.content?.length ?: 0)
                )

                // Emission suspends until the downstream collector has handled the report.
                collector.emit(reportLog)
            }.catch { e ->
                throw e
            }.collect()
        }
        // Collecting here drives the whole chain; invoke returns only after the upstream completes
        // and every inner combine has finished.
        mappedFlow
            .catch { e ->
                throw e
            }
            .collect()
    }

}
