/*
 * Maps a paged price-list payload onto Gson-filled data classes. The root holds an `_embedded`
 * block with the price lists, plus `_links` and `page` blocks. Each price list nests its contract
 * packages and sale contracts, down to single prices and language-tagged descriptions. Gson reads
 * each JSON key name from the SerializedName annotation, imported here under the alias FieldKey,
 * and the `@field:` target places that annotation on the backing field, where Gson looks for it.
 * Nothing here validates or converts values: dates stay as raw strings, and every property and
 * list element is nullable, so callers must null-check at each level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The `_links` and `page` types here are the shared ones from the common package. Because every
 * property is a `var` and data-class equality covers all of them, changing a field after storing
 * an instance in a hash-based collection changes its hash.
 */
data class PriceListResponse(
    @field:FieldKey("_embedded") var embedded: Embedded?,
    @field:FieldKey("_links") var links: Links?,
    @field:FieldKey("page") var page: Page?
) {

    /**
     * A missing `sPOPriceListList` key leaves the list null rather than empty, and a JSON null
     * entry inside it becomes a null element.
     */
    data class Embedded(
        @field:FieldKey("sPOPriceListList") var sPOPriceListList: List<SPOPriceList?>?
    ) {

        /**
         * A price list reaches sale contracts by two routes: directly through `saleContracts`, and
         * through each entry of `packageOfContracts`. The two routes use different nested
         * SaleContract classes, so code walking both cannot treat their items as one type.
         */
        data class SPOPriceList(
            @field:FieldKey("_links") var links: Links?,
            @field:FieldKey("pRCompanyId") var pRCompanyId: Int?,
            @field:FieldKey("packageOfContracts") var packageOfContracts: List<PackageOfContract?>?,
            @field:FieldKey("priceListDateFrom") var priceListDateFrom: String?,
            @field:FieldKey("priceListDateTo") var priceListDateTo: String?,
            @field:FieldKey("priceListDescription") var priceListDescription: String?,
            @field:FieldKey("priceListId") var priceListId: Int?,
            @field:FieldKey("priceListStatus") var priceListStatus: String?,
            @field:FieldKey("saleContracts") var saleContracts: List<SaleContract?>?,
            @field:FieldKey("sourcePriceListId") var sourcePriceListId: Int?
        ) {

            /**
             * Shadows the imported common Links inside this class, so the `links` property of a
             * price list resolves to this type, which carries only `self.href`.
             */
            data class Links(
                @field:FieldKey("self") var self: Self?
            ) {
                data class Self(
                    @field:FieldKey("href") var href: String?
                )
            }

            /**
             * Inside this class, `saleContracts` and `saleItemDescriptions` resolve to the classes
             * nested in it, not to the same-named ones declared later on SPOPriceList.
             */
            data class PackageOfContract(
                @field:FieldKey("price") var price: Int?,
                @field:FieldKey("priceListActive") var priceListActive: Boolean?,
                @field:FieldKey("saleContracts") var saleContracts: List<SaleContract?>?,
                @field:FieldKey("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                @field:FieldKey("saleItemId") var saleItemId: Int?,
                @field:FieldKey("saleItemType") var saleItemType: String?,
                @field:FieldKey("saleStartDate") var saleStartDate: String?,
                @field:FieldKey("siCompanyId") var siCompanyId: Int?,
                @field:FieldKey("sourceSaleItemId") var sourceSaleItemId: Int?
            ) {

                /**
                 * Maps the same keys as the direct SaleContract on SPOPriceList, but its Price
                 * type also maps `pricesInPackage`.
                 */
                data class SaleContract(
                    @field:FieldKey("contractClass") var contractClass: String?,
                    @field:FieldKey("contractId") var contractId: Int?,
                    @field:FieldKey("contractType") var contractType: String?,
                    @field:FieldKey("contractVersionId") var contractVersionId: Int?,
                    @field:FieldKey("onlyInPackage") var onlyInPackage: Boolean?,
                    @field:FieldKey("priceCode") var priceCode: String?,
                    @field:FieldKey("priceListActive") var priceListActive: Boolean?,
                    @field:FieldKey("prices") var prices: List<Price?>?,
                    @field:FieldKey("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                    @field:FieldKey("saleItemId") var saleItemId: Int?,
                    @field:FieldKey("saleItemType") var saleItemType: String?,
                    @field:FieldKey("saleStartDate") var saleStartDate: String?,
                    @field:FieldKey("siCompanyId") var siCompanyId: Int?,
                    @field:FieldKey("sourceSaleItemId") var sourceSaleItemId: Int?,
                    @field:FieldKey("tariffId") var tariffId: Int?,
                    @field:FieldKey("tariffVersionId") var tariffVersionId: Int?
                ) {

                    /**
                     * Amounts are integers taken as sent, with no scaling or currency handling
                     * applied here.
                     */
                    data class Price(
                        @field:FieldKey("amount") var amount: Int?,
                        @field:FieldKey("priceDescriptions") var priceDescriptions: List<PriceDescription?>?,
                        @field:FieldKey("pricesInPackage") var pricesInPackage: List<PricesInPackage?>?,
                        @field:FieldKey("sCPriceDbId") var sCPriceDbId: Int?,
                        @field:FieldKey("tariffDataId") var tariffDataId: Int?
                    ) {

                        /**
                         * A price description keyed by `languageCode`; choosing a language from
                         * the list is left to callers.
                         */
                        data class PriceDescription(
                            @field:FieldKey("description") var description: String?,
                            @field:FieldKey("fullDescription") var fullDescription: String?,
                            @field:FieldKey("languageCode") var languageCode: String?
                        )

                        /**
                         * Pairs an amount with the `tariffDataId` it belongs to, giving one price
                         * a separate amount for each tariff entry in the package.
                         */
                        data class PricesInPackage(
                            @field:FieldKey("amount") var amount: Int?,
                            @field:FieldKey("tariffDataId") var tariffDataId: Int?
                        )

                    }

                    /**
                     * Has the same fields as the other description classes but is a distinct type,
                     * so a value can only move between them by copying field by field.
                     */
                    data class SaleItemDescription(
                        @field:FieldKey("description") var description: String?,
                        @field:FieldKey("fullDescription") var fullDescription: String?,
                        @field:FieldKey("languageCode") var languageCode: String?
                    )
                }

                /**
                 * Descriptions of the package's sale item itself, separate from those carried by
                 * each of its contracts.
                 */
                data class SaleItemDescription(
                    @field:FieldKey("description") var description: String?,
                    @field:FieldKey("fullDescription") var fullDescription: String?,
                    @field:FieldKey("languageCode") var languageCode: String?
                )
            }

            /**
             * When a contract's JSON carries `pricesInPackage`, that key is dropped during
             * parsing, because this Price type has no field for it and Gson skips unknown keys.
             */
            data class SaleContract(
                @field:FieldKey("contractClass") var contractClass: String?,
                @field:FieldKey("contractId") var contractId: Int?,
                @field:FieldKey("contractType") var contractType: String?,
                @field:FieldKey("contractVersionId") var contractVersionId: Int?,
                @field:FieldKey("onlyInPackage") var onlyInPackage: Boolean?,
                @field:FieldKey("priceCode") var priceCode: String?,
                @field:FieldKey("priceListActive") var priceListActive: Boolean?,
                @field:FieldKey("prices") var prices: List<Price?>?,
                @field:FieldKey("saleItemDescriptions") var saleItemDescriptions: List<SaleItemDescription?>?,
                @field:FieldKey("saleItemId") var saleItemId: Int?,
                @field:FieldKey("saleItemType") var saleItemType: String?,
                @field:FieldKey("saleStartDate") var saleStartDate: String?,
                @field:FieldKey("siCompanyId") var siCompanyId: Int?,
                @field:FieldKey("sourceSaleItemId") var sourceSaleItemId: Int?,
                @field:FieldKey("tariffId") var tariffId: Int?,
                @field:FieldKey("tariffVersionId") var tariffVersionId: Int?
            ) {

                /**
                 * Same as the package-level Price except that it has no `pricesInPackage`; code
                 * shared between the two must not rely on that field.
                 */
                data class Price(
                    @field:FieldKey("amount") var amount: Int?,
                    @field:FieldKey("priceDescriptions") var priceDescriptions: List<PriceDescription?>?,
                    @field:FieldKey("sCPriceDbId") var sCPriceDbId: Int?,
                    @field:FieldKey("tariffDataId") var tariffDataId: Int?
                ) {

                    /**
                     * A language-tagged text for one price, holding both a short and a full form.
                     */
                    data class PriceDescription(
                        @field:FieldKey("description") var description: String?,
                        @field:FieldKey("fullDescription") var fullDescription: String?,
                        @field:FieldKey("languageCode") var languageCode: String?
                    )
                }

                /**
                 * Descriptions attached to a direct contract; a missing key leaves the whole list
                 * null.
                 */
                data class SaleItemDescription(
                    @field:FieldKey("description") var description: String?,
                    @field:FieldKey("fullDescription") var fullDescription: String?,
                    @field:FieldKey("languageCode") var languageCode: String?
                )
            }
        }
    }

}
