/*
 * Loads a client's discounts from the server, keeps account flags about expired and unconfirmed
 * discounts up to date, and builds display records for vehicle and rail discounts. syncDiscounts
 * fetches the discounts and the DiscStat dictionary, keeps only entries in the active status, and
 * hands them to updateDiscountFlags, which writes two booleans to userAccountRepository.
 * addDiscount turns one response into a DiscountData and appends it to vehicleDiscounts or
 * railDiscounts, the mutable lists that fetchAndParseDiscount and addPlaceholderDiscounts also
 * read. deleteDiscountWithConsent first cancels the discount consent and only after that update
 * emits does it delete the discount, reporting the outcome through its callback.
 */
package app.discount

import app.claim.model.Consent
import app.coroutines.applyDispatchers
import app.data.discount.DiscountData
import app.data.discount.TransportType
import app.discount2.DiscountRepository
import app.dates.DateUtils2
import app.dates.formatDate
import app.dates.parseDate
import app.dates.startOfDay
import app.instance.UserManager
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.model2.Either
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response
import splash.AccountStepCoroutine

class DiscountDownloader(
    val discountRepository: DiscountRepository,
    val userAccountRepository: UserAccountRepository,
    val dictionaryRepository: DictionaryRepository,
    val dateUtils: DateUtils2,
    val timeRepository: TimeRepository,
    private val consentsRepository: ConsentsRepository,
    private val userManager: UserManager,
    @JvmField val logRepository: LogManager,
) {
    companion object {
        val DISCOUNT_TYPES = listOf("Discount", "Mixed")
    }

    /**
     * Filled only by addDiscount and addPlaceholderDiscounts and never cleared in this class, so
     * entries build up across calls.
     */
    val vehicleDiscounts = arrayListOf<DiscountData>()
    val railDiscounts = arrayListOf<DiscountData>()

    /**
     * A null or empty list sets both flags to false, because `any` on a null list gives null and
     * `== true` turns that into false.
     */
    internal fun updateDiscountFlags(discounts: List<DiscountV4Response?>?) {
        val list = discounts?.filterNotNull()
        val today = dateUtils.startOfDay(timeRepository.currentDate())

        val hasExpired = list?.any {
            // A missing validTo is passed as an empty string, and a date that parseDate cannot
            // read (returns null) never marks the list as expired.
            val valid = dateUtils.parseDate(it.validTo ?: "", "yyyy-MM-dd")
            // The comparison is strict against the start of today, so a validTo that falls on
            // today's start of day does not count as expired.
            valid != null && valid < today
        } == true
        userAccountRepository.setHasExpiredDiscount(hasExpired)

        // Only an explicit false counts, so a discount whose isConfirmed is null does not set the
        // unconfirmed flag.
        val notConfirmed = list?.any { it.isConfirmed == false } == true
        userAccountRepository.setNotConfirmedDiscountDocument(notConfirmed)
    }

    /**
     * Refreshes the account's expired and unconfirmed discount flags (see [syncDiscounts], whose
     * first argument is the client account id), then runs onFinished.
     */
    suspend fun checkDiscounts(onFinished: AccountStepCoroutine, clientAccountId: Int) =
        syncDiscounts(clientAccountId, onFinished)

    /**
     * discountType is passed unchanged to getDiscounts, and every return path, both early and
     * normal, ends by running onFinished.
     */
    suspend fun syncDiscounts(discountType: Int, onFinished: AccountStepCoroutine) {
        // A null or missing result ends the step early through onFinished, and the account flags
        // are left untouched.
        // A failed request counts as a missing result, so onFinished runs once.
        val discounts = discountRepository.getDiscounts(discountType, null)
            .catch { }
            .firstOrNull()
            ?: return onFinished()
        // Only the first entry of the returned list is read, which holds the DiscStat dictionary
        // that was requested.
        val dictionaries = dictionaryRepository.dictionary(listOf("DiscStat"))
            .catch { }
            .firstOrNull()
            ?: return onFinished()
        val statuses = dictionaries[0]

        // The localized code of the "Active" status, if the dictionary provides one
        var statusCode = "Active"
        val statusList = statuses?.embedded?.spoDictionaryValueList?.firstOrNull()
        val statusElement = statusList?.spoElementValues?.firstOrNull { it?.elementCode == statusCode }
        // If the dictionary, its first value list or a matching element is missing, statusCode
        // keeps the literal "Active".
        statusElement?.langElementCode?.let { statusCode = it }
        val sorted = discounts.sortedWith(DiscountIdDescendingComparator<DiscountV4Response?>())
        // Discounts in any other status are dropped, so an expired or unconfirmed discount that is
        // not active leaves both flags false.
        val filtered = sorted.filter { it?.discountStatus == statusCode }
        updateDiscountFlags(ArrayList(filtered.filterNotNull()))
        onFinished()
    }

    /**
     * A null consent or discount is fetched first, and if either is still unavailable the method
     * logs the problem and calls callback(false) without contacting the server.
     */
    suspend fun deleteDiscountWithConsent(
        discountId: Int,
        consent: Consent?,
        discount: DiscountData?,
        callback: (Boolean) -> Unit
    ) {
        val consentOrFetch = consent ?: fetchAndParseConsent()
        val discountOrFetch = discount ?: fetchAndParseDiscount(discountId)

        if (consentOrFetch == null || discountOrFetch == null) {
            logRepository.error("Cannot update discount with consent, data is null", null)
            callback(false)
            return
        }

        // The copy keeps every other consent field and only marks it CANCELED, with its end set to
        // the current time.
        val params = consentOrFetch.copy(
            consentValidityEnd = dateUtils.formatDate(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                timeRepository.currentDate()
            ),
            consentStatus = "CANCELED"
        )

        // -1 is sent as the client id when the account repository emits nothing.
        val selectedClientId = userManager.accountRepository.getClientId().firstOrNull() ?: -1
        // The delete runs inside onEach of the consent update, so it starts once for each emitted
        // update and never runs if the update fails.
        consentsRepository.updateConsent(
            discountId,
            params,
            selectedClientId
        ).onEach {
            discountRepository.deleteDiscount(
                discountId.toString(),
                "Canceled",
                discountOrFetch
            ).onEach {
                // callback(true) fires once for each value the delete flow emits, while a delete
                // error is caught by the inner catch and reported as false.
                callback(true)
            }.applyDispatchers().catch {
                logRepository.error("delete discount error ", null)
                callback(false)
            }.collect()
        }.applyDispatchers().catch {
            logRepository.error("update consent error ", null)
            callback(false)
        }.collect()
    }

    /**
     * Works in two steps: it finds the id of an obligatory consent definition that has a ConsDisc
     * process, then looks for the client's ACTIVE consent with that id.
     */
    private suspend fun fetchAndParseConsent(): Consent? {
        var discountTypeId = 0
        when (val result = consentsRepository.getConsentDefinitions("ConsDisc").first()) {
            is Either.Left -> {
                result.value.body()?._embedded?.consentV2ResourceList?.filterNotNull()?.forEach {
                    if (it.consentObligatory == true && it.spoConsentProcesses?.any { process ->
                            process?.consentProcessType == "ConsDisc"
                        } == true) {
                        // If several definitions match, the last one in the list wins.
                        discountTypeId = it.consentId ?: 0
                    }
                }
            }
            is Either.Right -> {
            }
        }
        var activeConsent: Consent? = null
        // When the definitions request lands in Right, discountTypeId stays 0, so only a client
        // consent with id 0 can match.
        when (val result = consentsRepository.clientConsentsSOR().firstOrNull()) {
            is Either.Left -> {
                activeConsent = result.value?.find {
                    it.consentId == discountTypeId && it.consentStatus == "ACTIVE"
                }
            }
            is Either.Right -> {
            }
            null -> {
            }
        }
        return activeConsent
    }

    /**
     * Downloads only when vehicleDiscounts is empty, so a list that already holds a placeholder or
     * earlier entries is searched as it stands.
     */
    private suspend fun fetchAndParseDiscount(discountType: Int): DiscountData? {
        if (vehicleDiscounts.isEmpty()) {
            val discounts = discountRepository.getDiscounts(discountType, null).firstOrNull()
            discounts?.filterNotNull()?.forEach {
                // Every fetched discount is stored as VEHICLE with an empty tariff profile code
                // and an empty name.
                addDiscount(it, "", "", TransportType.VEHICLE, null)
            }
        }

        // Matches the literal "Active", not the localized code that syncDiscounts resolves, and
        // returns the first match or null.
        return vehicleDiscounts.find {
            it.discountStatus == "Active"
        }
    }

    internal fun addDiscount(discount: DiscountV4Response, tProfileCode: String, discountName: String, transportType: TransportType, documentType: String?) {
        val validTo = discount.validTo
        var formattedDate = ""

        // This is the same strict before-today test as in updateDiscountFlags, with today
        // truncated to midnight in the default time zone, and an unparseable date counts as not
        // expired.
        val isExpired = dateUtils.parseDate(validTo ?: "", "yyyy-MM-dd")?.let { expirationDate ->
            val today = timeRepository.currentDate()
            val currentDate = Calendar.getInstance().apply { time = today }
            currentDate[Calendar.HOUR_OF_DAY] = 0
            currentDate[Calendar.MINUTE] = 0
            currentDate[Calendar.SECOND] = 0
            currentDate[Calendar.MILLISECOND] = 0
            expirationDate < currentDate.time
        } ?: false

        val discountId: Int? = discount.discountId
        val discountPriority: Int? = discount.discountPriority
        val disDescription: String? = discount.disDescription
        val documentTypeCode = discount.documentTypeCode
        val tariffProfileId = discount.tariffProfileId
        val isConfirmed = discount.isConfirmed
        val numberOfDoc = discount.numberOfDoc
        if (validTo?.isNotEmpty() == true) {
            // A null or empty validTo leaves formattedDate as "", while a non-empty value that
            // SimpleDateFormat cannot read throws ParseException out of this method.
            val dataFromApi = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(validTo)
            if (dataFromApi != null) {
                // The date is reformatted from yyyy-MM-dd to dd.MM.yyyy for display.
                formattedDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(dataFromApi)
            }
        }

        val confOperatorIdentifier = discount.confOperatorIdentifier
        val confirmationDate = discount.confirmationDate
        val discountStatus = discount.discountStatus
        val nameOfIssuingAuthority = discount.nameOfIssuAuth

        val discountData = DiscountData(
            discountId = discountId,
            discountName = discountName,
            priority = discountPriority,
            description = disDescription,
            documentTypeCode = documentTypeCode,
            documentType = documentType,
            tProfileCode = tProfileCode,
            tariffProfileId = tariffProfileId,
            isConfirmed = isConfirmed,
            numberOfDoc = numberOfDoc,
            validTo = formattedDate,
            confOperatorIdentifier = confOperatorIdentifier,
            confirmationDate = confirmationDate,
            discountStatus = discountStatus,
            isExpired = isExpired,
            transportType = transportType,
            nameOfIssuAuth = nameOfIssuingAuthority,
        )

        // RAIL and any other non-VEHICLE type go into railDiscounts.
        if (transportType == TransportType.VEHICLE) {
            vehicleDiscounts.add(discountData)
        } else {
            railDiscounts.add(discountData)
        }
    }

    /**
     * Makes sure each list holds at least one entry by adding an all-null record that keeps only
     * its transport type, and leaves lists that are not empty unchanged.
     */
    internal fun addPlaceholderDiscounts() {
        if (vehicleDiscounts.isEmpty()) {
            vehicleDiscounts.add(
                DiscountData(
                    discountId = null,
                    discountName = null,
                    priority = null,
                    description = null,
                    documentTypeCode = null,
                    documentType = null,
                    tProfileCode = null,
                    tariffProfileId = null,
                    isConfirmed = null,
                    numberOfDoc = null,
                    validTo = null,
                    confOperatorIdentifier = null,
                    confirmationDate = null,
                    discountStatus = null,
                    isExpired = null,
                    transportType = TransportType.VEHICLE
                )
            )
        }
        if (railDiscounts.isEmpty()) {
            railDiscounts.add(
                DiscountData(
                    discountId = null,
                    discountName = null,
                    priority = null,
                    description = null,
                    documentTypeCode = null,
                    documentType = null,
                    tProfileCode = null,
                    tariffProfileId = null,
                    isConfirmed = null,
                    numberOfDoc = null,
                    validTo = null,
                    confOperatorIdentifier = null,
                    confirmationDate = null,
                    discountStatus = null,
                    isExpired = null,
                    transportType = TransportType.RAIL
                )
            )
        }
    }
}
