/*
 * Builds and sends sale requests to the server APIs as cold flows that run on the injected
 * dispatcher. It covers basket pricing (epi), settlement registration for sales and wallet top-ups
 * (trs), and sale status polling and Google Pay sales (epc), plus the list of offered payment
 * methods. The basket response from productForBasketSales is the `sale` input of
 * settlementSaleTransactions. Each idempotent call reads a per-module idempotence record, derives
 * a request id and an operation GID, and persists them via saveIdempotenceInfo. The retry counters
 * are instance state shared by every call on this repository. A failing call logs its details and
 * throws, so collectors see errors as flow exceptions.
 */
package sale.repository

import app.logarchive.logError
import android.content.Context
import quamedex.utils.ProductDurations
import quamedex.utils.DurationUpdater as ValidityPeriodCalculator
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.config.loader.PropertiesReader
import app.dates.DateUtils2
import app.dates.formatDate
import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.sale.ProfileDao
import extensions.errorMessage
import extensions.hash
import extensions.toError
import app.feature.FeatureFlags
import idempotency.asHeader
import idempotency.previousRequestId
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import logging.logThrowable
import model.ClockSource
import okhttp3.ResponseBody
import app.transactions2.BuyParams
import app.transactions2.ProductsDiscount
import app.transactions2.GooglePaymentInfo
import app.transactions2.PayMethodType
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleRequestV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import app.model2.Either
import retrofit2.Response
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import app.location.EncryptedPrefsStore
import text.leftPad
import app.instance.UserManager
import app.domain.WalletTransactionRepository

/**
 * Every collaborator is injected. bluetoothManager is read only through getProperty for sale and
 * device keys, and coroutineScope is the dispatcher that each returned flow runs on via flowOn.
 */
