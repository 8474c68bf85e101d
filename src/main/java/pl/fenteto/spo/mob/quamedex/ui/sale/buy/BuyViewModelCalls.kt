package pl.fenteto.spo.mob.quamedex.ui.sale.buy

import android.util.Base64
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
