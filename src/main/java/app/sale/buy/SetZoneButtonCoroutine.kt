/*
 * Enables the swipe button exactly when the fragment's condition check passes, and needs a
 * non-null binding.
 */
package app.sale.buy

class SetZoneButtonCoroutine(private val fragment: BuyFragment) {
    suspend operator fun invoke() {
        val zoneButton = fragment.binding!!.swipeButton
        val enabled = fragment.validAllConditions()
        zoneButton.setButtonEnabled(enabled)
    }
}
