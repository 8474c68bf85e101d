package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any of them before use.
 */
data class ClientIdLightsResponse(

	@SerializedName("actualUserProfile")
	val actualUserProfile: String?,

	@SerializedName("additionalEMVToken")
	val additionalEMVToken: AdditionalEMVToken?,

	@SerializedName("additionalEMVTokens")
	val additionalEMVTokens: List<AdditionalEMVToken>?,

	@SerializedName("cidCompanyId")
	val cidCompanyId: Int?,

	@SerializedName("cidStatus")
	val cidStatus: String?,

	@SerializedName("clientAccountId")
	val clientAccountId: Int?,

	@SerializedName("clientId")
	val clientId: Int?,

	@SerializedName("clientIdEpurs")
	val clientIdEpurs: ClientIdEpurs?,

	@SerializedName("clientIdId")
	val clientIdId: Int?,

	@SerializedName("clientIdIdentifier")
	val clientIdIdentifier: String?,

	@SerializedName("clientIdToken")
	val clientIdToken: String?,

	@SerializedName("clientIdType")
	val clientIdType: String?,

	@SerializedName("clientTariffProfile")
	val clientTariffProfile: String?,

	@SerializedName("contractClass")
	val contractClass: String?,

	@SerializedName("expiryDate")
	val expiryDate: String?,

	@SerializedName("priceCode")
	val priceCode: String?,

	/** Mapped to the same key as [priceCode]. */
	@SerializedName("priceCode")
	val serviceRestrictions: List<ServiceRestriction>?,
) {
	/**
	 * One type serves both the single additionalEMVToken and each entry of additionalEMVTokens.
	 */
	data class AdditionalEMVToken(

		@SerializedName("emvCardMedia")
		val emvCardMedia: String?,

		@SerializedName("token")
		val token: String?,
	)

	/**
	 * epursBalance is nullable, so a missing balance arrives as null and stays distinct from a
	 * zero balance.
	 */
	data class ClientIdEpurs(

		@SerializedName("epursBalance")
		val epursBalance: Int?,

		@SerializedName("typOfPayMean")
		val typOfPayMean: String?,
	)

	/**
	 * serviceOrder is nullable, so any sort by it must place null entries explicitly.
	 */
	data class ServiceRestriction(

		@SerializedName("service")
		val service: String?,

		@SerializedName("serviceOrder")
		val serviceOrder: Int?,

		@SerializedName("serviceType")
		val serviceType: String?,
	)
}
