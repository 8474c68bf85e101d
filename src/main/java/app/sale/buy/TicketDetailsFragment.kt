/*
 * Calls the fragment's route label update with null, then shows the valid zone container for some
 * zone types.
 */
package app.sale.buy

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.BuyFragmentBinding
import views.setVisible

class TicketDetailsFragment(private val fragment: BuyFragment, private val binding: BuyFragmentBinding) {
    suspend operator fun invoke() {
        fragment.updateRouteLabel(null)
        val ordinal = fragment.viewModel.resolveZoneType().ordinal
        // Zone types with ordinals 1 to 3 show the valid zone container
        if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            val container: ConstraintLayout = binding.buyTicketItemIvValidZoneContainer
            // This code only ever shows the container. Other zone types leave its visibility as it
            // was.
            container.setVisible(true)
        }
    }
}
