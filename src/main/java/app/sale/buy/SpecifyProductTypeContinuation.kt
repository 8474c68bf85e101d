/*
 * Works out which date input a product type needs and posts it as SELECTED_DATE_VISIBILITY. Only
 * the first contract version decides whether a start date is required. The type's attribute
 * definitions, read once from the sale DAO, decide whether a time is needed as well.
 * SpecifyProductTypeContinuation wraps this so callers invoke it with fixed arguments.
 */
package app.sale.buy

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.sale.ContractWithDepends
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private suspend fun BuyViewModel.specifyProductTypeContinuation(
    products: List<ContractWithDepends>,
    productType: Int
) {

    // Without any product the start date is still required
    val isStartDateParameterRequired = products.firstOrNull()?.let { product ->
        product.startValidityCode != "2" && product.validityRangeStartDay == null &&
                product.validityRangeStartMonth == null && product.validityRangeEndDay == null &&
                product.validityRangeEndMonth == null
    } ?: true

    // firstOrNull takes only the first emission, with the upstream running on the clientSettings
    // context; an empty flow gives null, so no date-time definition is found.
    val saleDefinitionOfAttributeList = productRepository.saleDao.getDefinitionOfAttributes(
        productType
    ).flowOn(productRepository.clientSettings).firstOrNull()

    val dateDefinition =
        saleDefinitionOfAttributeList?.find { it.nameOfAttribute == dateTimeKey }

    // Modes are applied in rising order, so a dateTimeKey attribute always wins: a required start
    // date alone gives DATE, adding the attribute gives DATE_TIME, and neither gives NONE.
    var requiredDateMode = BuyViewModel.DateMode.NONE

    if (isStartDateParameterRequired) {
        requiredDateMode = BuyViewModel.DateMode.DATE
    }

    if (dateDefinition != null) {
        requiredDateMode = BuyViewModel.DateMode.DATE_TIME
    }

    blikAliasState.postValue(
        ConsumableValue(
            ActionMessage(
                BuyViewModel.BuyEvent.SELECTED_DATE_VISIBILITY,
                requiredDateMode
            )
        )
    )
}

/**
 * Decides the date input of the product type [productType] from its contract versions [products]
 * (see specifyProductTypeContinuation) and posts it as SELECTED_DATE_VISIBILITY.
 */
class SpecifyProductTypeContinuation(
    private val products: List<ContractWithDepends>,
    private val model: BuyViewModel,
    private val productType: Int,
) {
    /**
     * Each call re-reads the attribute definitions and posts a new event.
     */
    suspend operator fun invoke() = model.specifyProductTypeContinuation(products, productType)
}
