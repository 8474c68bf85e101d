package pl.fenteto.spo.mob.quamedex.ui.sale.buy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.AuthViewModel
import app.viewmodel2.BaseViewModel
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import app.dates.DateUtils2
import datetime.toEpochMillis
import app.discount2.DiscountRepository
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.feature.FeatureFlags
import app.googlepay.GooglePayRequest
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import org.json.JSONObject
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import app.transactions2.BuyParams
import app.transactions2.GooglePaymentInfo
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.ProductsDiscount
import app.transactions2.TripData
import app.transactions2.Zone
import sale.repository.BuyRepository
import sale.repository.ProductRepository
import retrofit2.Response
import model.ClockSource
import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.sale.Price
import app.sale.Profile
import app.sale.Tariff
import app.sale.buy.proceedGooglePayContinuation
import app.model.ticket.TicketState
import app.solbenex.TicketHandlerRepository
import app.logarchive.CountDownManager
import app.logarchive.TimeRepository
import pl.fenteto.module.network.repository.logMessage
import app.transactions.DictionaryUseCaseFactory
import transactions.TransactionsUseCase
import app.transactions.ZoneType
import app.instance.UserManager
import app.logarchive.LogManager
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils
import app.domain.WalletTransactionRepository

class BuyViewModel constructor(
    @JvmField
    val productRepository: ProductRepository,
    val buyRepository: BuyRepository,
    val userDataRepository: UserDataRepository,
    val ticketHandlerRepository: TicketHandlerRepository,
    val userAccountRepository: UserAccountRepository,
    val walletRepository: WalletRepository,
    val cardRepository: WalletTransactionRepository,
    val dictionaryRepository: DictionaryRepository,
    @JvmField
    val timeRepository: TimeRepository,
    private val ticketUtils: TicketUtils,
    private val userManager: UserManager,
    val discountRepository: DiscountRepository,
    val productsUtils: ProductsUtils,
    private val transactionsUseCase: TransactionsUseCase,
    dictionaryUseCaseFactory: DictionaryUseCaseFactory,
    private val navigator: MenuNavigator,
    private val busManager: AuthViewModel,
    private val countDownRepository: CountDownManager,
    private val dateUtils: DateUtils2,
    featureManager: FeatureFlags,
    private val paymentsClient: PaymentsClient,
    private val paymentUtils: GooglePayRequest,
    private val mmmRepository: MMMRepository,
    private val registerProductErrorHandler: CoroutineDispatcher,
) : BaseViewModel() {

    var basketInfo: OfflineVehiclepositionData? = null
    @JvmField
    var validFrom: OffsetDateTime? = null
    @JvmField
    var selectedTariff: ProductsDiscount? = null
    var ticketProducts: List<Zone>? = null
    var discountInfo: ContractDescriptions? = null
    @JvmField
    var selectedRoute: ClockSource? = null

    var totalAmount = 0.0
    var additionalParams: Pair<String, String>? = null
    val messageLiveData = MutableLiveData<TicketState>()

    val dateTimeKey = "DataGodz"

    /** Code of the product attribute that defines the validity period. */
    val dateKey = "Date"

    /**
     * Currency sent with every BLIK sale request.
     */
    private val currencyCode = "PLN"

    /** The currency the BLIK one-click sale is made in (BuyByBlikOneClickCoroutine). */
    val saleTitle: String get() = currencyCode

    var dateOptions: List<ContractWithDepends> = emptyList()
    val registerProductState = MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>>()
    val waitingStatusState = MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>>()

    var dateFilter = ""
    val blikAliasState = MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>>()

    /**
     * Parameters sent with purchase requests to the backend.
     * Populated by [addAdditionalParameter].
     */
    @JvmField
    val productParams = arrayListOf<ProductForBasketRequestV3.Product.AdditionalParameter>()

    fun addAdditionalParameter(code: String, value: String?) {
        productParams.add(ProductForBasketRequestV3.Product.AdditionalParameter(code, value))
    }

    /**
     * The wallet is always treated as enabled when reading the selected payment method.
     */
    val productSelection = buyRepository.getSelectedPaymentMethod(isWalletEnabled = true)
    @JvmField
    var paymentMethods = emptyList<Pair<Profile?, Tariff?>>()

    @JvmField
    var routeStops: List<Price> = emptyList()
    @JvmField
    val statusState = MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>>()
    private val isNewFeatureEnabled = featureManager.isEpurseEnabled

    val walletDebtFlow = walletRepository.isInDebt()
    val walletBalance = walletRepository.walletBalance

    @JvmField
    var blikAliases = emptyList<BlikAliasesResponseV1.Pair>()
    var dateMode = DateMode.NONE
    val validityDays = MutableLiveData<Int>()

    var selectedTariffs = emptyList<ProductsDiscount>()
    private var paymentToken: String? = null
    private var productCode: String? = null
    var discountId: Int? = null
    var startZone: Int? = null
    var promoCode: String? = null
    @JvmField
    var selectedProducts = mutableListOf<Zone>()
    var unitPrice = 0.0
    @JvmField
    var alreadyPaid: Boolean = false

    /** The date picked last in the date picker; null starts the picker from now. */
    var pickedDate: OffsetDateTime? = null
    /** The id of the tariff chosen on the screen, to look its price up by contract. */
    var selectedTariffId: Int? = null
    /** What is added to the tariff price (e.g. passengers or extras) in the total shown. */
    var additionalPrice = 0.0
    /** The buy button's text with the price in it, to restore it after a payment result. */
    var buyButtonText: String = ""
    /** The picked valid-from date as shown ("dd-MM-yyyy HH:mm") and as sent (ISO with offset). */
    var validFromText: String? = null
    var validFromIso: String? = null
    /** The line and direction picked for a line-bound ticket; a non-numeric line id is null. The
     *  line is the one the basket request sends (validityDays). */
    val lineId: MutableLiveData<Int> get() = validityDays
    var lineDirection: String? = null
    /** Whether the wallet (e-purse) balance is shown and checked (the e-purse feature flag). */
    val walletBalanceEnabled: Boolean get() = isNewFeatureEnabled
    /** The dispatcher the background reads of this screen run on. */
    val ioDispatcher: CoroutineDispatcher get() = registerProductErrorHandler
    /** The app installation (its Firebase installation id, sent with the identifier checks). */
    val installationRepository: MMMRepository get() = mmmRepository

    /* The members BuyFragment reads under its own names. */

    /** Adds one additional parameter of the product to the basket request. */
    fun putParam(code: String, value: String?) = addAdditionalParameter(code, value)

    /** The additional parameters (stops, IBNR codes) collected for the basket request. */
    val stopParameters: ArrayList<ProductForBasketRequestV3.Product.AdditionalParameter>
        get() = productParams

    /** The vehicle position data the sale was started with (the basket info). */
    var offlineVehiclePositionData: OfflineVehiclepositionData?
        get() = basketInfo
        set(value) { basketInfo = value }

    /** The ids of the first and the last stop of the rail connection, sent with the basket request. */
    var zendaVikIds: Pair<String, String>?
        get() = additionalParams
        set(value) { additionalParams = value }

    /** The total price of the purchase: the tariff price plus the additional price. */
    var totalPrice: Double
        get() = totalAmount
        set(value) { totalAmount = value }

    /** Whether the contract's ticket is a two-way one (its Direction attribute is TS). */
    fun isTwoWay(contractId: Int): Boolean = hasDirectionTsAttribute(contractId)

    /** The zone type of the selected route's tariff, as the purchase form tells them apart. */
    fun zoneType(): app.sale.buy.BuyZoneType = app.sale.buy.BuyZoneType.of(resolveZoneType())

    /** The latest date the ticket of [contractId] may start on (from its validity attribute). */
    suspend fun maxValidDate(contractId: Int?): Date? = getValidToMaxDate(contractId)

    /** The client account id of the signed-in user, null when there is none. */
    val clientAccountId = MutableLiveData<Int?>(userManager.getClientAccountId())
    /** The signed-in account's client account id, read when asked (the wallet purchase). */
    val clientAccountProvider: UserManager get() = userManager

    /** The sale parameters of the purchase for the vehicle and trip it was started from. */
    fun transactionParams(vehicleCode: String?, tripData: TripData?): BuyParams =
        createSaleRequest(vehicleCode, tripData)

    /** The screen's count-down timers (the ticket page timeout). */
    val timers: CountDownManager get() = countDownRepository
    /** The same timers, as the Java helpers read them (a field). */
    @JvmField
    val countDownManager: CountDownManager = countDownRepository
    /** The synchronised clock. */
    val timeProvider: TimeRepository get() = timeRepository
    /** Formats the picked dates. */
    val dateFormatter: DateUtils2 get() = dateUtils
    /** The signed-in user's account. */
    val account: UserManager get() = userManager
    /** The log of this screen. */
    val logger: LogManager get() = logRepository
    /** The analytics events of this screen go through the view model's log. */
    val analytics: BaseViewModel get() = this
    /** The app's menu navigator, which the screen asks about its features and refreshes through. */
    val features: MenuNavigator get() = navigator
    /** The product (tariff) events of the screen, e.g. TARIFF_SUCCESS. */
    val events: MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>> get() = registerProductState
    /** The payment events: registration, BLIK and card statuses, done. */
    val paymentEvents: MutableLiveData<ConsumableValue<ActionMessage<BuyEvent>>> get() = statusState
    /** The route's tariffs, each with a profile it is sold for (TariffsJob posts them). */
    val tariffs = MutableLiveData<ConsumableValue<List<Pair<Profile, Tariff>>>>()
    /** The zones the route's tickets are sold for (ZonesJob posts them). */
    val zones = MutableLiveData<ConsumableValue<List<Zone>>>()
    /** The passenger's transactions; their cache is dropped after a purchase. */
    val purchaseHistory: TransactionsUseCase get() = transactionsUseCase
    /** The Google Pay client the payment sheet is opened with. */
    val paymentClient: PaymentsClient get() = paymentsClient
    /** Builds the Google Pay payment data requests. */
    val paymentDataRequestBuilder: GooglePayRequest get() = paymentUtils
    /** The request code the Google Pay sheet answers under (see BuyFragment.onActivityResult). */
    val BCGPAY_REQ_CODE: Int get() = 69
    /** The zone type of the selected offer (the Java screens read it as getZoneType()). */
    val zoneType: ZoneType get() = resolveZoneType()

    init {
        timeRepository.currentDate()
    }

    suspend fun makeBlikSaleRequest(
        aliasCode: String,
        price: String,
        transactionId: String,
        message: String
    ): BlikSaleRequestV2 {
        // Currency is always PLN; the two trailing fields are left null.
        val sale = BlikSaleRequestV2.Sale(price, message, currencyCode, transactionId, null, null)
        val customer = BlikSaleRequestV2.Customer(
            makeUserName(),
            userAccountRepository.fetchEmailFromToken(),
            "127.0.0.1",
            null
        )
        // The account e-mail is used both as the customer e-mail and as the alias value.
        val alias = BlikSaleRequestV2.Alias(userAccountRepository.fetchEmailFromToken())
        return BlikSaleRequestV2(aliasCode, sale, customer, alias)
    }

    /** Returns "first second" name, or null when both parts are empty. */
    suspend fun makeUserName(): String? {
        val firstName = userDataRepository.getUserFirstName().first() ?: ""
        val secondName = userDataRepository.getUserSecondName().first() ?: ""
        // null only when both parts are empty. With one part empty the result keeps the separating
        // space, e.g. "Jan ".
        return if (firstName == "" && secondName == "") null else "$firstName $secondName"
    }

    /** Returns "first second" name, or "anonymousUser" when it is blank. */
    suspend fun makeUserNameNotNull(): String {
        val firstName = userDataRepository.getUserFirstName().first() ?: ""
        val secondName = userDataRepository.getUserSecondName().first()
        val userName = "$firstName ${secondName ?: ""}"
        // When both parts are missing the string is a single space, which is blank and becomes
        // "anonymousUser".
        return if (userName.isBlank()) "anonymousUser" else userName
    }

    fun handlePaymentStatus(status: StatusTransactionChecker.SaleStatus?) {
        // PENDING is only logged and NOT_FOUND posts an event; every other status, including null,
        // is ignored here.
        when (status) {
            StatusTransactionChecker.SaleStatus.PENDING -> {
                getLogRepository().logMessage("onStatusErrorV2:: pay status: PENDING", "sale")
            }

            StatusTransactionChecker.SaleStatus.NOT_FOUND -> statusState.value =
                ConsumableValue(ActionMessage(BuyEvent.ERROR_STATUS_NOT_FOUND, null))
            else -> {
            }
        }
    }

    suspend fun registerBlikTransaction(
        contractCode: String,
        respsonseData: Response<ProductForBasketResponseV3>,
        settle: Response<SettlementSaleTransResponseV5>
    ) {
        statusState.value = ConsumableValue(ActionMessage(BuyEvent.UPDATE_REGISTER_BLIK, null))
        // Total is the sum of item sale prices, with null prices counted as 0. For example, 300,
        // null and 450 give "750".
        val totalPrice = sumBasketInfo(respsonseData.body()).toString()
        // Falls back to "" for the transaction id and "empty" for the message when the settlement
        // body or field is null.
        val login = settle.body()?.payTransId?.toString() ?: ""
        val tranNo = settle.body()?.paymentLink ?: "empty"
        makeBlikSaleRequest(contractCode, totalPrice, login, tranNo).let { request ->
            buyRepository.performBlikSale(request) { saleId, payTransId -> launchTimerJob(payTransId, saleId.toLong(), true) }
                .onEach {
                    handlePaymentStatus(it)
                }
                .simpleRetryWithHandler()
                .catch {
                    statusState.value = ConsumableValue(ActionMessage(BuyEvent.ERROR_REGISTER_BLIK, it))
                }
                .collect()
        }
    }

    fun launchTimerJob(
        productId: Int,
        transactionId: Long,
        isPurchaseAbroad: Boolean
    ) = viewModelScope.launch {
        // Each true status triggers markTransactionDone, so several true emissions post TRANS_DONE
        // several times.
        buyRepository.checkClearedPaymentStatus(productId, transactionId, isPurchaseAbroad).collect { status ->
            if (status) {
                markTransactionDone()
            }
        }
    }

    /**
     * Refreshes the tickets after a short delay and posts [BuyEvent.TRANS_DONE].
     */
    suspend fun markTransactionDone() {
        // TRANS_DONE is posted only after refreshTickets returns.
        ticketHandlerRepository.refreshTickets(2.seconds)
        statusState.value = ConsumableValue(ActionMessage(BuyEvent.TRANS_DONE, null))
    }

    /**
     * Returns the maximum valid-to date for a product, derived from its validity attribute.
     * Falls back to one month from now.
     */
    suspend fun getValidToMaxDate(productId: Int?): Date {
        val time = Calendar.getInstance()
        time.time = timeRepository.currentDate()
        // With no product there is no validity attribute to read, so the limit is one month from
        // the current date.
        if (productId == null) {
            time.add(Calendar.MONTH, 1)
            return time.time
        }
        val attributes = productRepository.getProductAttributes(productId).first()
        val attribute = attributes?.firstOrNull { it.code == dateKey }
        val amount = attribute?.value
        if (attribute != null && amount != null) {
            // Unit codes of the validity period
            val field = when (attribute.unitCode) {
                "71" -> Calendar.DAY_OF_MONTH
                "72" -> Calendar.HOUR
                "77" -> Calendar.MONTH
                "78" -> Calendar.MINUTE
                "80" -> Calendar.MONTH
                else -> null
            }
            if (field != null) {
                time.add(field, amount)
                // If adding the validity period still lands before the current time, one more
                // month is added. For example, now = 10 May and a validity of -2 days (unit "71")
                // gives 8 May, which becomes 8 June.
                if (timeRepository.currentDateTime().toEpochMillis() > time.timeInMillis) {
                    time.add(Calendar.MONTH, 1)
                }
                return time.time
            }
        }
        // Reached when the attribute is missing, its value is null, or its unit code is not one of
        // the listed ones; the limit is then one month from now.
        time.add(Calendar.MONTH, 1)
        return time.time
    }

    /**
     * Returns true if the product has the Direction attribute set to TS.
     */
    fun hasDirectionTsAttribute(prod: Int): Boolean =
        productRepository.getSales(prod).any { it.code == "Direction" && it.value == "TS" }

    private suspend fun registerPayByCard(
        productPayload: Response<ProductForBasketResponseV3>,
        body: Response<SettlementSaleTransResponseV5>,
        data: PaymentData?
    ) {
        val amount = sumBasketInfo(productPayload.body())
        statusState.value = ConsumableValue(ActionMessage(BuyEvent.UPDATE_PAY_BY_CARD, null))
        // UPDATE_PAY_BY_CARD is posted even when there is no payment data; the method then stops
        // without calling performSale.
        if (data == null) return
        // Each getJSONObject/getString call throws JSONException when a key is absent, so every
        // billing field listed below must be present in the Google Pay response.
        val jsonObject = JSONObject(data.toJson())
        val token = jsonObject
            .getJSONObject("paymentMethodData")
            .getJSONObject("tokenizationData")
            .getString("token")
        // A token that cannot be extracted is still sent, as the literal "wrong token".
        val paymentToken = token.extractToken() ?: "wrong token"
        val billingAddress = jsonObject.getJSONObject("paymentMethodData").getJSONObject("info")
            .getJSONObject("billingAddress").getString("address1")
        val billingAddress2 = jsonObject.getJSONObject("paymentMethodData").getJSONObject("info")
            .getJSONObject("billingAddress").getString("address2")
        val billingAddress3 = jsonObject.getJSONObject("paymentMethodData").getJSONObject("info")
            .getJSONObject("billingAddress").getString("address3")
        val addressComponents = buildList {
            add(billingAddress)
            add(billingAddress2)
            add(billingAddress3)
        }
        val billingCity = jsonObject.getJSONObject("paymentMethodData")
            .getJSONObject("info")
            .getJSONObject("billingAddress")
            .getString("locality")
        val billingPostalCode = jsonObject.getJSONObject("paymentMethodData")
            .getJSONObject("info")
            .getJSONObject("billingAddress")
            .getString("postalCode")
        val billingCountryCode = jsonObject.getJSONObject("paymentMethodData")
            .getJSONObject("info")
            .getJSONObject("billingAddress")
            .getString("countryCode")
        val paymentInfo = GooglePaymentInfo(
            token = paymentToken,
            address = addressComponents.joinToString(" "),
            city = billingCity,
            postalCode = billingPostalCode,
            countryCode = billingCountryCode
        )
        val paymentLink = body.body()?.paymentLink.orEmpty()
        val payTransId = body.body()?.payTransId?.toString().orEmpty()
        buyRepository.performSale(
            amount,
            paymentLink,
            payTransId,
            paymentInfo,
            makeUserNameNotNull()
        )
            .onEach {
                // Runs for every emission from performSale, not only the first.
                proceedGooglePayContinuation(body, it)
            }
            .simpleRetryWithHandler()
            .catch {
                statusState.value = ConsumableValue(ActionMessage(BuyEvent.ERROR_PAY_BY_CARD, it))
            }
            .collect()
    }

    /**
     * Registers the basket for the selected route and continues with the chosen payment.
     */
    suspend fun registerProduct(
        priceId: Int,
        cardToken: String?,
        line: ClockSource,
        saleData: BuyParams?,
        paymentData: PaymentData?
    ) {
        buyRepository
            .productForBasketSales(line, discountInfo, dateOptions.toList(), saleData, additionalParams)
            .onEach { basket ->
                val settlement = buyRepository.registerSaleTransaction(priceId, line, saleData, basket).first()
                // Google Pay data takes precedence over the BLIK alias code. When both are null,
                // the basket and settlement are registered but no payment step follows.
                if (paymentData != null) {
                    registerPayByCard(basket, settlement, paymentData)
                } else if (cardToken != null) {
                    registerBlikTransaction(cardToken, basket, settlement)
                }
            }
            .simpleRetryWithHandler()
            .catch {
                statusState.value = ConsumableValue(ActionMessage(BuyEvent.REGISTER_PRODUCT_ERROR, it))
            }
            .collect()
    }

    fun launchRegisterProduct(selectedTrack: ClockSource, saleData: BuyParams?) {
        viewModelScope.launch {
            // Registers with priceId 0 and no payment data or card token, so only the basket and
            // settlement registration run.
            registerProduct(0, null, selectedTrack, saleData, null)
        }
    }

    fun createSaleRequest(vehicleIdentifier: String?, ticketShared: TripData?): BuyParams {
        // Parameters from basketInfo win. vehicleIdentifier is added as "lineCode" only when
        // basketInfo or its additionalParameters is null. They go into a copy of productParams, so
        // a repeated call (another swipe after a failed payment) sends each of them once.
        val parameters = ArrayList(productParams)
        basketInfo?.additionalParameters?.let {
            it.forEach { data -> parameters.add(ProductForBasketRequestV3.Product.AdditionalParameter(data.parameterCode, data.parameterValue)) }
        } ?: vehicleIdentifier?.let {
            parameters.add(ProductForBasketRequestV3.Product.AdditionalParameter("lineCode", it))
        }
        val item = BuyParams(
            product = selectedTariff,
            productCode = productCode,
            lineCode = basketInfo?.lineCode
                ?: ticketShared?.lineCode
                ?: validityDays.value?.toString(),
            lineCodeOrigination = selectedTariffs,
            isLight = false,
            stopId = promoCode?.toIntOrNull() ?: ticketShared?.stopId,
            zone = selectedProducts,
            tariffId = discountId,
            parameters = parameters,
            ticketData = ticketShared,
            vehicleIdentifier = this.basketInfo?.vehicleIdentifier,
            validFrom = validFrom
        )
        return item
    }

    fun resolveZoneType(): ZoneType = when {
        // A null route gives a null tariffCode, which matches none of these branches and yields
        // NO_ZONE.
        selectedRoute?.tariffCode.equals("RailTarA", ignoreCase = true) && selectedRoute?.zoneCount == 1 -> ZoneType.ZONE_ROUTE
        selectedRoute?.tariffCode.equals("TariffAr", ignoreCase = true) && selectedRoute?.zoneCount == 1 -> ZoneType.ZONE_AREA_ONE_CITY
        selectedRoute?.tariffCode.equals("TariffAr", ignoreCase = true) && selectedRoute?.zoneCount == 2 -> ZoneType.ZONE_AREA_TWO_CITY
        else -> ZoneType.NO_ZONE
    }

    enum class BuyEvent {
        UPDATE_REGISTER_PRODUCT,

        UPDATE_REGISTER_BLIK,

        UPDATE_WAITING_FOR_STATUS,

        ERROR_REGISTER_BLIK,

        REGISTER_PRODUCT_ERROR,

        UPDATE_REGISTER_TRANSACTION, ERROR_REGISTER_TRANSACTION,

        ERROR_WAITING_FOR_STATUS,
        ERROR_STATUS_NOT_FOUND,
        ERROR_STATUS_CLEARED,
        ERROR_CHANGE_TRANS_STATUS,

        TRANS_DONE,
        TARIFF_SUCCESS,

        ERROR_BLIK_ALIAS,

        SELECTED_DATE_VISIBILITY,

        FETCH_BLIK_ALIASES_ERROR, FETCH_BLIK_ALIASES_SUCCESS,

        ERROR_EWALLET_NO_FUNDS,

        ERROR_PAY_BY_CARD,
        UPDATE_PAY_BY_CARD,

        RAIL_TARIFF_SUCCESS,
        TARIFF_DEFAULT_SUCCESS,

        // The tariff prices (pairs of profile and tariff) and the ride prices of the route.
        UPDATE_TARIFF_PRICE,
        UPDATE_RIDE_PRICE,
    }

    enum class DateMode { NONE, DATE, DATE_TIME }

    companion object {

        /** The basket's total: the sum of its items' sale prices (a missing price counts as 0). */
        fun productPrice(basket: ProductForBasketResponseV3?): Int = sumBasketInfo(basket)

        /** The same total, under the name the pay-now flow (BuyNowFlow) uses. */
        fun sumSalePrices(basket: ProductForBasketResponseV3?): Int = sumBasketInfo(basket)

        /** The BLIK payment of a settled sale with the typed [code] (BuyNowFlow). */
        suspend fun registerBlikTransaction(
            viewModel: BuyViewModel,
            code: String,
            basket: Response<ProductForBasketResponseV3>,
            settle: Response<SettlementSaleTransResponseV5>
        ) = viewModel.registerBlikTransaction(code, basket, settle)

        /** The Google Pay card payment of a settled sale (BuyNowFlow). */
        suspend fun registerPayByCard(
            viewModel: BuyViewModel,
            basket: Response<ProductForBasketResponseV3>,
            settle: Response<SettlementSaleTransResponseV5>,
            data: PaymentData?
        ) = viewModel.registerPayByCard(basket, settle, data)

        /** Sums the sale prices of all basket items. */
        private fun sumBasketInfo(basket: ProductForBasketResponseV3?): Int {
            var totalSalePrice = 0
            basket?.forEach {
                totalSalePrice += it.salePrice ?: 0
            }
            return totalSalePrice
        }

        fun buildStopParameters(
            stopDetail: ZendaVikDetails,
            index: Int
        ): ArrayList<ProductForBasketRequestV3.Product.AdditionalParameter> =
            arrayListOf(
                ProductForBasketRequestV3.Product.AdditionalParameter(
                    parameterCode = "stop${index + 1}",
                    parameterValue = stopDetail.stopId.toString()
                ),
                ProductForBasketRequestV3.Product.AdditionalParameter(
                    parameterCode = "IBNR${index + 1}",
                    parameterValue = stopDetail.ibnr
                )
            )
    }
}
