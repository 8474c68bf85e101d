package app.sale.buy

import android.view.View
import android.widget.TextView
import app.ui.binding2.BuyFragmentBinding
import app.ui.include.IncludeBinding
import model.ClockSource

/*
 * The buy form's views under the names ObserveDataLauncher and ObserveDataContinuation use. They
 * read the fragment's binding, which is set between onCreateView and onDestroyView only: reading
 * one outside that span fails as `binding!!` would.
 */

/** The route card at the top of the form: the title (appBar) and the subtitle (toolbar). */
class VehicleCardViews(val appBar: View, val toolbar: View)

val BuyFragmentBinding?.vehicleCard: VehicleCardViews
    get() = this!!.let { VehicleCardViews(it.buyTicketTvHeader, it.buyTicketTvDescription) }

/** The header of the ticket details panel. */
val BuyFragmentBinding?.contractTitle: TextView get() = this!!.buyTicketClTicketDetails.tertiaryView

val BuyFragmentBinding?.summaryTitle: TextView get() = this!!.summaryTitle

/** The carrier (company) of the route. */
val BuyFragmentBinding?.lineName: TextView get() = this!!.cardDetailsTvCompany

val BuyFragmentBinding?.validFrom: TextView get() = this!!.buyTicketItemTvValidFrom

/** The loading view's progress animation. */
val BuyFragmentBinding?.progressBar: View get() = this!!.loadingView.primaryView

/** The valid-from row: opens the date (or date and time) picker. */
val BuyFragmentBinding?.transportElement: View get() = this!!.buyTicketItemIvValidFromContainer

/**
 * The buy button: it starts disabled and every buy event enables it again (ObserveDataContinuation's
 * buyButton is the same view).
 */
val BuyFragmentBinding?.buyTicket: View get() = this!!.buyTicketBtBuy

/** The line row: opens the line picker. */
val BuyFragmentBinding?.editBasketButton: View get() = this!!.buyTicketItemIvLineContainer

/** The close button: leaves the form. */
val BuyFragmentBinding?.employeeIdButton: View get() = this!!.buyTicketIbClose

val BuyFragmentBinding?.noWifiBar: IncludeBinding get() = this!!.noWifiBar

/** The other tickets (other tariffs) section. */
val BuyFragmentBinding?.otherTicketsContainer: View get() = this!!.skupOtherTicketsSection

/** The line under the offer's title: its description when the title is the full description. */
val ClockSource.subtitle: String?
    get() = if (saleFullDescription != null) description else priceDescription
