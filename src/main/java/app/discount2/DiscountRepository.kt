/*
 * Wraps the discount endpoints of the SpoApiCac client in cold flows that run on the injected
 * dispatcher. createDiscount builds idempotence data from IdempotenceManager and
 * IdempotenceRepository, sends a POST, and saves the idempotence info before it emits the success
 * body as Left or the parsed error body as Right. deleteDiscount passes a PUT request to
 * ModifyDiscountCoroutine. hasDiscounts fetches discounts through getDiscounts, looks up the
 * active status label in the dictionary, and filters the discounts by status and validity. It
 * stores the outcome with a timestamp in a mutable cache, and later calls within the timeout reuse
 * it.
 */
package app.discount2

import app.data.discount.CacheDiscount
import app.data.discount.DiscountData
import app.dates.DateUtils2
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import json.JsonMapper
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.model2.Either
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.spo.mob.lib.spoapiclient.common.UnprocessableEntityResponse
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPostV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPutV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar
import java.text.SimpleDateFormat
import java.util.Date

import app.dates.formatDate
import app.dates.startOfDay
import app.dates.parseWithAnyPattern
import pl.fenteto.module.network.repository.saveIdempotenceInfo
/**
 * Discount repository.
 *
 */
class DiscountRepository(
    private val idempotenceManager: IdempotenceManager,
    private val idempotenceRepository: IdempotenceRepository,
    private val timeProvider: TimeRepository,
    private val dictionaryRepository: DictionaryRepository,
    private val dateUtils: DateUtils2,
    val logger: LogManager,
    val spoApiCac: SpoApiCac,
    val spoApiTar: SpoApiTar,
    internal val dispatcher: CoroutineDispatcher
) {

    /**
     * Last outcome written by hasDiscounts, with the time it was stored. It is null until the
     * first successful filtering step. Error outcomes are never stored here.
     */
    private var cache: app.data.discount.CacheDiscount? = null

    /**
     * Passed to getOperationResourceGID and replaced by the value its callback reports, so it
     * carries state from one createDiscount call to the next on this instance.
     */
    private var counter: Int = 0
    /**
     * Outcome reported by hasDiscounts: ERROR when fetching or the dictionary step fails,
     * DISCOUNT_EMPTY when no active discount is left after filtering, and DISCOUNT_EXIST
     * otherwise.
     */
    enum class DiscountState {
        ERROR,
        //brak
        DISCOUNT_EMPTY,
        //jest
        DISCOUNT_EXIST
    }

    /**
     * Add Discount.
     *
     * @param accountId Account ID.
     * @param variantId  Variant ID.
     * @param discount Discount data.
     * @return Status.
     */
    fun createDiscount(
        accountId: String?,
        variantId: Int,
        discount: DiscountData
    ): Flow<Either<Void?, UnprocessableEntityResponse?>> = flow<Either<Void?, UnprocessableEntityResponse?>> {

        // The new discount goes one priority above the given one: priority 3 gives 4, and a null
        // priority gives 0.
        val nextPriority = (discount.priority ?: -1) + 1
        val api: SpoApiCac = spoApiCac

        // Without a device id the flow fails here, before any request is sent.
        val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) } ?: throw Exception("Empty deviceId.")

        // The stored "CAC" idempotence record supplies the previous request and caller ids that
        // the new request id and the previous-request header are derived from.
        val idempotence = idempotenceRepository.getIdempotence("CAC")
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val prevRequestId = IdempotenceHelper.previousRequestId(idempotence, idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        val prevOperationSpoGid = idempotence.prevOperationSPOGID
        // The lambda receives the updated counter so the next call continues from it.
        val operationSpoGid: OperationResourceGid = idempotenceManager.getOperationResourceGID("8E3C", prevOperationSpoGid, counter) {
            counter = it
        }

        // validFrom is today's date from timeProvider, formatted as yyyy-MM-dd with the default
        // locale and time zone of SimpleDateFormat.
        val date: Date = timeProvider.currentDate()
        val defaultDatePattern = "yyyy-MM-dd"
        val dateFormat = SimpleDateFormat(defaultDatePattern)
        val dmnValidFrom = dateFormat.format(date)
        // If accountId is null, the !! throws and fails the flow before the call is made.
        val q = api.createDiscountV4(
            DiscountPostV4Request(
                null,
                null,
                false,
                nextPriority,
                discount.description,
                discount.documentIssuer,
                discount.numberOfDoc,
                discount.validTo,
                variantId,
                discount.documentTypeCode,
                discount.tariffProfileId,
                dmnValidFrom,
                operationSpoGid,
                discount.tProfileCode

            ),
            accountId!!,
            deviceId,
            RequestIdFormatter.format(requestId),
            prevRequestId
        )

        // Saved whether or not the call succeeded, so the next request chains from this requestId.
        idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationSpoGid.operationSpoGid)

        // The error body is parsed in every case, but the result is used only in the failure
        // branch.
        val json = JsonMapper().fromJson(
            UnprocessableEntityResponse::class.java,
            q.errorBody()?.string()
        )

        if (q.isSuccessful) emit(Either.Left(q.body())) else emit(Either.Right(json))
    }.flowOn(dispatcher)

    /**
     * Delete Discount.
     *
     * @param accountId Account ID.
     * @param variantId Variant ID.
     * @param discount Discount data.
     * @return Status.
     */
    fun deleteDiscount(
        accountId: String,
        variantId: String?,
        discount: DiscountData
    ): Flow<Unit> = flow {

        // The same date rule as createDiscount, but formatted through dateUtils.
        val date: Date = timeProvider.currentDate()

        val defaultDatePattern = "yyyy-MM-dd"
        val dmnValidfrom = dateUtils.formatDate(defaultDatePattern, date)

        // The inner flow runs ModifyDiscountCoroutine with itself as the collector. Its Booleans
        // are collected and discarded, so Unit is emitted only after the PUT finishes. Any
        // exception from it fails this flow.
        flow<Boolean> {
            ModifyDiscountCoroutine(
                this@DiscountRepository,
                DiscountPutV4Request(
                    discount.confirmationDate,
                    discount.confOperatorIdentifier,
                    discount.isConfirmed ?: false,
                    discount.priority,
                    discount.description,
                    discount.documentIssuer,
                    discount.documentTypeCode,
                    discount.numberOfDoc,
                    dmnValidfrom,
                    variantId
                ),
                accountId,
                discount.discountId.toString(),
                this
            ).run()
        }.flowOn(dispatcher).collect()

        emit(Unit)
    }.flowOn(dispatcher)

    /**
     * Get Discounts.
     *
     * @param accountId Account ID.
     * @param confirmationDate Confirmation date.
     * @return Discounts.
     */
    fun getDiscounts(accountId: Int, confirmationDate: String?):
            Flow<List<DiscountsV4Response.Embedded.DiscountV4Response?>?> = flow {

        // An id of -1 marks a missing login, and the flow fails without a network call.
        if (accountId == -1) {
            throw Exception("User not authorized")
        }

        // confirmationDate is sent as the discountStatus query value.
        val response = spoApiCac.getDiscountsV4(
            accountId.toString(),
            discountStatus = confirmationDate
        )

        when {
            // A 404 is handled like success: whatever body it carries is emitted instead of an
            // error, so callers get a null or a list.
            response.isSuccessful || response.code() == 404 -> {
                emit(response.body()?.embedded?.sPODiscountList)
            }
            else -> {
                // Any other status is turned into an exception, logged and rethrown, which ends
                // the flow with an error.
                val x = ErrorUtils.toException(response)
                logger.error("getDiscounts no discounts", null)
                throw x
            }
        }

    }.flowOn(dispatcher)

    /**
     * Reports through [callback] whether the account has active discounts.
     * A result younger than [cacheTimeout] milliseconds is served from the cache.
     */
    suspend fun hasDiscounts(
        accountId: Int,
        cacheTimeout: Long = 40 * 1000,
        initialDelayMillis: Long = 0,
        callback: (DiscountState, List<DiscountsV4Response.Embedded.DiscountV4Response?>?) -> Unit
    ) {

        delay(initialDelayMillis)

        // Worked example with the default 40000 ms timeout: a result cached 30000 ms ago gives
        // 30000 < 40000, so it is served from the cache. With no cache, lastRun is -1, the
        // difference is huge, and a fresh fetch runs.
        val now = System.currentTimeMillis()
        val lastRun = cache?.lastTime ?: -1

        if (now - lastRun < cacheTimeout) {
            callback(
                cache!!.status,
                cache!!.discounts
            )
            logger.debug("hasDiscounts run from cache", null)
            return
        }

        // For each emitted discount list, the dictionary flow is built and collected inside the
        // map, so the callback fires from within the inner collection.
        getDiscounts(accountId, null).map { content ->

            val dict =
                dictionaryRepository.dictionary(listOf("DiscStat")).map { response ->

                    val activeFilteringVal = (response[0]?.embedded?.sPODictionaryValueList?.firstOrNull()?.spoElementValues?.firstOrNull {
                        // The status compared later is the langElementCode of the dictionary entry
                        // whose elementCode is "Active". The code falls back to "Active" when any
                        // step of that lookup is null.
                        e -> e?.elementCode == "Active"
                    }?.langElementCode ?: "Active")

                    // Sorted by discountId, newest first. isActiveDiscount already rejects nulls,
                    // so filterNotNull only narrows the type.
                    val l = content?.sortedByDescending { i -> i?.discountId }?.filter { e ->
                        isActiveDiscount(e, activeFilteringVal)
                    }?.filterNotNull()

                    if (l == null || l.isEmpty()) {
                        cache = CacheDiscount(DiscountState.DISCOUNT_EMPTY, null, System.currentTimeMillis())
                        callback(DiscountState.DISCOUNT_EMPTY, null)

                    } else {
                        // A copy of the list is cached, so later changes to l do not affect the
                        // cached entry.
                        cache = CacheDiscount(DiscountState.DISCOUNT_EXIST, ArrayList(l), System.currentTimeMillis())
                        callback(DiscountState.DISCOUNT_EXIST, l)

                    }

                }

            // The dictionary step is retried. If it still fails, ERROR is reported and nothing is
            // cached, so the next call fetches again.
            dict.simpleRetryWithHandler().catch {
                logger.error("hasDiscounts error", null)
                callback(DiscountState.ERROR, null)

            }.collect()

        }.simpleRetryWithHandler().catch {
            // Handles failures of getDiscounts itself after its retries, reporting ERROR without
            // touching the cache.
            logger.error("hasDiscounts dict error", null)

            callback(DiscountState.ERROR, null)

        }.collect()
    }

    // A discount is active when its status matches and today lies within its validity range.
    private fun isActiveDiscount(
        discount: DiscountsV4Response.Embedded.DiscountV4Response?,
        status: String
    ): Boolean {
        // A null entry or a status other than the dictionary's active label is never active.
        if (discount == null || discount.discountStatus != status) {
            return false
        }

        val validFromString = discount.validFrom ?: return false

        // Both bounds are compared against the start of today in milliseconds, and each date is
        // parsed by trying every pattern in timeProvider.dateFormatPatterns.
        val now = dateUtils.startOfDay(timeProvider.currentDate()).time
        val parsedValidFromDate = dateUtils.parseWithAnyPattern(
            validFromString, timeProvider.dateFormatPatterns
        )

        // A validFrom that cannot be parsed, or that falls after the start of today, means the
        // discount is not active yet.
        if (parsedValidFromDate == null || parsedValidFromDate.time > now) {
            return false
        }

        // A missing validTo becomes an empty string before parsing. Any validTo that fails to
        // parse counts as open-ended.
        val validToString = discount.validTo ?: ""

        val parsedValidToDate = dateUtils.parseWithAnyPattern(
            validToString, timeProvider.dateFormatPatterns
        )
        // The check is >=, so a validTo equal to the start of today still counts as active.
        if (parsedValidToDate == null || parsedValidToDate.time >= now) {
            return true
        }

        // Only a parsed validTo before the start of today reaches this point, and that marks the
        // discount as expired.
        return false
    }
}
