/*
 * Enables or disables the fragment's buy button from validAllConditions, checked again on each
 * invocation.
 */
package app.sale.buy

import app.ui.binding2.BuyFragmentBinding

class ButtonEnabledContinuation(
    private val fragment: BuyFragment,
    private val bindingHolder: BuyFragmentBinding,
) {
    suspend operator fun invoke(): Unit {
        fragment.apply {
            bindingHolder.buyButton.setButtonEnabled(validAllConditions())
        }
    }
}
