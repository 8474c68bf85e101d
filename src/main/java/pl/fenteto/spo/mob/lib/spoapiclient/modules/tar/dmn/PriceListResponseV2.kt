/*
 * Holds the data model that Gson fills from a paged price-list response: the top level holds the
 * embedded list together with links and page info, and each price list nests its contracts,
 * packages, prices and descriptions. Every field is nullable and mutable, so any key missing from
 * the JSON becomes null, and callers must check each level before reading deeper.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Top-level envelope. Its links field uses the imported common Links type, unlike the nested Links
 * declared inside SPOPriceList.
 */
data class PriceListResponseV2(
	@SerializedName("_embedded") var embedded: Embedded?,
	@SerializedName("_links") var links: Links?,
	@SerializedName("page") var page: Page?
) {

	/**
	 * The list under the "_embedded" key. It is null when that key is absent, not an empty list.
	 */
	data class Embedded(
		@SerializedName("sPOPriceListV2List") var sPOPriceListV2List: List<SPOPriceList>?
	) {
		/**
		 * A single price list. Inside this class the name Links refers to the nested class
		 * declared below, so the links field here has type SPOPriceList.Links with self.href, not
		 * the imported common type.
		 */
		data class SPOPriceList(
			@SerializedName("_links") var links: Links?,
			@SerializedName("destiny") var destiny: String?,
			@SerializedName("pRCompanyId") var pRCompanyId: Int?,
			@SerializedName("packageOfContracts") var packageOfContracts: List<PackageOfContract>?,
			@SerializedName("priceListDateFrom") var priceListDateFrom: String?,
			@SerializedName("priceListDateTo") var priceListDateTo: String?,
			@SerializedName("priceListDescription") var priceListDescription: String?,
			@SerializedName("priceListId") var priceListId: Int?,
			@SerializedName("priceListStatus") var priceListStatus: String?,
			@SerializedName("saleContracts") var saleContracts: List<SaleContract>?,
			@SerializedName("sourcePriceListId") var sourcePriceListId: Int?
		) {
			/**
			 * Holds only the "self" link, whose href points to this price list.
			 */
			data class Links(
				@SerializedName("self") var self: Self?
			) {
				data class Self(
					@SerializedName("href") var href: String?
				)
			}
			/**
			 * A package that groups several SaleContract entries. Its own prices are listed in
			 * pricesInPackage, and the same fields also appear on SaleContract.
			 */
			data class PackageOfContract(
				@SerializedName("price") var price: Int?,
				@SerializedName("priceListActive") var priceListActive: Boolean?,
				@SerializedName("saleContracts") var saleContracts: List<SaleContract>?,
				@SerializedName("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription>?,
				@SerializedName("saleItemId") var saleItemId: Int?,
				@SerializedName("saleItemType") var saleItemType: String?,
				@SerializedName("saleStartDate") var saleStartDate: String?,
				@SerializedName("siCompanyId") var siCompanyId: Int?,
				@SerializedName("sourceSaleItemId") var sourceSaleItemId: Int?,
				@SerializedName("pricesInPackage") var pricesInPackage: List<PriceInPackage>?
			)

			/**
			 * Gives the amount for one tariffDataId within a package.
			 */
			data class PriceInPackage(
				@SerializedName("tariffDataId") var tariffDataId: Int?,
				@SerializedName("amount") var amount: Int?
			)

			/**
			 * One description text per language, shared by sale items and prices. Unlike the other
			 * fields, shortDescri is declared val.
			 */
			data class SaleItemDescription(
				@SerializedName("description") var description: String?,
				@SerializedName("fullDescription") var fullDescription: String?,
				@SerializedName("languageCode") var languageCode: String?,
				@SerializedName("shortDescri") val shortDescri: String?
			)

			/**
			 * A sale contract for one sale item. It ties the tariff and contract versions to the
			 * list of prices for that item.
			 */
			data class SaleContract(
				@SerializedName("contractClass") var contractClass: String?,
				@SerializedName("contractId") var contractId: Int?,
				@SerializedName("contractType") var contractType: String?,
				@SerializedName("contractVersionId") var contractVersionId: Int?,
				@SerializedName("onlyInPackage") var onlyInPackage: Boolean?,
				@SerializedName("priceCode") var priceCode: String?,
				@SerializedName("priceListActive") var priceListActive: Boolean?,
				@SerializedName("prices") var prices: List<Price>?,
				@SerializedName("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription>?,
				@SerializedName("saleItemId") var saleItemId: Int?,
				@SerializedName("saleItemType") var saleItemType: String?,
				@SerializedName("saleStartDate") var saleStartDate: String?,
				@SerializedName("siCompanyId") var siCompanyId: Int?,
				@SerializedName("sourceSaleItemId") var sourceSaleItemId: Int?,
				@SerializedName("tariffId") var tariffId: Int?,
				@SerializedName("tariffVersionId") var tariffVersionId: Int?
			)

			/**
			 * A single price entry with its own descriptions and its own tariffDataId.
			 */
			data class Price(
				@SerializedName("amount") var amount: Int?,
				@SerializedName("priceDescriptions") var priceDescriptions: List<SaleItemDescription>?,
				@SerializedName("sCPriceDbId") var sCPriceDbId: Int?,
				@SerializedName("tariffDataId") var tariffDataId: Int?,
				@SerializedName("control") var control: String?
			)
		}
	}
}
