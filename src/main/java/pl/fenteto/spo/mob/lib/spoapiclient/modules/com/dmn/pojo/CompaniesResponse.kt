package pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every field is nullable, so callers must handle null at each level before reaching the company
 * list or page data.
 */
data class CompaniesResponse(
	@SerializedName("_embedded") var embedded: Embedded?,
	@SerializedName("_links") var links: Links?,
	@SerializedName("page") var page: Page?
) {

	data class Embedded(
		@SerializedName("companyResourceLightList") var companyResourceLightList: List<CompanyResourceLight>?
	) {

		/**
		 * Inside this class the name Links resolves to the nested Links below, which holds only
		 * self, not to the outer paging Links.
		 */
		data class CompanyResourceLight(
			@SerializedName("businessId") var businessId: String?,
			@SerializedName("comId") var comId: Int?,
			@SerializedName("companyData") var companyData: List<CompanyData>?,
			@SerializedName("companyStatus") var companyStatus: String?,
			@SerializedName("_links") var links: Links?
		) {

			data class Links(
				@SerializedName("self") var self: Self?
			) {

				data class Self(
					@SerializedName("href") var href: String?
				)
			}

			data class CompanyData(
				@SerializedName("addresses") var addresses: List<Addresse>?,
				@SerializedName("companyDataId") var companyDataId: Int?,
				@SerializedName("companyRelations") var companyRelations: List<CompanyRelation>?,
				@SerializedName("companyRoles") var companyRoles: List<CompanyRole>?,
				@SerializedName("dateFrom") var dateFrom: String?,
				@SerializedName("dateTo") var dateTo: Any?,
				@SerializedName("description") var description: String?,
				@SerializedName("name") var name: String?,
				@SerializedName("shortName") var shortName: String?,
				@SerializedName("stateCode") var stateCode: Int?,
				@SerializedName("taxCode") var taxCode: String?
			) {

				data class Addresse(
					@SerializedName("addressFull") var addressFull: String?,
					@SerializedName("addressType") var addressType: String?,
					@SerializedName("apartmentNumber") var apartmentNumber: String?,
					@SerializedName("country") var country: String?,
					@SerializedName("latitude") var latitude: Double?,
					@SerializedName("longitude") var longitude: Double?,
					@SerializedName("post") var post: String?,
					@SerializedName("postcode") var postcode: String?,
					@SerializedName("region") var region: String?,
					@SerializedName("street") var street: String?,
					@SerializedName("streetNumber") var streetNumber: String?,
					@SerializedName("town") var town: String?
				)

				data class CompanyRelation(
					@SerializedName("relationCode") var relationCode: String?,
					@SerializedName("relationComId") var relationComId: Int?
				)

				data class CompanyRole(
					@SerializedName("companyRole") var companyRole: String?
				)
			}
		}
	}

	/**
	 * First, Last, Next, Previous and Self share one shape but are distinct types. A First and a
	 * Next with equal fields are never equal, and one cannot be assigned where the other is
	 * expected.
	 */
	data class Links(
		@SerializedName("first") var first: First?,
		@SerializedName("last") var last: Last?,
		@SerializedName("next") var next: Next?,
		@SerializedName("previous") var previous: Previous?,
		@SerializedName("self") var self: Self?
	) {

		data class First(
			@SerializedName("href") var href: String?,
			@SerializedName("templated") var templated: Boolean?
		)

		data class Last(
			@SerializedName("href") var href: String?,
			@SerializedName("templated") var templated: Boolean?
		)

		data class Next(
			@SerializedName("href") var href: String?,
			@SerializedName("templated") var templated: Boolean?
		)

		data class Previous(
			@SerializedName("href") var href: String?,
			@SerializedName("templated") var templated: Boolean?
		)

		data class Self(
			@SerializedName("href") var href: String?,
			@SerializedName("templated") var templated: Boolean?
		)
	}
}
