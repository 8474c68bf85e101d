package app.sale.buy

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.cymeren.CymeRenFragment
import app.transactions2.Zone
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

/**
 * Fragment zakupu biletu.
 */
@Suppress("NAME_SHADOWING")
class BuyFragment : Fragment() {
    /**
     * The store and factory come from the activity, so the view model is shared with that
     * activity's other fragments. It also outlives this fragment.
     */
    private val viewModel: BuyViewModel by createViewModelLazy(
        BuyViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this),
    )

    private suspend fun setLine(value: String?, label: String?, stopId: String?) {}

    private suspend fun updateRouteLabelInternal(zones: List<Zone>) {}

    private fun finishWithResultInternal() {}

companion object {

        /**
         * These companion entry points let outside callbacks reach the fragment's private members.
         */
        suspend fun updateRouteLabel(zones: List<Zone>, fragment: BuyFragment) {
            fragment.updateRouteLabelInternal(zones)
        }

        fun finishWithResult(fragment: BuyFragment) {
            fragment.finishWithResultInternal()
        }

        private val NoOpAction: () -> Unit = { }

        private class TicketTimeoutAction(
            private val printTicket: Boolean?,
            private val fragment: BuyFragment,
            private val cymeRen: CymeRenFragment
        ): () -> Unit {
            override fun invoke() {
                // Only an explicit true keeps the page and closes the progress sheet. False or
                // null finishes with a result.
                if (printTicket == true) {
                    fragment.viewModel.analytics.logEvent("count_down_ticket_page_timeout")
                    cymeRen.close()
                } else {
                    finishWithResult(fragment)
                }
            }
        }

        private class ResultLineGpsCoroutine(
            private val fragment: BuyFragment,
            private val result: ActivityResult,
        ) {
            suspend operator fun invoke() {
                // Any missing extra, or missing data, is passed on as null.
                val selectedLine = result.data?.getStringExtra("data_value_key")
                val lineName = result.data?.getStringExtra("data_label_key")
                val discretCode = result.data?.getStringExtra("data_stop_id_key")
                fragment.setLine(selectedLine, lineName, discretCode)
            }
        }

        private class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                // requireActivity throws if the fragment is not attached when the view model is
                // first accessed.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

        private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return fragment.requireActivity().viewModelStore
            }
        }
    }
}
