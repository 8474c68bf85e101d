package pep.payform.coroutines

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

/**
 * The view model's launchPaymentCheck step under the names it calls it with: [paramI] is the pay
 * transaction id (selectedIndex), [popSize] the sale number sent as the payment number, [size]
 * whether the payment went through and [subscribeAll] whether the user cancelled it. The status
 * is then sent and reported by paymentStatusCoroutine.
 */
internal suspend fun PaymentStatusCoroutine(
    paramI: Int,
    popSize: String,
    viewModel: PePPayFormViewModel,
    size: Boolean,
    subscribeAll: Boolean,
) {
    viewModel.paymentStatusCoroutine(
        isResultOk = size,
        walletId = popSize,
        saleId = paramI,
        cancelByUser = subscribeAll,
    )
}
