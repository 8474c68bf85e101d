package app.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.transactions2.SolbeNexData
import com.google.android.material.chip.ChipGroup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import ui.binding2.FragmentPlannerDatePickerBinding
import ui.binding2.MultiLayoutBinding
import ui.binding2.StatusBinding
import ui.binding2.TravelDiscountBinding

// The views and values ClickActionListener reads, by the names it reads them under. The bindings
// keep their views in shared fields whose meaning depends on the layout they were bound from; the
// comments name that layout.

// BLIK code dialog (TravelDiscountBinding bound by BlikDialogFragment): the six digit boxes.
internal val TravelDiscountBinding.first: EditText get() = iconSecondary as EditText
internal val TravelDiscountBinding.second: EditText get() = subtitleLabel as EditText
internal val TravelDiscountBinding.third: EditText get() = extraIcon as EditText
internal val TravelDiscountBinding.fourth: EditText get() = detailLabel as EditText
internal val TravelDiscountBinding.fifth: EditText get() = leftSection as EditText
internal val TravelDiscountBinding.sixth: EditText get() = rightSection as EditText

// Stop info sheet (TravelDiscountBinding bound by StopInfoFragment): the chips of passing lines.
internal val TravelDiscountBinding.chipGroup: ChipGroup get() = subtitleLabel as ChipGroup

// Not-logged ticket screen (MultiLayoutBinding bound by NotLoggedTicketFragment).
internal val MultiLayoutBinding.retryButton: Button get() = secondaryView as Button
internal val MultiLayoutBinding.loadingView: StatusBinding get() = inputField as StatusBinding

// The loading_processing layout (StatusBinding.bindLoadingProcessing).
internal val StatusBinding.loadingProcessingPb: View get() = secondaryView as View
internal val StatusBinding.loadingProcessingTvDescription: TextView get() = tertiaryView as TextView

// Rail connection segment row (FragmentPlannerDatePickerBinding bound by RailSegmentAdapter): the
// list of stops and the "show/hide stops" label that toggles it.
internal val FragmentPlannerDatePickerBinding.stopsContainer: TextView get() = stopsText
internal val FragmentPlannerDatePickerBinding.stopsToggleLabel: TextView get() = showDetailsText

// Ticket banner: the tap action code, and the ticket or trip the details sheet opens with.
internal val SolbeNexData.type: Int get() = action
internal val SolbeNexData.transactionData: ProductResourceV2? get() = ticket
internal val SolbeNexData.tripOfPassenger: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? get() = trip

/**
 * What the date picker sheet's tabs say about a picked date: [x] the date is an arrival (tab 2),
 * [y] a date was picked at all (any tab but "now", 0). The same pair the sheet's own save button
 * hands to onDateSelected.
 */
internal class DatePickerChoice(position: Int) {
    val x: Boolean = position == 2
    val y: Boolean = position != 0
}

// Planner date picker sheet (FragmentPlannerDatePickerBinding bound by PlannerDatePickerFragment).
internal val FragmentPlannerDatePickerBinding.viewModel: DatePickerChoice
    get() = DatePickerChoice(tabLayout.selectedTabPosition)
