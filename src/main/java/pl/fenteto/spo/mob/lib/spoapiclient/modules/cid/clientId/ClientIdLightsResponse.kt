/*
 * Holds a client-id response as Gson reads it from JSON, with SerializedName imported under the
 * alias FieldKey. The outer class keeps the flat values and links to three nested record types,
 * and each JSON key is bound through its annotation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Gson fills these properties by reflection and leaves any absent key null, so every one is
 * nullable and callers must check before use. Renaming a property keeps working, because the
 * annotation string sets the key.
 */
data class ClientIdLightsResponse(

	@FieldKey("actualUserProfile")
	val actualUserProfile: String?,

	@FieldKey("additionalEMVToken")
	val additionalEMVToken: AdditionalEMVToken?,

	@FieldKey("additionalEMVTokens")
	val additionalEMVTokens: List<AdditionalEMVToken>?,

	@FieldKey("cidCompanyId")
	val cidCompanyId: Int?,

	@FieldKey("cidStatus")
	val cidStatus: String?,

	@FieldKey("clientAccountId")
	val clientAccountId: Int?,

	@FieldKey("clientId")
	val clientId: Int?,

	@FieldKey("clientIdEpurs")
	val clientIdEpurs: ClientIdEpurs?,

	@FieldKey("clientIdId")
	val clientIdId: Int?,

	@FieldKey("clientIdIdentifier")
	val clientIdIdentifier: String?,

	@FieldKey("clientIdToken")
	val clientIdToken: String?,

	@FieldKey("clientIdType")
	val clientIdType: String?,

	@FieldKey("clientTariffProfile")
	val clientTariffProfile: String?,

	@FieldKey("contractClass")
	val contractClass: String?,

	@FieldKey("expiryDate")
	val expiryDate: String?,

	@FieldKey("priceCode")
	val priceCode: String?,

	/** Mapped to its own key, distinct from [priceCode]. */
	@FieldKey("serviceRestrictions")
	val serviceRestrictions: List<ServiceRestriction>?,
) {
	/**
	 * Used by both the single additionalEMVToken field and each element of the additionalEMVTokens
	 * list.
	 */
	data class AdditionalEMVToken(

		@FieldKey("emvCardMedia")
		val emvCardMedia: String?,

		@FieldKey("token")
		val token: String?,
	)

	/**
	 * epursBalance is an Int, so a JSON number with a fraction, such as 12.5, makes Gson fail
	 * instead of rounding.
	 */
	data class ClientIdEpurs(

		@FieldKey("epursBalance")
		val epursBalance: Int?,

		@FieldKey("typOfPayMean")
		val typOfPayMean: String?,
	)

	/**
	 * serviceOrder is kept as it arrives, and nothing here sorts the list by it.
	 */
	data class ServiceRestriction(

		@FieldKey("service")
		val service: String?,

		@FieldKey("serviceOrder")
		val serviceOrder: Int?,

		@FieldKey("serviceType")
		val serviceType: String?,
	)
}
