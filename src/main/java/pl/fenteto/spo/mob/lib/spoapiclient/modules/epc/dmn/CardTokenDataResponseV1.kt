/*
 * Gson model for a card token data reply, read under the JSON keys given in each FieldKey
 * annotation: a status string, the card's details and a list of asset entries, each carrying a
 * URL, a media type and a resolution.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class CardTokenDataResponseV1(
	@FieldKey("assets")
	val assets: List<Assets>?,
	@FieldKey("card")
	val card: Card?,
	@FieldKey("status")
	val status: String?,
) {
	data class Assets(
		@FieldKey("url")
		val url: String?,
		@FieldKey("media_type")
		val mediaType: String?,
		@FieldKey("resolution")
		val resolution: Resolution?,
	)

	/**
	 * Width and height are typed as strings rather than numbers, so callers have to parse them
	 * before any size arithmetic.
	 */
	data class Resolution(
		@FieldKey("width")
		val width: String?,
		@FieldKey("height")
		val height: String?,
	)

	data class Card(
		@FieldKey("cardNumber")
		val cardNumber: String?,
		@FieldKey("expirationMonth")
		val expirationMonth: String?,
		@FieldKey("expirationYear")
		val expirationYear: String?,
		@FieldKey("nameOnCard")
		val nameOnCard: String?,
		@FieldKey("issuerName")
		val issuerName: String?,
	)
}
