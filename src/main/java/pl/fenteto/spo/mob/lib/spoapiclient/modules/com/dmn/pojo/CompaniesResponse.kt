/*
 * Gson data classes that mirror a paged company-list JSON reply with _embedded, _links and page
 * keys. Each JSON key is bound through FieldKey, an alias of SerializedName, so a Kotlin property
 * can be renamed freely but changing a key string breaks the mapping. Every property is a nullable
 * var, so a key missing from the reply leaves null rather than failing. Company records sit under
 * embedded, navigation URLs under links and paging counts under page.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class CompaniesResponse(
	@FieldKey("_embedded") var embedded: Embedded?,
	@FieldKey("_links") var links: Links?,
	@FieldKey("page") var page: Page?
) {

	/**
	 * The list is null, not empty, when the reply has no companyResourceLightList key.
	 */
	data class Embedded(
		@FieldKey("companyResourceLightList") var companyResourceLightList: List<CompanyResourceLight>?
	) {

		/**
		 * Inside this class the name Links means the nested class below, which holds only a self
		 * link, not the outer paging Links.
		 */
		data class CompanyResourceLight(
			@FieldKey("businessId") var businessId: String?,
			@FieldKey("comId") var comId: Int?,
			@FieldKey("companyData") var companyData: List<CompanyData>?,
			@FieldKey("companyStatus") var companyStatus: String?,
			@FieldKey("_links") var links: Links?
		) {

			data class Links(
				@FieldKey("self") var self: Self?
			) {

				data class Self(
					@FieldKey("href") var href: String?
				)
			}

			data class CompanyData(
				@FieldKey("addresses") var addresses: List<Addresse>?,
				@FieldKey("companyDataId") var companyDataId: Int?,
				@FieldKey("companyRelations") var companyRelations: List<CompanyRelation>?,
				@FieldKey("companyRoles") var companyRoles: List<CompanyRole>?,
				@FieldKey("dateFrom") var dateFrom: String?,
				@FieldKey("dateTo") var dateTo: Any?,
				@FieldKey("description") var description: String?,
				@FieldKey("name") var name: String?,
				@FieldKey("shortName") var shortName: String?,
				@FieldKey("stateCode") var stateCode: Int?,
				@FieldKey("taxCode") var taxCode: String?
			) {

				data class Addresse(
					@FieldKey("addressFull") var addressFull: String?,
					@FieldKey("addressType") var addressType: String?,
					@FieldKey("apartmentNumber") var apartmentNumber: String?,
					@FieldKey("country") var country: String?,
					@FieldKey("latitude") var latitude: Double?,
					@FieldKey("longitude") var longitude: Double?,
					@FieldKey("post") var post: String?,
					@FieldKey("postcode") var postcode: String?,
					@FieldKey("region") var region: String?,
					@FieldKey("street") var street: String?,
					@FieldKey("streetNumber") var streetNumber: String?,
					@FieldKey("town") var town: String?
				)

				data class CompanyRelation(
					@FieldKey("relationCode") var relationCode: String?,
					@FieldKey("relationComId") var relationComId: Int?
				)

				data class CompanyRole(
					@FieldKey("companyRole") var companyRole: String?
				)
			}
		}
	}

	/**
	 * All five entries share the same href and templated shape but are separate types, so one
	 * cannot be passed where another is expected.
	 */
	data class Links(
		@FieldKey("first") var first: First?,
		@FieldKey("last") var last: Last?,
		@FieldKey("next") var next: Next?,
		@FieldKey("previous") var previous: Previous?,
		@FieldKey("self") var self: Self?
	) {

		data class First(
			@FieldKey("href") var href: String?,
			@FieldKey("templated") var templated: Boolean?
		)

		data class Last(
			@FieldKey("href") var href: String?,
			@FieldKey("templated") var templated: Boolean?
		)

		data class Next(
			@FieldKey("href") var href: String?,
			@FieldKey("templated") var templated: Boolean?
		)

		data class Previous(
			@FieldKey("href") var href: String?,
			@FieldKey("templated") var templated: Boolean?
		)

		data class Self(
			@FieldKey("href") var href: String?,
			@FieldKey("templated") var templated: Boolean?
		)
	}
}
