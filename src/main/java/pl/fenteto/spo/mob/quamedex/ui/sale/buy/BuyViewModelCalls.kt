package pl.fenteto.spo.mob.quamedex.ui.sale.buy

import android.util.Base64
import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import model.ClockSource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import retrofit2.Response
import sale.repository.ProductRepository
import sale.repository.blikSaleCoroutine
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2
import app.feature.FeatureFlags
import app.logarchive.TimeRepository
import app.transactions2.BuyParams
import app.transactions2.GooglePaymentInfo
import app.transactions2.ProductsDiscount
import app.transactions2.TripData
import app.transactions2.Zone
import java.time.OffsetDateTime
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3
import sale.repository.BuyRepository
import app.transactions2.PayMethodType

/*
 * The calls BuyViewModel makes, under the names and argument names it makes them.
 */

/**
 * The purchase parameters of one sale, named as the view model names them; they go to BuyParams in
 * its field order: product is the tariff discount, productCode the date picked, lineCode the lines
 * the ticket is valid on, lineCodeOrigination the additional discounts, isLight the wallet-charge
 * flag, zone the zones, tariffId the volume; no total price, no wallet payment and no EMV card yet.
 */
internal fun BuyParams(
    product: ProductsDiscount?,
    productCode: String?,
    lineCode: String?,
    lineCodeOrigination: List<ProductsDiscount>?,
    isLight: Boolean,
    stopId: Int?,
    zone: List<Zone>?,
    tariffId: Int?,
    parameters: List<ProductForBasketRequestV3.Product.AdditionalParameter>?,
    ticketData: TripData?,
    vehicleIdentifier: String?,
    validFrom: OffsetDateTime?,
): BuyParams = app.transactions2.BuyParams(
    product, productCode, lineCode, lineCodeOrigination, null, isLight, false, null,
    stopId, zone, tariffId, parameters, ticketData, vehicleIdentifier, validFrom,
)

/** The Google Pay token and billing address of a card payment. */
internal fun GooglePaymentInfo(
    token: String,
    address: String,
    city: String,
    postalCode: String,
    countryCode: String,
): GooglePaymentInfo = app.transactions2.GooglePaymentInfo(token, address, city, postalCode, countryCode)

/** Whether the e-purse (wallet) payments are switched on. */
internal val FeatureFlags.isEpurseEnabled: Boolean get() = epurseEnabled

/** Now, by the synchronised clock, at the Warsaw offset. */
internal fun TimeRepository.currentDateTime(): OffsetDateTime = currentOffsetDateTime()

/**
 * The payment method the user chose last (BuyRepository.getSelectedPaymentMethod, which takes
 * isWalletEnabled as sdkBuild: a stored wallet method counts only when it is true).
 */
internal fun BuyRepository.getSelectedPaymentMethod(isWalletEnabled: Boolean): PayMethodType =
    getSelectedPaymentMethod(sdkBuild = isWalletEnabled)

/**
 * The Google Pay tokenization data as the payment gateway takes it: the token text Base64-encoded
 * in one line; null when there is no token.
 */
internal fun String.extractToken(): String? =
    if (isBlank()) null else Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** One attribute of a catalogue product: its [code], numeric [value] and the [unitCode] of it. */
data class ProductAttribute(val code: String?, val value: Int?, val unitCode: String?)

/**
 * The attributes defined for the product (contract) [productId], as stored with the sale
 * catalogue: the attribute's name is its code, its validity its value and validitU the unit of
 * that value ("71" days, "72" hours, "77"/"80" months, "78" minutes).
 */
internal fun ProductRepository.getProductAttributes(productId: Int): Flow<List<ProductAttribute>?> =
    saleDao.getDefinitionOfAttributes(productId).map { definitions ->
        definitions.map { ProductAttribute(it.nameOfAttribute, it.validityOfAttri?.trim()?.toIntOrNull(), it.validitU) }
    }

/**
 * The basket request for [product] when the product's contract options are known as a list: the
 * first option is the contract the product is sold under (none when the list is empty).
 */
internal fun BuyRepository.productForBasketSales(
    product: ClockSource,
    item2: ContractDescriptions?,
    info: List<ContractWithDepends>,
    item3: BuyParams?,
    addParameterList: Pair<String, String>?,
): Flow<Response<ProductForBasketResponseV3>> =
    productForBasketSales(product, item2, info.firstOrNull(), item3, addParameterList)

/**
 * Registers the sale transaction of the registered [basket] for [line] (settlementSaleTransactions)
 * as an e-commerce payment; [payMethod] is the chosen payment type, which the settlement does not
 * depend on.
 */
internal fun BuyRepository.registerSaleTransaction(
    @Suppress("UNUSED_PARAMETER") payMethod: Int,
    line: ClockSource,
    saleData: BuyParams?,
    basket: Response<ProductForBasketResponseV3>,
): Flow<Response<SettlementSaleTransResponseV5>> =
    settlementSaleTransactions(line, basket.body(), null, null, false, saleData)

/**
 * Sends the BLIK sale (blikSaleCoroutine) and then watches its status (StatusTransactionChecker):
 * once the sale is performed or cleared it hands the sale id and the pay transaction id to [onPaid]
 * and emits null, or emits the status it ended in otherwise. A failed sale request is reported and
 * throws.
 */
internal fun BuyRepository.performBlikSale(
    request: BlikSaleRequestV2,
    onPaid: (Int, Int) -> Unit,
): Flow<StatusTransactionChecker.SaleStatus?> =
    flow<Any> { blikSaleCoroutine(this@performBlikSale, request) }.map { sale ->
        sale as BlikSaleResponseV2
        coroutineScope {
            suspendCancellableCoroutine<StatusTransactionChecker.SaleStatus?> { continuation ->
                StatusTransactionChecker(
                    sale.idSale ?: -1,
                    sale.payTransId ?: -1,
                    sale.csid.orEmpty(),
                    this,
                    this@performBlikSale,
                    { saleId: Int, payTransId: Int ->
                        onPaid(saleId, payTransId)
                        if (continuation.isActive) continuation.resume(null)
                    },
                    { saleStatus: StatusTransactionChecker.SaleStatus, _: Int, _: Int ->
                        if (continuation.isActive) continuation.resume(saleStatus)
                    },
                )
            }
        }
    }

/**
 * Reports how the payment transaction [payTransId] ended (PaymentTransactionStatusesCoroutine's
 * request): "Paid" with the sale [saleId] as its payment number, or "Canceled". Emits [paid] once
 * the server took the report; a report that fails (a refusal is logged by paymentTransactionStatus)
 * emits nothing.
 */
internal fun BuyRepository.checkClearedPaymentStatus(
    payTransId: Int,
    saleId: Long,
    paid: Boolean,
): Flow<Boolean> =
    paymentTransactionStatus(
        PaymentTransactionStatusRequest(if (paid) "Paid" else "Canceled", payTransId, if (paid) saleId.toString() else null, "Ecommerc")
    ).map { paid }.catch { }

/**
 * How many zones (cities, or route sections) the offer's ticket is restricted to: the number of
 * service restrictions of its contract.
 */
internal val ClockSource.zoneCount: Int? get() = servRestriNumber
