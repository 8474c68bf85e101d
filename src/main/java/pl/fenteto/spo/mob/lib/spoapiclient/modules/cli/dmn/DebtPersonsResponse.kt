/*
 * Holds the JSON body of a paged debt-person listing so Gson can map it: the top-level
 * `_embedded`, `_links` and `page` keys, with the embedded list holding one SPODebtPersonResource
 * per person. Each JSON key comes from SerializedName, imported under the alias FieldKey, so a
 * Kotlin property can be renamed without changing the wire format as long as its annotation stays.
 * Every property is a nullable var, so callers must null-check each level from `embedded` down to
 * the list. Link objects appear at two levels as separate nested classes of the same shape.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Here the `links` type resolves to DebtPersonsResponse.Links, the response-level class, not the
 * per-person one.
 */
data class DebtPersonsResponse(

	@FieldKey("_embedded")
	var embedded: Embedded?,

	@FieldKey("_links")
	var links: Links?,

	@FieldKey("page")
	var page: Page?

) {

	/**
	 * The list is keyed `sPODebtPersonResourceList`, so renaming the Kotlin property is safe but
	 * changing the annotation stops the list from binding.
	 */
	data class Embedded(
		@FieldKey("sPODebtPersonResourceList")
		var sPODebtPersonResourceList: List<SPODebtPersonResource>?
	) {

		/**
		 * Every value, dates included, is kept as a raw String, so parsing birthDate, registerDate
		 * or sendRecordDate is up to the caller. Inside this class `Links` resolves to the nested
		 * SPODebtPersonResource.Links rather than the outer class, because the innermost scope
		 * wins.
		 */
		data class SPODebtPersonResource(
			@FieldKey("accountNumber")
			var accountNumber: String?,

			@FieldKey("apartmentNumber")
			var apartmentNumber: String?,

			@FieldKey("birthDate")
			var birthDate: String?,

			@FieldKey("birthPlace")
			var birthPlace: String?,

			@FieldKey("documentIssuer")
			var documentIssuer: String?,

			@FieldKey("fatherName")
			var fatherName: String?,

			@FieldKey("firstName")
			var firstName: String?,

			@FieldKey("idNumber")
			var idNumber: String?,

			@FieldKey("integrationStatus")
			var integrationStatus: String?,

			@FieldKey("kindOfDocument")
			var kindOfDocument: String?,

			@FieldKey("_links")
			var links: Links?,

			@FieldKey("motherName")
			var motherName: String?,

			@FieldKey("organizatorBusinessId")
			var organizatorBusinessId: String?,

			@FieldKey("organizatorName")
			var organizatorName: String?,

			@FieldKey("paymentReason")
			var paymentReason: String?,

			@FieldKey("penaltyNumber")
			var penaltyNumber: String?,

			@FieldKey("postalCode")
			var postalCode: String?,

			@FieldKey("postalPlace")
			var postalPlace: String?,

			@FieldKey("registerDate")
			var registerDate: String?,

			@FieldKey("schoolName")
			var schoolName: String?,

			@FieldKey("schoolPlace")
			var schoolPlace: String?,

			@FieldKey("sendRecordDate")
			var sendRecordDate: String?,

			@FieldKey("seriaAndNumber")
			var seriaAndNumber: String?,

			@FieldKey("street")
			var street: String?,

			@FieldKey("streetNumber")
			var streetNumber: String?,

			@FieldKey("surname")
			var surname: String?
		) {

			// This class has the same shape as DebtPersonsResponse.Links but is a distinct type,
			// so values cannot be passed between the two without copying.
			data class Links(
				@FieldKey("additionalProp1")
				var additionalProp1: AdditionalProp1?,

				@FieldKey("additionalProp2")
				var additionalProp2: AdditionalProp2?,

				@FieldKey("additionalProp3")
				var additionalProp3: AdditionalProp3?
			) {

				/**
				 * Holds one link entry whose keys match a standard hypermedia link; templated is a
				 * nullable Boolean, so an absent flag stays null rather than false.
				 */
				data class AdditionalProp1(
					@FieldKey("deprecation")
					var deprecation: String?,

					@FieldKey("href")
					var href: String?,

					@FieldKey("hreflang")
					var hreflang: String?,

					@FieldKey("name")
					var name: String?,

					@FieldKey("profile")
					var profile: String?,

					@FieldKey("rel")
					var rel: String?,

					@FieldKey("templated")
					var templated: Boolean?,

					@FieldKey("title")
					var title: String?,

					@FieldKey("type")
					var type: String?
				)

				/**
				 * Its fields are identical to AdditionalProp1's, yet it is a separate type, so the
				 * two cannot be assigned to each other.
				 */
				data class AdditionalProp2(
					@FieldKey("deprecation")
					var deprecation: String?,

					@FieldKey("href")
					var href: String?,

					@FieldKey("hreflang")
					var hreflang: String?,

					@FieldKey("name")
					var name: String?,

					@FieldKey("profile")
					var profile: String?,

					@FieldKey("rel")
					var rel: String?,

					@FieldKey("templated")
					var templated: Boolean?,

					@FieldKey("title")
					var title: String?,

					@FieldKey("type")
					var type: String?
				)

				/**
				 * This is the third variant of the same field set; changing one variant does not
				 * change the others.
				 */
				data class AdditionalProp3(
					@FieldKey("deprecation")
					var deprecation: String?,

					@FieldKey("href")
					var href: String?,

					@FieldKey("hreflang")
					var hreflang: String?,

					@FieldKey("name")
					var name: String?,

					@FieldKey("profile")
					var profile: String?,

					@FieldKey("rel")
					var rel: String?,

					@FieldKey("templated")
					var templated: Boolean?,

					@FieldKey("title")
					var title: String?,

					@FieldKey("type")
					var type: String?
				)
			}
		}
	}

	/**
	 * This class binds the response-level `_links` object, whose three fixed keys map to three
	 * distinct nested types.
	 */
	data class Links(
		@FieldKey("additionalProp1")
		var additionalProp1: AdditionalProp1?,

		@FieldKey("additionalProp2")
		var additionalProp2: AdditionalProp2?,

		@FieldKey("additionalProp3")
		var additionalProp3: AdditionalProp3?
	) {

		/**
		 * Its fields mirror the per-person AdditionalProp1, but it is a separate class under a
		 * different parent.
		 */
		data class AdditionalProp1(
			@FieldKey("deprecation")
			var deprecation: String?,

			@FieldKey("href")
			var href: String?,

			@FieldKey("hreflang")
			var hreflang: String?,

			@FieldKey("name")
			var name: String?,

			@FieldKey("profile")
			var profile: String?,

			@FieldKey("rel")
			var rel: String?,

			@FieldKey("templated")
			var templated: Boolean?,

			@FieldKey("title")
			var title: String?,

			@FieldKey("type")
			var type: String?
		)

		/**
		 * This is the response-level counterpart of the per-person AdditionalProp2, with the same
		 * keys.
		 */
		data class AdditionalProp2(
			@FieldKey("deprecation")
			var deprecation: String?,

			@FieldKey("href")
			var href: String?,

			@FieldKey("hreflang")
			var hreflang: String?,

			@FieldKey("name")
			var name: String?,

			@FieldKey("profile")
			var profile: String?,

			@FieldKey("rel")
			var rel: String?,

			@FieldKey("templated")
			var templated: Boolean?,

			@FieldKey("title")
			var title: String?,

			@FieldKey("type")
			var type: String?
		)

		/**
		 * This is the last response-level link variant; any new key must be added to each variant
		 * on its own.
		 */
		data class AdditionalProp3(
			@FieldKey("deprecation")
			var deprecation: String?,

			@FieldKey("href")
			var href: String?,

			@FieldKey("hreflang")
			var hreflang: String?,

			@FieldKey("name")
			var name: String?,

			@FieldKey("profile")
			var profile: String?,

			@FieldKey("rel")
			var rel: String?,

			@FieldKey("templated")
			var templated: Boolean?,

			@FieldKey("title")
			var title: String?,

			@FieldKey("type")
			var type: String?
		)
	}
}
