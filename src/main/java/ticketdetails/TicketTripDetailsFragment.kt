/*
 * Shows the details of one passenger trip taken from the fragment arguments. bindContentView2
 * inflates the layout and reads the trip; bindUI relies on both to fill a date subtitle, load
 * detail items into the adapter and choose a header background by trip state.
 */
package ticketdetails

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import databinding.FragmentTicketTripDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

class TicketTripDetailsFragment : HiltFragmentBaseB() {

    private var binding: FragmentTicketTripDetailsBinding? = null

    @Inject
    lateinit var ticketTripsAdapter: TicketDetailsAdapter

    private var trip: SPOTripOfPassengerGET? = null

    override fun bindContentView2(): View {
        val binding = FragmentTicketTripDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        // Stretches the main container to at least the full physical screen height in pixels.
        binding.ticketTripDetailsLlMain.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        arguments?.let { trip = it.getParcelable("ARG_TRIP_OF_PASSENGER") }
        return binding.root
    }

    override fun bindUI() {

        viewModel.logScreen("TicketTripDetailsFragment screen")

        // Throws if called before bindContentView2 or after onDestroyView, since the binding is
        // null then.
        val binding = this.binding!!

        binding.ticketTripDetailsIvBack.setOnClickListener { dismiss() }

        binding.ticketTripDetailsTvSubtitle.run {
            val date = trip?.startDateTime?.run {
                viewModel.stringResourceProvider.parseDate(this, "yyyy-MM-dd'T'HH:mm")
            }

            // A missing trip or start time, or a null parse result, clears the subtitle; otherwise
            // the time is reformatted from the year-month-day pattern to day.month.year.
            text = if (date != null) viewModel.stringResourceProvider.formatDate("dd.MM.yyyy", date) else null
        }

        binding.ticketTripDetailsRv.adapter = ticketTripsAdapter

        trip?.also { trip ->
            viewLifecycleOwner.lifecycleScope.launch {
                val list = viewModel.buildDetailItems(trip)

                ticketTripsAdapter.run {
                    // Replaces the whole list and redraws every row; runs in the view lifecycle
                    // scope, so it stops if the view is destroyed first.
                    if (items.isNotEmpty()) items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.ticketUtils.run {
                // Header background depends on whether the trip is still active
                val detailsBackgroundRes = if (isTripActive(trip)) R.drawable.rounded_top_bs_details_trip else
                    R.drawable.rounded_top_bs_cico_finished

                binding.ticketTripClHeaderContainer.setBackgroundResource(detailsBackgroundRes)
            }
        }
    }

    val viewModel: TicketDetailsViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
