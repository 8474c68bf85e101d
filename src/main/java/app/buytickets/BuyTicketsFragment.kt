/*
 * Shows the sale screen's ticket-group list inside SaleActivity. onCreateView inflates the
 * binding. onViewCreated sets the activity's toolbar titles and builds the TicketGroupAdapter,
 * whose item clicks go to TicketClickAction. It also wires the QR row, launches a coroutine that
 * creates StartObserveAction, and registers a reset hook that changes the view model's refresh
 * trigger. The binding is cleared in onDestroyView.
 */
package app.buytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.random.Random

import menu.MenuNavigator

import app.documents.ui.ClickDispatcher

import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity
import pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets.BuyTicketsViewModel

import ui.binding2.FragmentSaleBuyTicketsBinding

/**
 *  @see [pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity]
 */
class BuyTicketsFragment : BaseHiltFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * the fragment itself.
     */
    val viewModel: BuyTicketsViewModel by viewModels()
    /**
     * Null before onCreateView and after onDestroyView; onViewCreated uses !! because it runs
     * between the two.
     */
    var binding: FragmentSaleBuyTicketsBinding? = null
    @JvmField
    var navigator: MenuNavigator? = null
    /**
     * Read through adapter, which throws IllegalStateException while this field is still null,
     * that is, before the first onViewCreated.
     */
    private var ticketAdapter: TicketGroupAdapter? = null

    /** The list's adapter; set while the view exists. */
    val adapter: TicketGroupAdapter get() = checkNotNull(ticketAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root is not attached here; the fragment manager adds
        // the returned view.
        binding = FragmentSaleBuyTicketsBinding.inflate(layoutInflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if any activity other than SaleActivity hosts this
        // fragment.
        val activity = this.activity as SaleActivity

        val headerString = getString(R.string.sale_tickets_main_header)
        activity.binding.toolbarLayoutAssets.baseToolbar.setTitle(headerString)

        activity.binding.toolbarLayoutAssets.collapsingToolbar.setTitle(headerString)

        binding!!.apply {
            ticketAdapter = TicketGroupAdapter().apply {
                // A new TicketClickAction is created for each click and given the clicked item.
                onItemClick = { TicketClickAction(this@BuyTicketsFragment).invoke(it) }
            }
            saleTicketsRvTickets.adapter = ticketAdapter

            saleTicketsRvTickets.layoutManager = LinearLayoutManager(requireContext())
            saleTicketsQrRlItem.setOnClickListener(ClickDispatcher(15, this@BuyTicketsFragment))
            // The coroutine belongs to the view lifecycle's scope, so it is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { StartObserveAction(this@BuyTicketsFragment) }

            viewModel.logScreen("BuyTicketsFragment screen")
            // A reset replaces the refresh trigger with a new random value
            viewModel.busManager.onReset = { viewModel.refreshTrigger.update { Random.nextInt(1000) } }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself stays alive, for example on the back stack.
        binding = null
    }
}
