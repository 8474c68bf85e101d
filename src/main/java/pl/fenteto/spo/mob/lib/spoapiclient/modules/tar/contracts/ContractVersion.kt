/*
 * Holds one version of a contract as an immutable value whose nested lists carry that version's
 * tariffs, descriptions, usage periods and additional attributes.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

/**
 * Every property is nullable and has no default, so callers must pass all of them and null-check
 * each read; properties typed Any? have to be cast before use, and the generated equals, hashCode,
 * copy and toString cover every property, nested lists included.
 */
data class ContractVersion(
    val allowedChanges: Any?,
    val contractAdditionalAttris: List<ContractAdditionalAttri>?,
    val contractDescriptions: List<ContractDescription>?,
    val contractUsagePeriods: List<ContractUsagePeriod>?,
    val contractVerStatus: String?,
    val customerTypeCode: String?,
    val durationInDays: Any?,
    val expiryCode: Any?,
    val maxOffer: Int?,
    val mediaType: String?,
    val minOffer: Int?,
    val notes: Any?,
    val pricingMethod: Any?,
    val quantity: Int?,
    val renewQuantity: Any?,
    val renewUnitOfMeasurement: Any?,
    val restriServiceType: String?,
    val saleChannels: Any?,
    val saleableAfter: String?,
    val saleableUntil: String?,
    val searchCode: Any?,
    val servRestriNumber: Int?,
    val slotManagement: Any?,
    val startValidityCode: String?,
    val tariffs: List<Tariff>?,
    val usableAfter: String?,
    val usableUntil: Any?,
    val userProfile: String?,
    val validityCode: String?,
    val validityQuantity: Int?,
    val validityRangeEndDay: Any?,
    val validityRangeEndMonth: Any?,
    val validityRangeStartDay: Any?,
    val validityRangeStartMonth: Any?,
    val validityUnitOfMeasurement: String?,
    val versionNumber: Int?,
    val versionReason: Any?,
    val versionValidFrom: String?,
    val versionValidTo: Any?
)
