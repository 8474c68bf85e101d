package sale.repository

import app.retrofit.ext.ApiResponse
import app.sale.Price
import app.sale.PriceList
import app.sale.SaleItemDescription
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2

suspend fun ProductSyncRepository.syncPrices(tariffDataResponse: List<ApiResponse<PriceListResponseV2>>) {
    // Only the first response's success is checked, so later failed pages just add nothing. A 401
    // throws with the status code as its message; any other failure returns and leaves the stored
    // tables untouched.
    if (tariffDataResponse.isEmpty() || !tariffDataResponse.first().isSuccessful) {
        if (tariffDataResponse.firstOrNull()?.response?.statusCode == 401) {
            throw Exception(tariffDataResponse.first().response.statusCode.toString())
        }
        return
    }

    val saleItemTable = kotlin.collections.ArrayList<PriceList>()
    val itemDescriptionTable = kotlin.collections.ArrayList<SaleItemDescription>()
    val priceListTable = kotlin.collections.ArrayList<Price>()

    // Price lists from every response are merged into one sequence before rows are built.
    tariffDataResponse.map { it.body?.embedded?.sPOPriceListV2List as List<PriceListResponseV2.Embedded.SPOPriceList?> }.flatten().forEach { priceList ->
        priceList?.saleContracts?.forEach { contract ->
            contract?.prices?.forEach { prices ->
                prices?.priceDescriptions?.forEach {
                    priceListTable.add(
                        Price(
                            contract.saleItemId,
                            prices.tariffDataId,
                            prices.amount,
                            prices.sCPriceDbId,
                            it?.description,
                            it?.fullDescription,
                            it?.languageCode,
                            prices.control,
                        ),
                    )
                }
            }

            // One row is added per contract, even a null one, whose contract fields then stay
            // null. Booleans become 1 or 0, and null stays null.
            saleItemTable.add(
                PriceList(
                    contract?.saleItemId,
                    contract?.priceListActive?.let { if (it) 1 else 0 },
                    priceList.priceListId,
                    priceList.priceListDateFrom,
                    contract?.saleStartDate,
                    priceList.priceListDateTo,
                    contract?.sourceSaleItemId,
                    contract?.contractClass,
                    priceList.priceListStatus,
                    contract?.contractType,
                    priceList.sourcePriceListId,
                    contract?.contractVersionId,
                    priceList.priceListDescription,
                    contract?.onlyInPackage?.let { if (it) 1 else 0 },
                    contract?.priceCode,
                    contract?.tariffId,
                    contract?.tariffVersionId,
                    contract?.contractId,
                    contract?.siCompanyId,
                    contract?.saleItemType,
                    priceList.destiny,
                ),
            )
            itemDescriptionTable.addAll(
                contract?.saleItemDescriptions?.map {
                    SaleItemDescription(
                        contract.saleItemId,
                        it?.languageCode,
                        it?.fullDescription,
                        it?.description,
                    )
                } ?: emptyList(),
            )
        }
    }

    // The replace calls run only after all three tables are fully built.
    replacePricesList(saleItemTable)
    replaceItemDescriptions(itemDescriptionTable)
    replacePrices(priceListTable)
}
