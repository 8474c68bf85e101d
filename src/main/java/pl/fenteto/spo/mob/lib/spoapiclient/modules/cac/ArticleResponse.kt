/*
 * Maps one article JSON object into Kotlin values through Gson, which matches each JSON key named
 * in @SerializedName to a property. Nested objects are read into the nested AvailableService and
 * Links classes, and Links in turn into three link classes of identical shape. Every property is a
 * nullable var, so a key that is absent from the JSON, or given as null, leaves the property null
 * rather than failing the parse. No logic runs here; callers read the fields, and may reassign
 * them, after Gson builds the object.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName

/**
 * The constructor has no default values, so Gson cannot call it and allocates the instance without
 * running it, which means Kotlin's null checks never run during deserialization; that causes no
 * error here because every property is nullable. Dates and times such as validFrom or
 * dateOfPurchase stay raw strings, so any parsing or comparison of them happens in the caller. Int
 * fields take JSON whole numbers; a fractional or out-of-range value makes Gson throw rather than
 * truncate.
 */
data class ArticleResponse
(
	@SerializedName("activationFrom") var activationFrom : String?,
	@SerializedName("availableServices") var availableServices : List<AvailableService>?,
	@SerializedName("clientAccountId") var clientAccountId : Int?,
	@SerializedName("codedPGID") var codedPGID : String?,
	@SerializedName("contractClass") var contractClass : String?,
	@SerializedName("contractId") var contractId : Int?,
	@SerializedName("contractNumber") var contractNumber : Int?,
	@SerializedName("contractType") var contractType : String?,
	@SerializedName("creationDate") var creationDate : String?,
	@SerializedName("dateOfPurchase") var dateOfPurchase : String?,
	@SerializedName("firstValidationTime") var firstValidationTime : String?,
	@SerializedName("line") var line : String?,
	@SerializedName("_links") var links : Links?,
	@SerializedName("numberOfCheckIn") var numberOfCheckIn : Int?,
	@SerializedName("numberOfCheckOut") var numberOfCheckOut : Int?,
	@SerializedName("pdefinitionSourceCode") var pdefinitionSourceCode : String?,
	@SerializedName("pgid") var pgid : String?,
	@SerializedName("pqrcode") var pqrcode : String?,
	@SerializedName("priceCode") var priceCode : String?,
	@SerializedName("productClass") var productClass : String?,
	@SerializedName("productDefinitionId") var productDefinitionId : Int?,
	@SerializedName("productDescription") var productDescription : String?,
	@SerializedName("productEventEndTime") var productEventEndTime : String?,
	@SerializedName("productEventStartTime") var productEventStartTime : String?,
	@SerializedName("productId") var productId : Int?,
	@SerializedName("productStatus") var productStatus : String?,
	@SerializedName("productSubclass") var productSubclass : String?,
	@SerializedName("productType") var productType : String?,
	@SerializedName("promotionCode") var promotionCode : String?,
	@SerializedName("purchaseValue") var purchaseValue : Int?,
	@SerializedName("quantity") var quantity : Int?,
	@SerializedName("registerDate") var registerDate : String?,
	@SerializedName("registerOfArticleId") var registerOfArticleId : Int?,
	@SerializedName("release") var release : String?,
	@SerializedName("ridesLastUpdate") var ridesLastUpdate : String?,
	@SerializedName("ridesOperationCounter") var ridesOperationCounter : Int?,
	@SerializedName("salePrice") var salePrice : Int?,
	@SerializedName("saleableFrom") var saleableFrom : String?,
	@SerializedName("saleableTo") var saleableTo : String?,
	@SerializedName("salesCount") var salesCount : Int?,
	@SerializedName("tariffCode") var tariffCode : String?,
	@SerializedName("tariffCodeInternal") var tariffCodeInternal : Int?,
	@SerializedName("tariffId") var tariffId : Int?,
	@SerializedName("tariffPrice") var tariffPrice : Int?,
	@SerializedName("tariffProfile") var tariffProfile : String?,
	@SerializedName("transportMeanCode") var transportMeanCode : String?,
	@SerializedName("usableFrom") var usableFrom : String?,
	@SerializedName("usableTo") var usableTo : String?,
	@SerializedName("userLimit") var userLimit : Int?,
	@SerializedName("validFrom") var validFrom : String?,
	@SerializedName("validOnLines") var validOnLines : String?,
	@SerializedName("validOnRides") var validOnRides : String?,
	@SerializedName("validOnTariffAreas") var validOnTariffAreas : String?,
	@SerializedName("validTo") var validTo : String?,
	@SerializedName("vehicleIdentifier") var vehicleIdentifier : String?
)
{
	// One entry of the availableServices array; order is only carried as received, so the list
	// keeps JSON array order unless a caller sorts by it.
	data class AvailableService (

		@SerializedName("order") var order : Int?,
		@SerializedName("service") var service : String?,
		@SerializedName("serviceType") var serviceType : String?
	)

	// Filled from the JSON key _links rather than links. Each of the three keys maps to its own
	// class, so a value of one class cannot be assigned to another field even though their fields
	// match.
	data class Links (

		@SerializedName("additionalProp1")
		var additionalProp1 : AdditionalProp1?,

		@SerializedName("additionalProp2")
		var additionalProp2 : AdditionalProp2?,

		@SerializedName("additionalProp3")
		var additionalProp3 : AdditionalProp3?
	)
	{
		/**
		 * Describes one link, with href holding its target. templated is a nullable Boolean, so an
		 * absent key reads as null, which is distinct from false.
		 */
		data class AdditionalProp1 (

			@SerializedName("deprecation")
			var deprecation : String?,

			@SerializedName("href")
			var href : String?,

			@SerializedName("hreflang")
			var hreflang : String?,

			@SerializedName("name")
			var name : String?,

			@SerializedName("profile")
			var profile : String?,

			@SerializedName("rel")
			var rel : String?,

			@SerializedName("templated")
			var templated : Boolean?,

			@SerializedName("title")
			var title : String?,

			@SerializedName("type")
			var type : String?
		)

		/**
		 * Has the same nine keys as AdditionalProp1 but is filled separately from additionalProp2,
		 * so a change to the link shape has to be made in all three classes.
		 */
		data class AdditionalProp2 (

			@SerializedName("deprecation")
			var deprecation : String?,

			@SerializedName("href")
			var href : String?,

			@SerializedName("hreflang")
			var hreflang : String?,

			@SerializedName("name")
			var name : String?,

			@SerializedName("profile")
			var profile : String?,

			@SerializedName("rel")
			var rel : String?,

			@SerializedName("templated")
			var templated : Boolean?,

			@SerializedName("title")
			var title : String?,

			@SerializedName("type")
			var type : String?
		)

		/**
		 * Third copy of the link shape, filled from additionalProp3. Data class equality compares
		 * all nine fields, so two links that differ only in title are unequal.
		 */
		data class AdditionalProp3 (

			@SerializedName("deprecation")
			var deprecation : String?,

			@SerializedName("href")
			var href : String?,

			@SerializedName("hreflang")
			var hreflang : String?,

			@SerializedName("name")
			var name : String?,

			@SerializedName("profile")
			var profile : String?,

			@SerializedName("rel")
			var rel : String?,

			@SerializedName("templated")
			var templated : Boolean?,

			@SerializedName("title")
			var title : String?,

			@SerializedName("type")
			var type : String?
		)
	}
}