class BuyRepository(
    context: Context,
    val idempotenceManager: IdempotenceManager,
    val idempotenceRepository: IdempotenceRepository,
    private val bluetoothManager: PropertiesReader,
    private val userAccountRepository: UserAccountRepository,
    private val buyUtils: ProductDurations,
    private val storageManager: EncryptedPrefsStore,
    val userManager: UserManager,
    private val transactionRepository: WalletTransactionRepository,
    private val featureManager: FeatureFlags,
    private val timeRepository: TimeRepository,
    private val mmmRepository: MMMRepository,
    private val gitRepository: GitRepository,
    val spoApiEpc: SpoApiEpc,
    private val spoApiTrs: SpoApiTrs,
    private val spoApiEpi: SpoApiEpi,
    val spoApiCac: SpoApiCac,
    val coroutineScope: CoroutineDispatcher,
    private val dateFormatter: DateUtils2,
    val logRepository: LogManager,
    private val saleDao: ProfileDao

) {
    /**
     * Attempt counter for basket requests. getOperationResourceGID receives it and writes the new
     * value back through its callback, so it persists across calls on this instance.
     */
    var basketRetryCount: Int = 0
    /**
     * Same role for settlement requests. settlementSaleTransactions and addAmountToWallet both
     * read and update it, so the two calls share one count.
     */
    var settlementRetryCount: Int = 0
    var paymentRetryCount: Int = 0

    /** The operation counter of card debits (cardSale), written back through increaseEmvDebit. */
    var lastErrorCode: Int = 0

    /**
     * Assigns value to lastErrorCode, replacing the stored number rather than adding to it.
     */
    fun increaseEmvDebit(value: Int) {
        lastErrorCode = value
    }

    /**
     * Computed once at construction, so a null device id makes the constructor throw. The hash is
     * the first argument of each basket and settlement request.
     */
    val deviceIdHash: String =
        (idempotenceManager.getDeviceId()?.hash() ?: throw Exception("Empty deviceId."))

    /**
     * Builds one basket-pricing request with a product entry per passenger profile, computing the
     * validity window from info and item3. It emits the response only when it is successful with a
     * non-empty body; any other outcome is logged and thrown. Nothing runs until the flow is
     * collected.
     */
    fun productForBasketSales(
        product: ClockSource, item2: ContractDescriptions?, info: ContractWithDepends?,
        item3: BuyParams?, addParameterList: Pair<String, String>?
    ): Flow<Response<ProductForBasketResponseV3>> = flow<Response<ProductForBasketResponseV3>> {
        // Idempotence state is kept per API module, here "epi". The previous request id is
        // required, and its absence fails the flow before any network call.
        val idempotence = idempotenceRepository.getIdempotence("epi")
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val prevRequestId = idempotence.previousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        // The GID prefix and basketRetryCount go in, and the lambda stores the count the manager
        // hands back.
        val operationResourceGID = idempotenceManager.getOperationResourceGID(
            "88BA",
            idempotence.prevOperationSPOGID, basketRetryCount
        ) { basketRetryCount = it }

        // Validity period of the product, derived from the contract rules
        val validTo = Ref.ObjectRef<OffsetDateTime?>()
        // Long-term handling (end of day, optional start normalisation) applies only to contract
        // types "LongTerm" and "Package". A null info or type leaves it false.
        val isLongTerm = Ref.BooleanRef()
        if (info != null) {
            val type = info.type
            if (type != null) {
                isLongTerm.element = type == "LongTerm" || type == "Package"
            }
        }
        // Defaults to true. Only the period calculator below can turn it off, and it is read only
        // for long-term products.
        val normalizeStart = Ref.BooleanRef()
        normalizeStart.element = true
        // Starts false and is passed only to the period calculator, so only that path can pull the
        // end back a day.
        val dayBefore = Ref.BooleanRef()
        val start = Ref.ObjectRef<OffsetDateTime?>()
        // Mode "2" starts now and mode "4" has no start. Any other mode, or a null info, uses the
        // start date chosen in item3 and falls back to now.
        start.element = when (info?.validityMode) {
            "2" -> buyUtils.timeRepository.nowOffsetDateTime()
            "4" -> null
            else -> item3?.startDate ?: buyUtils.timeRepository.nowOffsetDateTime()
        }
        // validFrom and periodEnd both begin at the start. Only validFrom is passed through
        // normalize; periodEnd keeps the raw time.
        val validFrom = Ref.ObjectRef<OffsetDateTime?>()
        validFrom.element = start.element
        val periodEnd = Ref.ObjectRef<OffsetDateTime?>()
        periodEnd.element = start.element
        start.element?.let { validFrom.element = buyUtils.timeRepository.normalize(it) }

        // Fixed seasonal window, used only when all four day and month fields are present. The
        // month is set before the day, and a value that does not parse as an integer leaves that
        // part unchanged. Example: start month 10, day 1 and end month 3, day 31 put validFrom
        // after the end within one year, so the end moves one year on.
        if (info?.startDay != null && info.startMonth != null && info.endDay != null && info.endMonth != null) {
            info.startMonth?.toIntOrNull()?.let { month -> validFrom.element = validFrom.element?.withMonth(month) }
            info.startDay?.toIntOrNull()?.let { day -> validFrom.element = validFrom.element?.withDayOfMonth(day) }
            start.element = validFrom.element
            info.endMonth?.toIntOrNull()?.let { month -> periodEnd.element = periodEnd.element?.withMonth(month) }
            info.endDay?.toIntOrNull()?.let { day -> periodEnd.element = periodEnd.element?.withDayOfMonth(day) }
            validTo.element = periodEnd.element
            if (validFrom.element?.isAfter(periodEnd.element) == true) {
                val nextYear = periodEnd.element?.plusYears(1L)
                periodEnd.element = nextYear
                validTo.element = nextYear
            }
        } else if (start.element != null && info?.periodUnit != null && info.periodLength != null &&
            buyUtils.periods.containsKey(info.periodUnit)
        ) {
            val length = info.periodLength
            val from = start.element
            // The calculator gets the Ref holders themselves, so it can rewrite validFrom,
            // periodEnd, validTo, start and the three flags in place for the steps below.
            val calculator = ValidityPeriodCalculator(
                validFrom, info, periodEnd, validTo, normalizeStart, isLongTerm, dayBefore, buyUtils, start
            )
            if (length != null && from != null) {
                calculator.invoke(length, from)
            }
        }

        // dayBefore pulls the end back one day. For code "601" with period unit "80" the time is also
        // set to 23:59:59.
        if (dayBefore.element) {
            // Only contract code "601" with period unit "80" is also pinned to 23:59:59. Other
            // products just lose a day and keep their time.
            validTo.element = if (info?.code == "601" && info.periodUnit == "80") {
                validTo.element?.minusDays(1L)?.withHour(23)?.withMinute(59)?.withSecond(59)
            } else {
                validTo.element?.minusDays(1L)
            }
        }
        // The cap compares periodEnd, not validTo, with maxValidTo. When periodEnd is later,
        // validTo becomes the limit itself; otherwise validTo stays as computed.
        info?.maxValidTo?.let { value ->
            val limit = buyUtils.timeRepository.parse(value)
            validTo.element = if (periodEnd.element?.isAfter(limit) == true) limit else validTo.element
        }
        // A minValidFrom later than validFrom moves start, which is the value that gets formatted.
        // validFrom itself is left as is.
        info?.minValidFrom?.let { value ->
            val limit = buyUtils.timeRepository.parse(value)
            if (validFrom.element?.isBefore(limit) == true) {
                start.element = limit
            }
        }

        // Long-term products end at the last instant of validTo's local day at the repository
        // offset. Others end one second before validTo, so an end at 00:00:00 becomes 23:59:59 of
        // the previous day.
        val end: OffsetDateTime?
        if (isLongTerm.element) {
            // Requires a non-null start. Normalisation is skipped only if the calculator cleared
            // normalizeStart.
            start.element =
                if (normalizeStart.element) buyUtils.timeRepository.normalize(start.element!!) else start.element
            val zoneOffset = buyUtils.timeRepository.zoneOffset
            end = validTo.element!!.toLocalDateTime().toLocalDate().atTime(LocalTime.MAX).atOffset(zoneOffset)
        } else {
            end = validTo.element?.minusSeconds(1L)
        }
        validTo.element = end
        // Rebuilding from year down to second drops sub-second parts, so the LocalTime.MAX end
        // 23:59:59.999999999 becomes 23:59:59. The offset comes from offsetFor at that local time,
        // not from the offset end carried.
        val endLocal = end?.toLocalDateTime()!!
        val offset = buyUtils.timeRepository.offsetFor(endLocal)
        validTo.element = OffsetDateTime.of(
            LocalDateTime.of(
                endLocal.year, endLocal.month, endLocal.dayOfMonth,
                endLocal.hour, endLocal.minute, endLocal.second
            ),
            offset
        )
        // Both bounds are formatted by timeRepository, and start must be non-null by now or the
        // assertion throws.
        val validity = ProductDurations.ValidityDates(
            buyUtils.timeRepository.format(start.element!!),
            buyUtils.timeRepository.format(validTo.element!!)
        )

        // Only provider types 1 and 2 send a client id token. Every other profile, including a
        // missing one, sends null.
        val providerType = userManager.profileRepository.getProfile()?.providerType
        val clientIdToken = if (providerType == 1 || providerType == 2) {
            userAccountRepository.getClientIdToken().firstOrNull()
        } else {
            null
        }
        // The token is masked in the log, and only its presence is recorded.
        logRepository.debug("clientIdToken: " + (if (clientIdToken == null) "null" else "***"), null)

        // Restriction sources in order: those chosen in item3 (numbered by list position, missing
        // code as "-1"), then the contract's stored ones (missing code "", order -1, value ""),
        // else none.
        val contractRestrictions = saleDao.getServiceRestrictions(product.contractId)
        val selectedRestrictions = item3?.serviceRestrictions
        val serviceRestrictions: List<ProductForBasketRequestV3.Product.SetOfServiceRestriction.ServiceRestriction> =
            if (!selectedRestrictions.isNullOrEmpty()) {
                selectedRestrictions.mapIndexed { index, restriction ->
                    ProductForBasketRequestV3.Product.SetOfServiceRestriction.ServiceRestriction(
                        restriction.code ?: "-1", index, restriction.value
                    )
                }
            } else if (!contractRestrictions.isNullOrEmpty()) {
                contractRestrictions.map { restriction ->
                    ProductForBasketRequestV3.Product.SetOfServiceRestriction.ServiceRestriction(
                        restriction.code ?: "", restriction.order ?: -1, restriction.value ?: ""
                    )
                }
            } else {
                emptyList()
            }

        // The main profile is always the first entry, even when null. A call without item3
        // therefore still yields one product with passenger count 0, profile code "0" and sale
        // item -1.
        val profiles = ArrayList<ProductsDiscount?>()
        profiles.add(item3?.profile)
        item3?.additionalProfiles?.let { additionalProfiles ->
            for (profile in additionalProfiles) {
                profiles.add(profile)
            }
        }

        // Starts from item3's parameters and appends the ride fields. createAdditionalParameter
        // drops null or empty values, and this one list is shared by every product entry.
        val additionalParameters: MutableList<ProductForBasketRequestV3.Product.AdditionalParameter> =
            item3?.additionalParameters?.toMutableList() ?: ArrayList()
        item3?.ride?.let { ride ->
            createAdditionalParameter("TMeanCod", ride.transportMeanCode)?.let { additionalParameters.add(it) }
            createAdditionalParameter("routeDescription", ride.routeDescription)?.let { additionalParameters.add(it) }
            createAdditionalParameter("stopCode", ride.stopCode)?.let { additionalParameters.add(it) }
            createAdditionalParameter("vehicleCode", ride.vehicleCode)?.let { additionalParameters.add(it) }
            createAdditionalParameter("lineCode", ride.lineCode)?.let { additionalParameters.add(it) }
            ride.stopId?.let { stopId ->
                createAdditionalParameter("stopId", stopId.toString())?.let { additionalParameters.add(it) }
            }
            ride.rideId?.let { rideId ->
                createAdditionalParameter("rideId", rideId.toString())?.let { additionalParameters.add(it) }
            }
            ride.lastStop?.let { lastStop ->
                createAdditionalParameter("lastStop", lastStop)?.let { additionalParameters.add(it) }
            }
            ride.etimeCourse?.let { etimeCourse ->
                createAdditionalParameter("etimeCourse", etimeCourse)?.let { additionalParameters.add(it) }
            }
        }

        // A station from addParameterList wins over item3's start stop. The end station comes only
        // from addParameterList, whose presence also sets train type "Train".
        val startStation: String? = addParameterList?.first ?: item3?.startStop
        val endStation = addParameterList?.second

        val products = ArrayList<ProductForBasketRequestV3.Product>()
        for (profile in profiles) {
            val contractId = product.contractId
            val description = item2?.description ?: ""
            val zoneFrom = info?.zoneFrom
            val zoneTo = info?.zoneTo
            val passengerCount = profile?.passengerCount ?: 0
            val profileCode = profile?.profileCode ?: "0"
            val rideId = item3?.ride?.rideId?.toString()
            // endStop prefers the end stop chosen in item3 over the ride destination.
            val endStop = item3?.endStop ?: item3?.ride?.destination
            val details = ProductForBasketRequestV3.Product.ProductTypeDetails(
                endStation, "BusStop", item3?.carrierCode, startStation, rideId, null,
                validity.to, endStop, validity.from
            )
            val restriction = ProductForBasketRequestV3.Product.SetOfServiceRestriction(serviceRestrictions)
            val trainType = if (addParameterList == null) null else "Train"
            val saleItemId = profile?.saleItemId ?: -1
            // Fetched on every loop pass, once per profile.
            val clientAccountId = userAccountRepository.fetchClientAccountId()
            val client = ProductForBasketRequestV3.Product.ClientIdIdForProduct(
                null, null, "MobileAp", clientIdToken, null, null, clientAccountId
            )
            products.add(
                ProductForBasketRequestV3.Product(
                    "Sold", profileCode, null, null, "Trans", contractId, description, null, null, trainType,
                    "Trans", null, zoneFrom, zoneTo, saleItemId, passengerCount, "0", 0, validity.from,
                    additionalParameters, details, restriction, profile?.reliefName, client, false, null, "TAR"
                )
            )
        }

        // Registration time comes from timeRepository, formatted with the shared pattern. A
        // missing distributor code property throws on the !!.
        val registrationDate = dateFormatter.formatDate(ISO_DATE_FORMAT, timeRepository.currentDate())
        val distributorCode = bluetoothManager.getProperty("sale.product_distributor_code")!!
        val deviceType = getDeviceType()
        val request = ProductForBasketRequestV3(
            "0", "0", registrationDate, distributorCode, deviceType, "1",
            operationResourceGID, "OnliSale", products
        )

        // The device hash, the request id header and the previous id travel alongside the body.
        val response = spoApiEpi.productForBasketSalesV3(deviceIdHash, requestId.asHeader(), prevRequestId, request)

        // Idempotence is recorded after the call returns, whatever its status. An exception thrown
        // by the call itself skips this save.
        idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationResourceGID.operationSpoGid)
        logRepository.logResponse(response, TAG)

        // A 2xx response with an empty body counts as failure too.
        if (response.isSuccessful && !response.body().isNullOrEmpty()) {
            emit(response)
            return@flow
        }

        // Only the first product's price and parameter values go into the error context.
        val salePrice = request.products?.firstOrNull()?.salePrice
        val paramsValue = request.products?.firstOrNull()?.additionalParameters
            ?.map { it?.parameterValue }
            ?.joinToString(",")
            ?: "no params"

        val exceptionMessage = mapOf(
            "contractId" to product.contractId.toString(),
            "saleItemId" to product.saleItemId.toString(),
            "salePrice" to salePrice.toString(),
            "paramsValue" to paramsValue,
            "requestId" to requestId.asHeader()
        )
        // The parsed server error is logged, but collectors receive a generic exception without
        // it.
        logRepository.logError(
            response.toError(),
            String().errorMessage(this@BuyRepository.javaClass.simpleName, "productForBasketSales"),
            exceptionMessage,
        )
        throw Exception("Product for basket request fail")
    }.flowOn(coroutineScope)

    /**
     * Registers a sale in the settlement API with one transaction per basket item, plus a summary
     * transaction when there is more than one. sale is the basket response from
     * productForBasketSales. paymentPrepareStep switches the payment type, the merchant number and
     * the summary amount.
     */
    fun settlementSaleTransactions(
        product: ClockSource,
        sale: ProductForBasketResponseV3?, item2: ContractDescriptions?,
        info: ContractWithDepends?, paymentPrepareStep: Boolean = false,
        item3: BuyParams?
    ): Flow<Response<SettlementSaleTransResponseV5>> = flow<Response<SettlementSaleTransResponseV5>> {
        // Uses the "trs" idempotence record and the settlement counter. Unlike the basket call,
        // the idempotence info is saved before the request is sent.
        val idempotence = idempotenceRepository.getIdempotence("trs")
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val prevRequestId = idempotence.previousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        val operationResourceGID = idempotenceManager.getOperationResourceGID(
            "827B",
            idempotence.prevOperationSPOGID, settlementRetryCount
        ) { settlementRetryCount = it }

        idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationResourceGID.operationSpoGid)

        // One item gives Single/Single. Several items, and also a null sale, give Detailed and
        // Basket, and a null sale sends no transactions.
        val saleType = if (sale?.size == 1) "Single" else "Detailed"
        val orderType = if (sale?.size == 1) "Single" else "Basket"

        val saleTransactions: MutableList<SettlementSaleTransBodyRequestV5.SaleTransaction> =
            ArrayList<SettlementSaleTransBodyRequestV5.SaleTransaction>()
        // Shared by the request and by a single-item sale, while basket items each draw their own
        // id.
        val mobileTransactionId = gitRepository.generateGit()
        sale?.forEach { saleProduct ->
            val validFrom = formatValidDate(saleProduct.productTypeDetails?.validFrom)
            val validTo = formatValidDate(saleProduct.productTypeDetails?.validTo)
            // each item of a basket gets its own transaction id
            val itemTransactionId = if (sale.size > 1) gitRepository.generateGit() else mobileTransactionId
            val prCompanyId = getPrCompanyId()
            // The prepare step marks a transaction as "EPurseNe" and a normal sale as "Ecommerc".
            val paymentType = if (paymentPrepareStep) "EPurseNe" else "Ecommerc"
            val createdDate = dateFormatter.formatDate(ISO_DATE_FORMAT, timeRepository.currentDate())
            val deviceType = getDeviceType()
            val salePrice = saleProduct.salePrice ?: 0
            val tariffId = product.tariffId
            // reliefId is matched by profile code against the item's client profile code, falling
            // back to the main profile.
            val reliefId = item3?.additionalProfiles
                ?.firstOrNull { it.profileCode == saleProduct.clientProfileCode }
                ?.reliefId
                ?: item3?.profile?.reliefId
            val clientAccountId = userAccountRepository.fetchClientAccountId()
            val clientIdToken = userAccountRepository.getClientIdToken().firstOrNull()
            val clientIdForSale = SettlementSaleTransBodyRequestV5.ClientIdForSale(
                null, null, clientAccountId, null, null, clientIdToken ?: "", "MobileAp", null
            )
            val contractId = product.contractId
            // saleItemId and reliefName are matched by sale item id instead. A match yields the
            // item's own id; otherwise the main profile's value is used.
            val saleItemId = item3?.additionalProfiles
                ?.firstOrNull { it.saleItemId == saleProduct.saleItemId }
                ?.saleItemId
                ?: item3?.profile?.saleItemId
            // A present tariffCode must be numeric, or toInt throws NumberFormatException.
            val tariffCode = product.tariffCode?.toInt()
            val contract = SettlementSaleTransBodyRequestV5.ContractForTransaction(
                info?.contractCode, item2?.typeCode, info?.type, contractId, saleItemId, tariffCode,
                product.contractName
            )
            // Each transaction carries exactly one article describing its basket item.
            val articles = listOf(
                SettlementSaleTransBodyRequestV5.Article(
                    product.contractId, saleProduct.productDescription, saleProduct.salePrice, null,
                    saleProduct.codedPGID, null
                )
            )
            val reliefName = item3?.additionalProfiles
                ?.firstOrNull { it.saleItemId == saleProduct.saleItemId }
                ?.reliefName
                ?: item3?.profile?.reliefName
            saleTransactions.add(
                SettlementSaleTransBodyRequestV5.SaleTransaction(
                    null, null, null, prCompanyId, 1, 0, 0, paymentPrepareStep, null, null,
                    null, 0, paymentType, null, null, null, null, null, createdDate, null,
                    "Sale", null, null, null, null, null, itemTransactionId, "0", null, validFrom,
                    validTo, null, null, null, salePrice, tariffId, null, null, null, null,
                    null, reliefId, null, null, reliefName, null, saleType, null, null, null,
                    "1", null, deviceType, articles, contract, clientIdForSale, null, null
                )
            )
        }

        // a basket is closed with a summary transaction
        if (saleTransactions.size > 1) {
            // Sums the item amounts, counting null as 0: items of 300 and 450 give a summary of
            // 750. The summary has its own id, sale type "Basket", no articles and no contract,
            // and it is appended after the items.
            val totalAmount = saleTransactions.sumOf { it.amount ?: 0 }
            val summaryTransactionId = gitRepository.generateGit()
            val prCompanyId = getPrCompanyId()
            val paymentType = if (paymentPrepareStep) "EPurseNe" else "Ecommerc"
            val createdDate = dateFormatter.formatDate(ISO_DATE_FORMAT, timeRepository.currentDate())
            val deviceType = getDeviceType()
            val clientAccountId = userAccountRepository.fetchClientAccountId()
            val clientIdToken = userAccountRepository.getClientIdToken().firstOrNull()
            val clientIdForSale = SettlementSaleTransBodyRequestV5.ClientIdForSale(
                null, null, clientAccountId, null, null, clientIdToken ?: "", "MobileAp", null
            )
            saleTransactions.add(
                SettlementSaleTransBodyRequestV5.SaleTransaction(
                    null, null, null, prCompanyId, 1, 0, 0, paymentPrepareStep, null, null,
                    null, 0, paymentType, null, null, null, null, null, createdDate, null,
                    "Sale", null, null, null, null, null, summaryTransactionId, "0", null, null,
                    null, null, null, null, totalAmount, 0, null, null, null, null,
                    null, 0, null, null, null, null, "Basket", null, null, null,
                    "1", null, deviceType, emptyList(), null, clientIdForSale, null, null
                )
            )
        }

        val gid = SettlementSaleTransBodyRequestV5.OperationResourceGID(
            operationResourceGID.operationSpoGid,
            operationResourceGID.prevOperationSpoGid
        )
        // In the prepare step the merchant number is "0" and the summary amount is the wallet
        // total. Otherwise the merchant number property must exist and no summary amount is sent.
        val merchantNumber = if (paymentPrepareStep) "0" else bluetoothManager.getProperty("sale.merchant_number")!!
        val summaryAmount = if (paymentPrepareStep) getTransactionTotal() else null

        val request = SettlementSaleTransBodyRequestV5(
            merchantNumber, mobileTransactionId, "Register", orderType, summaryAmount, null, gid, null,
            saleTransactions
        )

        val response = spoApiTrs.settlementSaleTransactionsV5(
            deviceIdHash,
            requestId.asHeader(),
            prevRequestId,
            request
        )

        logRepository.logResponse(response, TAG)

        // Unlike the basket call, the parsed error itself is thrown after logging. The context
        // describes only the first transaction.
        if (!response.isSuccessful) {
            val globalError = response.toError()
            val errorPaymentType = request.saleTransactions?.firstOrNull()?.paymentType ?: "no paymentype"
            val errorSaleType = request.saleTransactions?.firstOrNull()?.saleType ?: "no saletype"
            val errorValidFrom = request.saleTransactions?.firstOrNull()?.validFrom ?: "no validFrom"
            val errorValidTo = request.saleTransactions?.firstOrNull()?.validTo ?: "no validTo"
            val exceptionMessage = mapOf(
                "paymentType" to errorPaymentType,
                "saleType" to errorSaleType,
                "validFrom" to errorValidFrom,
                "validTo" to errorValidTo,
                "requestId" to requestId.asHeader()
            )
            logRepository.logError(
                globalError,
                String().errorMessage(
                    this@BuyRepository.javaClass.simpleName,
                    "settlementSaleTransactions SettlementSaleTransactions for basket request fail"
                ),
                exceptionMessage
            )
            throw globalError
        }
        emit(response)
    }.flowOn(coroutineScope)

    /**
     * Delegates to cardSale, passing arguments in the order cardData, pin, listNumber, amount, and
     * moves the flow to coroutineScope.
     */
    fun chargeWallet(cardData: String, amount: Int, listNumber: Int, pin: Int) =
        cardSale(cardData, pin, listNumber, amount).flowOn(coroutineScope)

    /**
     * Tops up the wallet with one "TopUp" transaction of amount. It uses the same settlement
     * endpoint, GID prefix and settlementRetryCount as settlementSaleTransactions. The request's
     * summary amount is always the wallet total from getTransactionTotal, independent of amount.
     */
    fun addAmountToWallet(amount: Int): Flow<Response<SettlementSaleTransResponseV5>> = flow<Response<SettlementSaleTransResponseV5>> {
        val idempotence = idempotenceRepository.getIdempotence("trs")
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val prevRequestId = idempotence.previousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        val operationResourceGID = idempotenceManager.getOperationResourceGID(
            "827B",
            idempotence.prevOperationSPOGID, settlementRetryCount
        ) { settlementRetryCount = it }

        idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationResourceGID.operationSpoGid)

        val mobileTransactionId = gitRepository.generateGit()
        val gid = SettlementSaleTransBodyRequestV5.OperationResourceGID(
            operationResourceGID.operationSpoGid,
            operationResourceGID.prevOperationSpoGid
        )
        val merchantNumber = bluetoothManager.getProperty("sale.merchant_number")!!
        val saleTransactionsSummaryAmount = getTransactionTotal()
        val prCompanyId = getPrCompanyId()
        // The creation time here uses a SimpleDateFormat with the device default locale and time
        // zone instead of dateFormatter.
        val createDate = SimpleDateFormat(ISO_DATE_FORMAT).format(timeRepository.currentDate())
        val deviceType = getDeviceType()
        val clientAccountId = userAccountRepository.fetchClientAccountId()
        val clientIdToken = userAccountRepository.getClientIdToken().firstOrNull()

        val clientIdForSale = SettlementSaleTransBodyRequestV5.ClientIdForSale(
            null, null, clientAccountId, null, null, clientIdToken ?: "", "MobileAp", null
        )
        val saleTransactions = listOf(
            SettlementSaleTransBodyRequestV5.SaleTransaction(
                null, null, null, prCompanyId, 1, null, null, false, null, null,
                null, 0, "Ecommerc", null, null, null, null, null, createDate, null,
                "TopUp", null, null, null, null, null, mobileTransactionId, "0", null, null,
                null, null, null, null, amount, null, null, null, null, null,
                null, 0, null, null, null, null, "Single", null, null, null,
                "1", null, deviceType, null, null, clientIdForSale, null, null
            )
        )
        val body = SettlementSaleTransBodyRequestV5(
            merchantNumber, mobileTransactionId, "Register", "Single", saleTransactionsSummaryAmount, null, gid, null,
            saleTransactions
        )

        val response =
            spoApiTrs.settlementSaleTransactionsV5(deviceIdHash, requestId.asHeader(), prevRequestId, body)
        logRepository.logResponse(response, TAG)

        // Failure logs the payment type with the request id and rethrows the parsed error.
        if (!response.isSuccessful) {
            val globalError = response.toError()
            val paymentType = body.saleTransactions?.firstOrNull()?.paymentType ?: "no paymentType"
            val exceptionMessage = mapOf(
                "paymentType" to paymentType,
                "requestId" to requestId.asHeader()
            )

            logRepository.logError(
                globalError,
                String().errorMessage(
                    this@BuyRepository.javaClass.simpleName,
                    "addAmountToWallet SettlementSaleTransactions for charge wallet request fail"
                ),
                exceptionMessage,
            )
            throw globalError
        }
        emit(response)
    }.flowOn(coroutineScope)

    /**
     * Polls the sale status and emits Left(true) once the sale is performed or cleared, or Right
     * with NOT_FOUND or ERROR. The !! on each argument throws inside the flow, so a null argument
     * goes through the retry path like any other failure.
     */
    fun saleInfoV4(
        saleId: Int?,
        saleCardId: Int?,
        contractDate: String?
    ): Flow<Either<Boolean, StatusTransactionChecker.SaleStatus>> =
        flow<Either<Boolean, StatusTransactionChecker.SaleStatus>> {
            val response = spoApiEpc.salesInfoV3(saleId!!, saleCardId!!, contractDate!!)
            logRepository.logResponse(response, TAG)

            val body = response.body()
            if (!response.isSuccessful || body == null) {
                val globalError = response.toError()
                logRepository.logException(
                    String().errorMessage(this@BuyRepository.javaClass.simpleName, "saleInfoV4"),
                    globalError
                )
                throw Throwable("Check pay status error")
            }

            // "PENDING" throws a Throwable with message "Pending", which retryWhen recognises when
            // attempts run out. A status outside the listed ones emits nothing, and the flow
            // completes empty.
            when (body.status?.uppercase(Locale.ROOT)) {
                "PERFORMED", "CLEARED" -> emit(Either.Left(true))
                "PENDING" -> throw Throwable("Pending")
                "NOT_FOUND", "ERROR" ->
                    emit(Either.Right(StatusTransactionChecker.SaleStatus.NOT_FOUND))
            }
        }.retryWhen { cause, attempt ->
            logRepository.info("saleInfoV3 pending: " + (cause.message ?: ""), null)
            // The wait grows with attempt, which starts at 0: 0, 1, 2 … 7 seconds. Attempts 0 to 6
            // retry. At attempt 7, after about 28 s of waiting in all, the cause decides the final
            // value: "Pending" gives NOT_FOUND and anything else gives ERROR.
            delay(1000 * attempt)
            if (attempt < 7L) {
                logRepository.info("saleInfoV3 attempt: $attempt", null)
                true
            } else {
                if (cause.message == "Pending") {
                    logRepository.info("saleInfoV3 SaleStatus.NOT_FOUND", null)
                    emit(Either.Right(StatusTransactionChecker.SaleStatus.NOT_FOUND))
                } else {
                    logThrowable("Error on saleInfoV3: ", cause, logRepository, null)
                    emit(Either.Right(StatusTransactionChecker.SaleStatus.ERROR))
                }
                false
            }
        }.flowOn(coroutineScope)

    /**
     * Sends a Google Pay sale with amount, currency "PLN", payTransId, paymentLink, the payment
     * token and customer data taken from the payment info. It emits the response body on success.
     */
    fun performSale(
        amount: Int, paymentLink: String, payTransId: String,
        googlePayPaymentData: GooglePaymentInfo, userName: String,
    ): Flow<SaleResponseV1> = flow<SaleResponseV1> {
        // When the token equals the literal "examplePaymentMethodToken", the fixed token below is
        // sent instead; any other token is passed as received.
        val paymentToken = if (googlePayPaymentData.paymentToken == "examplePaymentMethodToken")
            "eyJzaWduYXR1cmUiOiJNRVVDSVFEME5aTjYzeFZDaDdJYzlzQkF6U3FKVEN5enJKWDF2VjBNK0krNFdMdEd0UUlnUW52VmtOUHVROS9nVGJZOHVwd1VyWGtpOUtsckJpYTArRXIxOTNRY3kxOFx1MDAzZCIsImludGVybWVkaWF0ZVNpZ25pbmdLZXkiOnsic2lnbmVkS2V5Ijoie1wia2V5VmFsdWVcIjpcIk1Ga3dFd1lIS29aSXpqMENBUVlJS29aSXpqMERBUWNEUWdBRTRsbENCL0VBNjhkeUl0UkxaM2NKTXJhZmdqc2RwNFYwUEdFcHhtcXlMV0FkallEaFQ2cnB3VENzVGkzV2NuZERwVkZ1ZStpdU5xalBVMzE3WFFjVmxRXFx1MDAzZFxcdTAwM2RcIixcImtleUV4cGlyYXRpb25cIjpcIjE1ODI2Njc3MDY1MDZcIn0iLCJzaWduYXR1cmVzIjpbIk1FVUNJUUNVK0tmaUNsSzF6SmpqZHo5a2ZwdDBQL1YrUm1VZWFUTEhNM2loY1dkS3ZnSWdkZ0N4M3FNRlFiaTJoWTB2TCtWYUhXZXIvTUFoczRjL043VUlGSGxtMGFRXHUwMDNkIl19LCJwcm90b2NvbFZlcnNpb24iOiJFQ3YyIiwic2lnbmVkTWVzc2FnZSI6IntcImVuY3J5cHRlZE1lc3NhZ2VcIjpcIkQrdVh0WjhURzJGeEZYQWkvbGxXTzZPL21uUFo4ZER6RG5zZ3k1dTBUOE8yNGJIUzI5WFE1aExmUjQrelJlTmVSL3ZPdWwvSVM1SzM1VDF2dnFNdnVUUS9NVmY5dWZjdjNkK05naUx3cHJ3a3l4cGZhS1pvMkNCZU9HZXJlOEIyUk5iZDlrS2ZHUCsyTGVrZlZFL0VxWVNFYTI4VXl3N3gyeC9hd3VjWkxBdW1tbTk5RFdnekF5NTJkWXFKWjRENVYyZGlYblVEdzg4eDhSZ2VCSjgvY081THJUMzBVbEEzVUk4VjhnVzFoZ0RVbzZxSjNOSkl3NFh2cE5MbDJOMUpsMEd6NmkzK1Z5Wk1qcHI0dlhaTFIxc1JPSFpVeUdvaXJZUTluRk9nS2xLeEE1NDZ4SE9jRXEvNWd3UWlWMlg4d25wbHFQcjB2cktWU3kybVM0dEh1YmIrNDBoWlRveXJOV2ZnaXRWbWhGOUZ2TnF3UUlFWUZLZkd0ZDF4bXJrMWxoSFdQbjg3a2VtbUxuWHVPVlNoZTNxL05FK25tNTRGVWJNQXFCVnZ6VXd0ejVmYkprWHpGcyt6MUhDTFhWbFFTaitHOG5ucHpYRGRWRGw1NlNVeklDK0dkVnp2UWUxOHNBV3ZPRCtseDAzUnIzdWxKNkNPbm9UY3pRVW1oMXNwVU9CSkNTSjNJbnlFUklNXFx1MDAzZFwiLFwiZXBoZW1lcmFsUHVibGljS2V5XCI6XCJCRDVydm82aGQycVdKZzFzZWEzV3lIME1iMWRTUlRveXJRUmdmcGxwVHdiZ2IzRnhMV1I4UWd0eWVaMFUvWTRXa2tsTzY1eEV1Zk15MmU5OENUK3lVc2dcXHUwMDNkXCIsXCJ0YWdcIjpcIkU5ZDlQc1NBampRZ1pDV25sejhTZk9HQ1FZUVlLNWhMeGYwK01UY2Z3VDBcXHUwMDNkXCJ9In0="
        else googlePayPaymentData.paymentToken

        val sale = SaleRequestV1.Sale(
            amount, 4, "PLN",
            payTransId,
            true,
            paymentLink,
        )
        // The email from the token is read twice, once for the customer and again for the alias.
        val email = userAccountRepository.fetchEmailFromToken()
        val address = SaleRequestV1.Customer.Address(
            streetHouse = googlePayPaymentData.address,
            zip = googlePayPaymentData.postalCode,
            countryCode = googlePayPaymentData.countryCode,
            city = googlePayPaymentData.city,
        )
        val customer = SaleRequestV1.Customer(address, email, "127.0.0.1", userName)
        val alias = SaleRequestV1.Alias(userAccountRepository.fetchEmailFromToken())

        val response = spoApiEpc.salesV1(
            SaleRequestV1(
                paymentToken,
                "GooglePa",
                sale,
                alias,
                customer
            )
        )

        logRepository.logResponse(response, TAG)
        val body = response.body()
        // A missing body is treated as failure. The parsed error is logged and a generic exception
        // thrown.
        if (!response.isSuccessful || body == null) {
            val globalError = response.toError()
            logRepository.logException(
                String().errorMessage(this@BuyRepository.javaClass.simpleName, "performSale"),
                globalError
            )
            throw Exception("GooglePay sale error.")
        }
        emit(body)
    }.flowOn(coroutineScope)

    /**
     * Emits the whole response on success. Failures are logged and replaced by a generic
     * exception.
     */
    fun paymentTransactionStatus(
        paymentTransactionStatusRequest: PaymentTransactionStatusRequest
    ): Flow<Response<ResponseBody>> =
        flow<Response<ResponseBody>> {
            val response = spoApiTrs.paymentTransactionStatus(paymentTransactionStatusRequest)
            logRepository.logResponse(response, TAG)
            if (!response.isSuccessful) {
                val globalError = response.toError()
                logRepository.logException(
                    String().errorMessage(this@BuyRepository.javaClass.simpleName, "paymentTransactionStatus"),
                    globalError
                )
                throw Exception("Change transaction status error")
            }
            emit(response)
        }.flowOn(coroutineScope)

    /**
     * The list order is fixed: e-wallet (5) and Google Pay (6) when their flags are on, then types
     * 1, 4 and 3 always, then operator payment (2) when enabled.
     */
    fun getPaymentMethods(): List<PayMethodType> = buildList {
        if (featureManager.ewalletEnabled) add(
            PayMethodType(
                5,
                R.string.choose_pay_methods_transfer_ewallet,
                R.drawable.ic_ewallet
            )
        )
        if (featureManager.googlePayEnabled) add(
            PayMethodType(
                6,
                R.string.google_pay_name,
                R.drawable.ic_google_bigger
            )
        )
        add(
            PayMethodType(
                1,
                R.string.choose_pay_methods_blik_with_code,
                R.drawable.ic_blik_normal
            )
        )
        add(
            PayMethodType(
                4,
                R.string.choose_pay_methods_blik_witchout_code,
                R.drawable.ic_blik_normal
            )
        )
        add(
            PayMethodType(
                3,
                R.string.sale_select_type_cards,
                R.drawable.ic_magnetic_card
            )
        )
        if (featureManager.operatorPaymentEnabled) add(
            PayMethodType(
                2,
                R.string.sale_select_type_operator,
                R.drawable.ic_paymant_32
            )
        )
    }

    /**
     * Type 1 is always in the list, so this first call cannot fail.
     */
    fun getDefaultPaymentMethod(): PayMethodType =
        getPaymentMethods().first { it.type == 1 }

    /**
     * Throws NoSuchElementException for a type that is not offered, for example 6 while Google Pay
     * is disabled.
     */
    fun findPaymentMethodByType(type: Int): PayMethodType =
        getPaymentMethods().first { it.type == type }

    /**
     * Future wallet transactions are summed with refunds negated: a 1000 charge and a 300 "Refund"
     * give 700.
     */
    private fun getTransactionTotal(): Int =
        transactionRepository
            .getFutureWalletTransactions()
            .sumOf {
                if (it.type == "Refund") -1 * it.amount
                else it.amount
            }

    suspend fun getPrCompanyId(): Int? {
        // A missing parameter gives -1, while a present but non-numeric value gives null.
        val value = mmmRepository.getParamString("PrCompanyId") ?: return -1
        return value.toIntOrNull()
    }

    /**
     * Throws when the property is missing, and every request builder calls it.
     */
    private fun getDeviceType(): String =
        bluetoothManager.getProperty("cac_api.device_type")
            ?: throw Exception("Missing device type. Check network configuration")

    /**
     * Returns the stored choice unless none is stored or it is the e-wallet (5) outside an SDK
     * build. Read failures also fall back to type 1.
     */
    fun getSelectedPaymentMethod(sdkBuild: Boolean): PayMethodType = try {
        val current = storageManager.getObject(PayMethodType::class.java)
        val isEwallet = current?.type == 5
        if (current == null || (!sdkBuild && isEwallet)) getDefaultPaymentMethod() else current
    } catch (e: Exception) {
        getDefaultPaymentMethod()
    }

    /**
     * Null or empty values yield null, so the caller adds nothing. The name goes through leftPad
     * with 8.
     */
    private fun createAdditionalParameter(name: String, value: String?): ProductForBasketRequestV3.Product.AdditionalParameter? =
        if (!value.isNullOrEmpty()) ProductForBasketRequestV3.Product.AdditionalParameter(leftPad(8, name), value)
        else null

    /**
     * Null input gives null. The string must be an ISO-8601 instant or Instant.parse throws, and
     * the instant is reformatted through dateFormatter with ISO_DATE_FORMAT.
     */
    private fun formatValidDate(value: String?): String? = value?.run {
        Date.from(
            Instant.parse(this)
                .atZone(TimeZone.getDefault().toZoneId())
                .toInstant()
        )?.let { dateFormatter.formatDate(ISO_DATE_FORMAT, it) }
    }

    companion object {
        private const val TAG = "BuyRepository"
        /**
         * One timestamp pattern shared by every request field that carries a date.
         */
        private const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}
