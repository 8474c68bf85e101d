package ticketdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.feature.FeatureFlags
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET

/**
 * The details of an active ticket in a bottom sheet, as the main screen, the ticket banner and the
 * check-in swipe open them (tag "TicketDetailsBottomSheetFragment"). A trip of the passenger is
 * shown by TicketTripDetailsFragment (argument "ARG_TRIP_OF_PASSENGER"); a ticket without a trip
 * by TicketDetailsFragment, which gets the ticket under "ARG_TICKET".
 */
class TicketDetailsBottomSheet : BottomSheetDialogFragment() {

    /** Set by the fragment injector. */
    @JvmField
    var featureManager: FeatureFlags? = null

    private var hostId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val host = FrameLayout(inflater.context)
        host.id = savedInstanceState?.getInt(STATE_HOST_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        hostId = host.id
        host.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return host
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_HOST_ID, hostId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once; after a configuration change the child manager restores it.
        if (savedInstanceState != null) return
        val args = requireArguments()
        val trip = args.getParcelable<SPOTripOfPassengerGET>(ARG_TRIP_OF_PASSENGER)
        val details: Fragment = if (trip != null || !args.containsKey(ARG_TICKET)) {
            TicketTripDetailsFragment()
        } else {
            TicketDetailsFragment()
        }
        details.arguments = Bundle(args)
        childFragmentManager.beginTransaction()
            .replace(view.id, details)
            .commit()
    }

    companion object Factory {
        const val ARG_TICKET_ID = "ARG_TICKET_ID"
        const val ARG_TICKET = "ARG_TICKET"
        const val ARG_TRIP_OF_PASSENGER = "ARG_TRIP_OF_PASSENGER"
        const val ARG_VALIDATION_DATE = "ARG_VALIDATION_DATE"
        private const val STATE_HOST_ID = "STATE_HOST_ID"

        /**
         * @param ticketId the ticket the sheet belongs to (0 = the current one)
         * @param tripOfPassenger the trip to show, if any
         * @param ticket the ticket to show when there is no trip
         * @param validationDate the validation the sheet opens at, if any
         */
        @JvmStatic
        fun newInstance(
            ticketId: Int = 0,
            tripOfPassenger: SPOTripOfPassengerGET? = null,
            ticket: ProductResourceV2? = null,
            validationDate: String? = null,
        ): TicketDetailsBottomSheet = TicketDetailsBottomSheet().apply {
            arguments = bundleOf(ARG_TICKET_ID to ticketId, ARG_TRIP_OF_PASSENGER to tripOfPassenger, ARG_VALIDATION_DATE to validationDate).also {
                if (ticket != null) it.putParcelable(ARG_TICKET, ticket)
            }
        }
    }
}
