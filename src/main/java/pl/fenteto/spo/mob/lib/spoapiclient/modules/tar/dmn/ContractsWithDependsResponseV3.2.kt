package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import serialization.FieldKey

/**
 * Holds only nested types; the outer class has no fields of its own.
 */
class ContractsWithDependsResponseV3 {
	class Embedded {
		data class VariantOfSaleChannel(
			@FieldKey("contractClass") var contractClass: String?,
			@FieldKey("contractType") var contractType: String?,
			@FieldKey("saleChannelRestrictions") var saleChannelRestrictions: MutableList<SaleChannelRestriction>?,
			@FieldKey("variantAppliedFrom") var variantAppliedFrom: String?,
			@FieldKey("variantAppliedTo") var variantAppliedTo: String?,
			@FieldKey("variantCode") var variantCode: String?,
			@FieldKey("variantId") var variantId: Int?,
			@FieldKey("variantReason") var variantReason: String?,
			@FieldKey("vscStatus") var vscStatus: String?,
		)

		/**
		 * Element type of VariantOfSaleChannel.saleChannelRestrictions.
		 */
		data class SaleChannelRestriction(
			@FieldKey("deviceType") var deviceType: String?,
			@FieldKey("saleChannel") var saleChannel: String?,
		)

		/**
		 * The date-like and range fields, such as saleableAfter, usableUntil and
		 * validityRangeStartDay, are kept as raw strings, so nothing here checks their format or
		 * order. minOffer and maxOffer are not compared either, so min may exceed max.
		 */
		data class ContractVersion(
			@FieldKey("allowedChanges") var allowedChanges: Int?,
			@FieldKey("contractAdditionalAttris") var contractAdditionalAttris: MutableList<ContractAdditionalAttri>?,
			@FieldKey("contractDescriptions") var contractDescriptions: MutableList<ContractDescription>?,
			@FieldKey("contractTariffs") var contractTariffs: MutableList<ContractTariff>?,
			@FieldKey("contractUsagePeriods") var contractUsagePeriods: MutableList<ContractUsagePeriod>?,
			@FieldKey("contractVerStatus") var contractVerStatus: String?,
			@FieldKey("contractVerStatusHistories") var contractVerStatusHistories: MutableList<ContractVerStatusHistory>?,
			@FieldKey("customerTypeCode") var customerTypeCode: String?,
			@FieldKey("durationInDays") var durationInDays: Int?,
			@FieldKey("expiryCode") var expiryCode: String?,
			@FieldKey("maxOffer") var maxOffer: Int?,
			@FieldKey("mediaType") var mediaType: String?,
			@FieldKey("minOffer") var minOffer: Int?,
			@FieldKey("notes") var notes: String?,
			@FieldKey("pricingMethod") var pricingMethod: String?,
			@FieldKey("quantity") var quantity: Int?,
			@FieldKey("renewQuantity") var renewQuantity: Int?,
			@FieldKey("renewUnitOfMeasurement") var renewUnitOfMeasurement: String?,
			@FieldKey("restriServiceType") var restriServiceType: String?,
			@FieldKey("saleChannels") var saleChannels: MutableList<SaleChannel>?,
			@FieldKey("saleableAfter") var saleableAfter: String?,
			@FieldKey("saleableUntil") var saleableUntil: String?,
			@FieldKey("searchCode") var searchCode: String?,
			@FieldKey("servRestriNumber") var servRestriNumber: Int?,
			@FieldKey("slotManagement") var slotManagement: Int?,
			@FieldKey("startValidityCode") var startValidityCode: String?,
			@FieldKey("tariffs") var tariffs: MutableList<Tariff>?,
			@FieldKey("usableAfter") var usableAfter: String?,
			@FieldKey("usableUntil") var usableUntil: String?,
			@FieldKey("userProfiles") var userProfiles: MutableList<UserProfile>?,
			@FieldKey("validityCode") var validityCode: String?,
			@FieldKey("validityQuantity") var validityQuantity: Int?,
			@FieldKey("validityRangeEndDay") var validityRangeEndDay: String?,
			@FieldKey("validityRangeEndMonth") var validityRangeEndMonth: String?,
			@FieldKey("validityRangeStartDay") var validityRangeStartDay: String?,
			@FieldKey("validityRangeStartMonth") var validityRangeStartMonth: String?,
			@FieldKey("validityUnitOfMeasurement") var validityUnitOfMeasurement: String?,
			@FieldKey("versionNumber") var versionNumber: Int?,
			@FieldKey("versionReason") var versionReason: String?,
			@FieldKey("versionValidFrom") var versionValidFrom: String?,
			@FieldKey("versionValidTo") var versionValidTo: String?,
			@FieldKey("restrictionDefinition") var restrictionDefinition: SpoServiceRestrictions?,
		)
	}
}
