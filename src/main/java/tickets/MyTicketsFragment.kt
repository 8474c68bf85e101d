/*
 * Shows the user's tickets in a RecyclerView fed by MyTicketsViewModel and opens a details screen
 * for a tapped row. bindContentView2 creates the binding that initViews and the observer use, and
 * onDestroyView clears it together with the adapter. Each onResume shows the loader and asks the
 * view model to fetch. The fetch result event hides the loader and either fills the list or shows
 * an explanatory text. Row taps arrive through TicketActionListener and push a details fragment
 * over the whole activity content.
 */
package tickets

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.observeEvent
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel.FetchResult
import ticketdetails.TicketDetailsBottomSheet
import ticketdetails.TicketDetailsFragment
import ticketdetails.TicketTripDetailsFragment
import ui.binding2.FragmentMyTicketsBinding

/**
 * Second page of the sale screen: the user's active and available tickets (products and trips of
 * passenger), grouped in sections by MyTicketsViewModel. Reloaded every time the page is resumed.
 * @see [sale.ui.SalePagerAdapter]
 */
class MyTicketsFragment : HiltFragment(), TicketActionListener {

    private val viewModel: MyTicketsViewModel by viewModels()
    private var binding: FragmentMyTicketsBinding? = null
    private var ticketsAdapter: TicketsAdapter? = null

    override fun bindContentView2(): View {
        val newBinding = FragmentMyTicketsBinding.inflate(layoutInflater)
        binding = newBinding
        return newBinding.root
    }

    override fun initViews() {
        val adapter = TicketsAdapter().also { it.clickListener = this }
        ticketsAdapter = adapter
        // The !! relies on bindContentView2 having run first; before that, binding is null.
        binding!!.myTicketsRvTickets.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        viewModel.logScreen("MyTicketsFragment screen")
    }

    override fun initObservers() {
        viewModel.fetchResultLiveData.observeEvent(viewLifecycleOwner) { event ->
            val message = event.value
            // A result that arrives after onDestroyView finds no binding and is dropped.
            val currentBinding = binding ?: return@observeEvent
            currentBinding.myTicketsPbLoader.visibility = View.GONE
            val items = message.data
            // An ALREADY result with a null or empty list also takes the else branch and shows
            // my_tickets_empty.
            if (message.action == FetchResult.ALREADY && !items.isNullOrEmpty()) {
                ticketsAdapter?.setItems(items)
                currentBinding.myTicketsRvTickets.visibility = View.VISIBLE
                currentBinding.myTicketsTvEmpty.visibility = View.GONE
            } else {
                // NO_DATA and CONNECTION_ERROR carry no list: the old rows are dropped and the
                // reason is shown instead.
                ticketsAdapter?.setItems(emptyList())
                currentBinding.myTicketsRvTickets.visibility = View.GONE
                currentBinding.myTicketsTvEmpty.visibility = View.VISIBLE
                currentBinding.myTicketsTvEmpty.setText(
                    if (message.action == FetchResult.CONNECTION_ERROR) R.string.my_tickets_connection_error
                    else R.string.my_tickets_empty
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // binding is null before bindContentView2 and after onDestroyView, and in that case only
        // the fetch starts.
        binding?.myTicketsPbLoader?.visibility = View.VISIBLE
        viewModel.fetchData()
    }

    /**
     * A product row opens the ticket details (QR) screen for that product.
     */
    override fun onProductClick(item: MyTicketsViewModel.TicketItem) {
        val product = item.product ?: return
        showOnTop(TicketDetailsFragment().apply {
            arguments = bundleOf(TicketDetailsBottomSheet.ARG_TICKET to product)
        })
    }

    /**
     * A trip row opens the trip details, which read the trip from ARG_TRIP_OF_PASSENGER.
     */
    override fun onTripClick(item: MyTicketsViewModel.TicketItem) {
        val trip = item.tripOfPassenger ?: return
        showOnTop(TicketTripDetailsFragment().apply {
            // Same key as TicketDetailsBottomSheet.ARG_TRIP_OF_PASSENGER, written here as a
            // literal.
            arguments = bundleOf("ARG_TRIP_OF_PASSENGER" to trip)
        })
    }

    private fun showOnTop(fragment: Fragment) {
        // The fragment is added over android.R.id.content rather than replacing it, and goes on
        // the back stack under its class name. Back then removes the details and leaves the
        // tickets page underneath in view.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding and the adapter are not held past the view's lifetime.
        binding = null
        ticketsAdapter = null
    }
}
