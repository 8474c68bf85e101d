package sale.repository

import app.domain.UserRepository
import app.feature.FeatureFlags
import app.instance.UserManager
import app.location.EncryptedPrefsStore
import app.logarchive.TimeRepository
import app.sale.ContractRestriction
import app.sale.ContractWithDepends
import app.transactions2.BuyParams
import app.transactions2.GooglePaymentInfo
import app.transactions2.PayMethodType
import app.transactions2.ProductsDiscount
import app.transactions2.TripData
import app.transactions2.Zone
import app.user.User
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import model.ClockSource
import pl.fenteto.module.network.repository.UserAccountRepository
import quamedex.utils.ProductDurations
import wallet.WalletTransaction

/*
 * BuyRepository reads the sale models under names other than the ones they carry. Each form
 * below names the field it reads; the pairing follows the request field the value is sent in
 * (ProductForBasketRequestV3, SettlementSaleTransBodyRequestV5) and DurationUpdater, which reads
 * the same contract fields under their own names.
 */

// The contract (ContractWithDepends) of the product.

/** The contract type, e.g. "LongTerm" or "Package". */
internal val ContractWithDepends.type: String? get() = contractType

/** How the validity starts; "2" means at the moment of sale. */
internal val ContractWithDepends.validityMode: String? get() = startValidityCode

internal val ContractWithDepends.startDay: String? get() = validityRangeStartDay
internal val ContractWithDepends.startMonth: String? get() = validityRangeStartMonth
internal val ContractWithDepends.endDay: String? get() = validityRangeEndDay
internal val ContractWithDepends.endMonth: String? get() = validityRangeEndMonth

/** The unit of the validity period (a key of ProductDurations.productDurations). */
internal val ContractWithDepends.periodUnit: String? get() = validityUnitOfMeasurement

/** The number of period units the ticket is valid for. */
internal val ContractWithDepends.periodLength: Int? get() = validityQuantity

/** The expiry code ("601": valid to the end of the last day). */
internal val ContractWithDepends.code: String? get() = expiryCode

/** The latest moment the ticket may be valid to. */
internal val ContractWithDepends.maxValidTo: String? get() = usableUntil

/** The earliest moment the ticket may be valid from. */
internal val ContractWithDepends.minValidFrom: String? get() = usableAfter

/** Sent as the product's saleableFrom. */
internal val ContractWithDepends.zoneFrom: String? get() = saleableAfter

/** Sent as the product's saleableTo. */
internal val ContractWithDepends.zoneTo: String? get() = saleableUntil

/** Sent as the transaction contract's contractClass. */
internal val ContractWithDepends.contractCode: String? get() = contractClass

/** Sent as the transaction contract's contractFullDescription. */
internal val app.sale.ContractDescriptions.typeCode: String? get() = fullDescription

/** Sent as the transaction contract's saleProductDescr: the offer's description. */
internal val ClockSource.contractName: String? get() = description

// A service restriction of the contract, in the fields of the basket's ServiceRestriction.

internal val ContractRestriction.code: String? get() = service
internal val ContractRestriction.order: Int? get() = serviceOrder
internal val ContractRestriction.value: String? get() = serviceType

// The purchase parameters (BuyParams).

/** The start the user picked. */
internal val BuyParams.startDate: OffsetDateTime? get() = offsetDateTime

/** The zones the user picked, sent as service restrictions. */
internal val BuyParams.serviceRestrictions: List<Zone>? get() = zones

/** The main passenger's discount. */
internal val BuyParams.profile: ProductsDiscount? get() = tariffDiscount

/** The further passengers' discounts. */
internal val BuyParams.additionalProfiles: List<ProductsDiscount>? get() = additionalProductsDiscount

/** The ride of a ticket bought on board. */
internal val BuyParams.ride: TripData? get() = tripData

/** Sent as the product's startCode: the stop the ride starts from. */
internal val BuyParams.startStop: String? get() = stopId?.toString()

/** Sent as the product's vehicleIdentifier. */
internal val BuyParams.endStop: String? get() = vehicleIdentifier

/** Sent as the product's validOnLines. */
internal val BuyParams.carrierCode: String? get() = validOnLines

/** A picked zone as a service restriction: its code, and its name as the value. */
internal val Zone.value: String? get() = name

// A passenger's discount (ProductsDiscount), in the fields of the basket product.

/** Sent as the product's salePrice. */
internal val ProductsDiscount.passengerCount: Int? get() = amount

/** Sent as the product's clientProfileCode. */
internal val ProductsDiscount.profileCode: String? get() = discountCode

/** Sent as the sale transaction's relief id. */
internal val ProductsDiscount.reliefId: Int? get() = tariffProfileId

/** Sent as the product's control. */
internal val ProductsDiscount.reliefName: String? get() = control

// The ride (TripData), in the additional parameters of the basket product.

internal val TripData.transportMeanCode: String? get() = vehiKInd
internal val TripData.lastStop: String? get() = lastStopCode
internal val TripData.etimeCourse: String? get() = stopTariffTime
internal val TripData.destination: String? get() = vehicleIdentifier

// Time and period helpers.

/** The period units the calculator knows, with the calendar field each one counts. */
internal val ProductDurations.periods: Map<String, Int> get() = productDurations

internal val ProductDurations.ValidityDates.from: String get() = validFrom
internal val ProductDurations.ValidityDates.to: String get() = validTo

/** The time without its fraction of a second. */
internal fun TimeRepository.normalize(dateTime: OffsetDateTime): OffsetDateTime = dateTime.withNano(0)

/** An ISO date-time with offset. */
internal fun TimeRepository.parse(value: String): OffsetDateTime = TimeRepository.parseIsoOffsetDateTime(value)

/** The offset in force now. */
internal val TimeRepository.zoneOffset: ZoneOffset get() = currentOffsetDateTime().offset

/** The offset in force at the given local time. */
internal fun TimeRepository.offsetFor(localDateTime: LocalDateTime): ZoneOffset = TimeRepository.warsawOffsetAt(localDateTime)

/** An ISO date-time with offset. */
internal fun TimeRepository.format(dateTime: OffsetDateTime): String = formatIsoDateTime(dateTime)

// The user.

/** The stored user's data. */
internal val UserManager.profileRepository: UserRepository get() = sessionStorage

internal fun UserRepository.getProfile(): User? = user

/** How the user's app instance was set up (UserManager.AccessLevel code). */
internal val User.providerType: Int get() = appInstanceMode

internal fun UserAccountRepository.getClientIdToken(): Flow<String?> = clientIdToken

// Payments.

/** The wallet token of a Google Pay payment. */
internal val GooglePaymentInfo.paymentToken: String get() = token

/** The e-purse (wallet) payment method is on. */
internal val FeatureFlags.ewalletEnabled: Boolean get() = epurseEnabled

/** The operator's payment form (PeP) is on. */
internal val FeatureFlags.operatorPaymentEnabled: Boolean get() = pepPayEnabled

/** The method number of a payment method (1 is the default one). */
internal val PayMethodType.type: Int get() = method

/** Whether a wallet transaction is a sale or a refund. */
internal val WalletTransaction.type: String? get() = transactionType

/** The payment method last chosen. */
internal fun <T> EncryptedPrefsStore.getObject(type: Class<T>): T? = type.cast(getLastPayMethod(type))
