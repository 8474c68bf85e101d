package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Top-level page of debt persons. The JSON keys "_embedded" and "_links" begin with an underscore,
 * so only the SerializedName annotations tie them to these property names. Every property is nullable,
 * so each level needs a null check before use.
 */
data class DebtPersonsResponse(

	@SerializedName("_embedded")
	var embedded: Embedded?,

	@SerializedName("_links")
	var links: Links?,

	@SerializedName("page")
	var page: Page?

) {

	/**
	 * The list key is matched exactly as written, including its lowercase leading "s". Renaming
	 * the property is harmless, but changing the annotation is not.
	 */
	data class Embedded(
		@SerializedName("sPODebtPersonResourceList")
		var sPODebtPersonResourceList: List<SPODebtPersonResource>?
	) {

		/**
		 * Dates such as birthDate, registerDate and sendRecordDate stay raw strings, and nothing
		 * here parses or checks their format. The links parameter resolves to the nested Links
		 * below, not to DebtPersonsResponse.Links.
		 */
		data class SPODebtPersonResource(
			@SerializedName("accountNumber")
			var accountNumber: String?,

			@SerializedName("apartmentNumber")
			var apartmentNumber: String?,

			@SerializedName("birthDate")
			var birthDate: String?,

			@SerializedName("birthPlace")
			var birthPlace: String?,

			@SerializedName("documentIssuer")
			var documentIssuer: String?,

			@SerializedName("fatherName")
			var fatherName: String?,

			@SerializedName("firstName")
			var firstName: String?,

			@SerializedName("idNumber")
			var idNumber: String?,

			@SerializedName("integrationStatus")
			var integrationStatus: String?,

			@SerializedName("kindOfDocument")
			var kindOfDocument: String?,

			@SerializedName("_links")
			var links: Links?,

			@SerializedName("motherName")
			var motherName: String?,

			@SerializedName("organizatorBusinessId")
			var organizatorBusinessId: String?,

			@SerializedName("organizatorName")
			var organizatorName: String?,

			@SerializedName("paymentReason")
			var paymentReason: String?,

			@SerializedName("penaltyNumber")
			var penaltyNumber: String?,

			@SerializedName("postalCode")
			var postalCode: String?,

			@SerializedName("postalPlace")
			var postalPlace: String?,

			@SerializedName("registerDate")
			var registerDate: String?,

			@SerializedName("schoolName")
			var schoolName: String?,

			@SerializedName("schoolPlace")
			var schoolPlace: String?,

			@SerializedName("sendRecordDate")
			var sendRecordDate: String?,

			@SerializedName("seriaAndNumber")
			var seriaAndNumber: String?,

			@SerializedName("street")
			var street: String?,

			@SerializedName("streetNumber")
			var streetNumber: String?,

			@SerializedName("surname")
			var surname: String?
		) {

			// Only keys named exactly additionalProp1, additionalProp2 and additionalProp3 are
			// mapped. Any other link relation in the JSON has no field here.
			data class Links(
				@SerializedName("additionalProp1")
				var additionalProp1: AdditionalProp1?,

				@SerializedName("additionalProp2")
				var additionalProp2: AdditionalProp2?,

				@SerializedName("additionalProp3")
				var additionalProp3: AdditionalProp3?
			) {

				/**
				 * AdditionalProp1 to AdditionalProp3 share the same fields but are distinct types,
				 * so data-class equals never treats one as equal to another.
				 */
				data class AdditionalProp1(
					@SerializedName("deprecation")
					var deprecation: String?,

					@SerializedName("href")
					var href: String?,

					@SerializedName("hreflang")
					var hreflang: String?,

					@SerializedName("name")
					var name: String?,

					@SerializedName("profile")
					var profile: String?,

					@SerializedName("rel")
					var rel: String?,

					@SerializedName("templated")
					var templated: Boolean?,

					@SerializedName("title")
					var title: String?,

					@SerializedName("type")
					var type: String?
				)

				data class AdditionalProp2(
					@SerializedName("deprecation")
					var deprecation: String?,

					@SerializedName("href")
					var href: String?,

					@SerializedName("hreflang")
					var hreflang: String?,

					@SerializedName("name")
					var name: String?,

					@SerializedName("profile")
					var profile: String?,

					@SerializedName("rel")
					var rel: String?,

					@SerializedName("templated")
					var templated: Boolean?,

					@SerializedName("title")
					var title: String?,

					@SerializedName("type")
					var type: String?
				)

				data class AdditionalProp3(
					@SerializedName("deprecation")
					var deprecation: String?,

					@SerializedName("href")
					var href: String?,

					@SerializedName("hreflang")
					var hreflang: String?,

					@SerializedName("name")
					var name: String?,

					@SerializedName("profile")
					var profile: String?,

					@SerializedName("rel")
					var rel: String?,

					@SerializedName("templated")
					var templated: Boolean?,

					@SerializedName("title")
					var title: String?,

					@SerializedName("type")
					var type: String?
				)
			}
		}
	}

	/**
	 * This has the same shape as the per-person Links but is a separate type, so values cannot be
	 * passed from one to the other.
	 */
	data class Links(
		@SerializedName("additionalProp1")
		var additionalProp1: AdditionalProp1?,

		@SerializedName("additionalProp2")
		var additionalProp2: AdditionalProp2?,

		@SerializedName("additionalProp3")
		var additionalProp3: AdditionalProp3?
	) {

		data class AdditionalProp1(
			@SerializedName("deprecation")
			var deprecation: String?,

			@SerializedName("href")
			var href: String?,

			@SerializedName("hreflang")
			var hreflang: String?,

			@SerializedName("name")
			var name: String?,

			@SerializedName("profile")
			var profile: String?,

			@SerializedName("rel")
			var rel: String?,

			@SerializedName("templated")
			var templated: Boolean?,

			@SerializedName("title")
			var title: String?,

			@SerializedName("type")
			var type: String?
		)

		data class AdditionalProp2(
			@SerializedName("deprecation")
			var deprecation: String?,

			@SerializedName("href")
			var href: String?,

			@SerializedName("hreflang")
			var hreflang: String?,

			@SerializedName("name")
			var name: String?,

			@SerializedName("profile")
			var profile: String?,

			@SerializedName("rel")
			var rel: String?,

			@SerializedName("templated")
			var templated: Boolean?,

			@SerializedName("title")
			var title: String?,

			@SerializedName("type")
			var type: String?
		)

		data class AdditionalProp3(
			@SerializedName("deprecation")
			var deprecation: String?,

			@SerializedName("href")
			var href: String?,

			@SerializedName("hreflang")
			var hreflang: String?,

			@SerializedName("name")
			var name: String?,

			@SerializedName("profile")
			var profile: String?,

			@SerializedName("rel")
			var rel: String?,

			@SerializedName("templated")
			var templated: Boolean?,

			@SerializedName("title")
			var title: String?,

			@SerializedName("type")
			var type: String?
		)
	}
}
