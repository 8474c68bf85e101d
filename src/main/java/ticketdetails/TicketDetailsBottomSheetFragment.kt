package ticketdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET

/**
 * The details of one trip of the passenger in a bottom sheet, as the main screen opens them from
 * the active-ticket notification. The sheet hosts TicketTripDetailsFragment with the same
 * "ARG_TRIP_OF_PASSENGER" argument the other screens pass it.
 */
class TicketDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val host = FrameLayout(inflater.context)
        host.id = View.generateViewId()
        host.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return host
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once; after a configuration change the child manager restores it.
        if (savedInstanceState == null) {
            val details = TicketTripDetailsFragment()
            details.arguments = bundleOf(ARG_TRIP_OF_PASSENGER to requireArguments().getParcelable<SPOTripOfPassengerGET>(ARG_TRIP_OF_PASSENGER))
            childFragmentManager.beginTransaction()
                .replace(view.id, details)
                .commit()
        }
    }

    companion object {
        const val ARG_TRIP_OF_PASSENGER = "ARG_TRIP_OF_PASSENGER"
        const val ARG_PAGE = "ARG_PAGE"

        /** @param page the tab the sheet opens on (0 = the trip). */
        @JvmStatic
        fun newInstance(page: Int, trip: SPOTripOfPassengerGET): TicketDetailsBottomSheetFragment =
            TicketDetailsBottomSheetFragment().apply {
                arguments = bundleOf(ARG_PAGE to page, ARG_TRIP_OF_PASSENGER to trip)
            }
    }
}
