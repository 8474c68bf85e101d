/*
 * Adds up the price of the ticket list and builds one ProductsDiscount for each ticket unit, then
 * stores both on the fragment's view model and asks the fragment to refresh the total. Each item
 * is looked up by the selected route's contractId and the item's tariffId, and an item missing
 * either one is skipped. calculate suspends because the repository and DAO lookups suspend.
 */
package app.sale.buy

import app.transactions2.ProductsDiscount

internal class AdditionalTicketCalculator(
    private val ticketList: List<ItemsAdapter.ItemQuantity>,
    private val fragment: BuyFragment
) {
    suspend fun calculate() {
        var unitPrice = 0.0
        val ProductsDiscounts = mutableListOf<ProductsDiscount>()
        ticketList.forEach { itemQuantity ->
            fragment.run {
                viewModel.selectedRoute?.contractId?.let { routeId ->
                    itemQuantity.item.second?.tariffId?.let { tariffId ->
                        val product = viewModel.productRepository.getSalesByLanguage(routeId, tariffId)
                        // A missing product counts as amount 0, so quantity 3 at amount 5 adds 15,
                        // while an unknown product adds nothing but still gets its entries.
                        unitPrice += (product?.amount ?: 0) * itemQuantity.quantity
                        // One entry per unit, so quantity 3 adds three identical ProductsDiscount
                        // entries.
                        repeat(itemQuantity.quantity) {
                            // Any tariffProfileCode other than "Normalna" is labelled "Ulga50".
                            val theRightToDiscount = itemQuantity.item.first.run { if (tariffProfileCode == "Normalna") "Normalna" else "Ulga50" }
                            viewModel.productRepository.tariffProfileDao.getTariffProfiles(itemQuantity.item.second?.tariffId ?: -1).let { listOrNull ->
                                val normalProfile = listOrNull?.lastOrNull { it.theRightToDiscount == "Normal" }

                                // Takes the last matching profile, which is null when the list is
                                // null or has no match.
                                val tariffProfileId = if (itemQuantity.item.first.tariffProfileCode == "Normalna") normalProfile?.tariffProfileId else listOrNull?.lastOrNull { it.tariffProfileCode == "Ulga50" }?.tariffProfileId

                                ProductsDiscounts.add(ProductsDiscount(product?.saleItemId, product?.amount, tariffProfileId, theRightToDiscount, product?.control))
                            }
                        }
                    }
                }
            }
        }
        // Both results are written after the whole list is processed, and the refresh runs after
        // they are set so it reads the new values.
        fragment.run {
            viewModel.selectedTariffs = ProductsDiscounts
            viewModel.unitPrice = unitPrice
            refreshTotalPrice(update = false, newTariffVersion = true)
        }
    }
}
