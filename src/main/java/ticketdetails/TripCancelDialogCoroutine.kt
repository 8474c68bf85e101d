/*
 * Handles the server reporting the passenger's trip as cancelled (CANCELLED_TRIP_SUCCESS). The
 * screen first shows that trip again, then a warning confirm dialog opens; its accept action only
 * dismisses it.
 */
package ticketdetails

import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

object TripCancelDialogCoroutine {
    internal suspend fun TicketDetailsFragment.showTripCancelDialog(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) {
        // refresh = true, so a second round of location requests does not start.
        showTripState(trip = trip, refresh = true)
        BottomDialogFragment.newInstance(
            BottomDialogFragment.Mode.CONFIRM,
            getString(R.string.product_trip_cancel_title),
            getString(R.string.product_trip_cancel_message),
            getString(R.string.product_trip_cancel_btn_accept),
            icon = R.drawable.ic_yellow_warning
        ).apply {
            listener = PresenterActionAdapter {
                this.dismiss()
            }
        }.let { it.show(parentFragmentManager, it.tag) }
    }
}
