package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a payload missing any key still maps; callers must null-check.
 */
data class CardTokenDataResponseV1(
	@SerializedName("assets")
	val assets: List<Assets>?,
	@SerializedName("card")
	val card: Card?,
	@SerializedName("status")
	val status: String?,
) {
	data class Assets(
		@SerializedName("url")
		val url: String?,
		@SerializedName("media_type")
		val mediaType: String?,
		@SerializedName("resolution")
		val resolution: Resolution?,
	)

	/**
	 * Width and height are strings; parse them before comparing sizes.
	 */
	data class Resolution(
		@SerializedName("width")
		val width: String?,
		@SerializedName("height")
		val height: String?,
	)

	data class Card(
		@SerializedName("cardNumber")
		val cardNumber: String?,
		@SerializedName("expirationMonth")
		val expirationMonth: String?,
		@SerializedName("expirationYear")
		val expirationYear: String?,
		@SerializedName("nameOnCard")
		val nameOnCard: String?,
		@SerializedName("issuerName")
		val issuerName: String?,
	)
}
