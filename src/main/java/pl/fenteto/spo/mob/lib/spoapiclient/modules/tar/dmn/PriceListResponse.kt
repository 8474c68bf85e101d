package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key absent from the response leaves null rather than
 * failing. Because these are data classes with var fields, equals and hashCode follow the current
 * values, and mutating an instance held in a hash-based set or map breaks its lookup.
 */
data class PriceListResponse(
    @field:SerializedName("_embedded") var embedded: Embedded?,
    @field:SerializedName("_links") var links: Links?,
    @field:SerializedName("page") var page: Page?
) {

    /**
     * Both the list and its elements are nullable, so an empty array, a missing key and a null
     * entry are three different results that callers must each handle.
     */
    data class Embedded(
        @field:SerializedName("sPOPriceListList") var sPOPriceListList: List<SPOPriceList?>?
    ) {

        data class SPOPriceList(
            @field:SerializedName("_links") var links: Links?,
            @field:SerializedName("pRCompanyId") var pRCompanyId: Int?,
            @field:SerializedName("packageOfContracts") var packageOfContracts: List<PackageOfContract?>?,
            @field:SerializedName("priceListDateFrom") var priceListDateFrom: String?,
            @field:SerializedName("priceListDateTo") var priceListDateTo: String?,
            @field:SerializedName("priceListDescription") var priceListDescription: String?,
            @field:SerializedName("priceListId") var priceListId: Int?,
            @field:SerializedName("priceListStatus") var priceListStatus: String?,
            @field:SerializedName("saleContracts") var saleContracts: List<SaleContract?>?,
            @field:SerializedName("sourcePriceListId") var sourcePriceListId: Int?
        ) {

            /**
             * Inside SPOPriceList the name Links resolves to this nested class, so the entry's
             * links field has a single self href. The top-level response uses the imported common
             * Links instead.
             */
            data class Links(
                @field:SerializedName("self") var self: Self?
            ) {
                data class Self(
                    @field:SerializedName("href") var href: String?
                )
            }

            data class PackageOfContract(
                @field:SerializedName("price") var price: Int?,
                @field:SerializedName("priceListActive") var priceListActive: Boolean?,
                @field:SerializedName("saleContracts") var saleContracts: List<SaleContract?>?,
                @field:SerializedName("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                @field:SerializedName("saleItemId") var saleItemId: Int?,
                @field:SerializedName("saleItemType") var saleItemType: String?,
                @field:SerializedName("saleStartDate") var saleStartDate: String?,
                @field:SerializedName("siCompanyId") var siCompanyId: Int?,
                @field:SerializedName("sourceSaleItemId") var sourceSaleItemId: Int?
            ) {

                /**
                 * This SaleContract is the one behind PackageOfContract.saleContracts. Its Price
                 * carries pricesInPackage, so adding a field here does not reach the list-level
                 * SaleContract, and the reverse holds too.
                 */
                data class SaleContract(
                    @field:SerializedName("contractClass") var contractClass: String?,
                    @field:SerializedName("contractId") var contractId: Int?,
                    @field:SerializedName("contractType") var contractType: String?,
                    @field:SerializedName("contractVersionId") var contractVersionId: Int?,
                    @field:SerializedName("onlyInPackage") var onlyInPackage: Boolean?,
                    @field:SerializedName("priceCode") var priceCode: String?,
                    @field:SerializedName("priceListActive") var priceListActive: Boolean?,
                    @field:SerializedName("prices") var prices: List<Price?>?,
                    @field:SerializedName("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                    @field:SerializedName("saleItemId") var saleItemId: Int?,
                    @field:SerializedName("saleItemType") var saleItemType: String?,
                    @field:SerializedName("saleStartDate") var saleStartDate: String?,
                    @field:SerializedName("siCompanyId") var siCompanyId: Int?,
                    @field:SerializedName("sourceSaleItemId") var sourceSaleItemId: Int?,
                    @field:SerializedName("tariffId") var tariffId: Int?,
                    @field:SerializedName("tariffVersionId") var tariffVersionId: Int?
                ) {

                    /**
                     * Fields are matched by their SerializedName strings. pricesInPackage exists only on
                     * this Price, and the list-level Price omits it.
                     */
                    data class Price(
                        @field:SerializedName("amount") var amount: Int?,
                        @field:SerializedName("priceDescriptions") var priceDescriptions: List<PriceDescription?>?,
                        @field:SerializedName("pricesInPackage") var pricesInPackage: List<PricesInPackage?>?,
                        @field:SerializedName("sCPriceDbId") var sCPriceDbId: Int?,
                        @field:SerializedName("tariffDataId") var tariffDataId: Int?
                    ) {

                        data class PriceDescription(
                            @field:SerializedName("description") var description: String?,
                            @field:SerializedName("fullDescription") var fullDescription: String?,
                            @field:SerializedName("languageCode") var languageCode: String?
                        )

                        data class PricesInPackage(
                            @field:SerializedName("amount") var amount: Int?,
                            @field:SerializedName("tariffDataId") var tariffDataId: Int?
                        )

                    }

                    data class SaleItemDescription(
                        @field:SerializedName("description") var description: String?,
                        @field:SerializedName("fullDescription") var fullDescription: String?,
                        @field:SerializedName("languageCode") var languageCode: String?
                    )
                }

                data class SaleItemDescription(
                    @field:SerializedName("description") var description: String?,
                    @field:SerializedName("fullDescription") var fullDescription: String?,
                    @field:SerializedName("languageCode") var languageCode: String?
                )
            }

            /**
             * This SaleContract is the one behind SPOPriceList.saleContracts. It is a separate
             * type from the one nested in PackageOfContract, and its Price has no pricesInPackage,
             * so a package contract cannot be passed where this one is expected.
             */
            data class SaleContract(
                @field:SerializedName("contractClass") var contractClass: String?,
                @field:SerializedName("contractId") var contractId: Int?,
                @field:SerializedName("contractType") var contractType: String?,
                @field:SerializedName("contractVersionId") var contractVersionId: Int?,
                @field:SerializedName("onlyInPackage") var onlyInPackage: Boolean?,
                @field:SerializedName("priceCode") var priceCode: String?,
                @field:SerializedName("priceListActive") var priceListActive: Boolean?,
                @field:SerializedName("prices") var prices: List<Price?>?,
                @field:SerializedName("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                @field:SerializedName("saleItemId") var saleItemId: Int?,
                @field:SerializedName("saleItemType") var saleItemType: String?,
                @field:SerializedName("saleStartDate") var saleStartDate: String?,
                @field:SerializedName("siCompanyId") var siCompanyId: Int?,
                @field:SerializedName("sourceSaleItemId") var sourceSaleItemId: Int?,
                @field:SerializedName("tariffId") var tariffId: Int?,
                @field:SerializedName("tariffVersionId") var tariffVersionId: Int?
            ) {

                data class Price(
                    @field:SerializedName("amount") var amount: Int?,
                    @field:SerializedName("priceDescriptions") var priceDescriptions: List<PriceDescription?>?,
                    @field:SerializedName("sCPriceDbId") var sCPriceDbId: Int?,
                    @field:SerializedName("tariffDataId") var tariffDataId: Int?
                ) {

                    data class PriceDescription(
                        @field:SerializedName("description") var description: String?,
                        @field:SerializedName("fullDescription") var fullDescription: String?,
                        @field:SerializedName("languageCode") var languageCode: String?
                    )
                }

                /**
                 * The three SaleItemDescription classes share the same fields but are distinct
                 * types, so a data-class equals between two of them is always false.
                 */
                data class SaleItemDescription(
                    @field:SerializedName("description") var description: String?,
                    @field:SerializedName("fullDescription") var fullDescription: String?,
                    @field:SerializedName("languageCode") var languageCode: String?
                )
            }
        }
    }

}
