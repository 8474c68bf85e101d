package ticketdetails

import android.content.Intent
import quamedex.utils.ProductStatus
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity

/**
 * Fragment helper do uruchamiania procesu zwrotu produktu.
 */
object ProductReturnLauncher {
    /** Otwiera ekran zwrotu produktu, przekazując identyfikator produktu i informację, czy jest aktywny. */
    internal suspend fun TicketDetailsFragment.launchProductReturn() {
        // The flag is true only for a status of exactly ACTIVE; any other status sends false.
        val isActiveProduct = viewModel.productsUtils.getProductStatus(ticket) == ProductStatus.ACTIVE
        // The return screen is started through permissionLauncher, so its result arrives there.
        Intent(requireContext(), ProductReturnActivity::class.java)
            .apply {
                putExtra("product_id_key", productId)
                putExtra("is_active_key", isActiveProduct)
            }
            .let(permissionLauncher::launch)
    }
}
