/*
 * Routes view clicks to one of twenty behaviours picked by an integer action code, each working on
 * a target and a query object supplied when the listener is created. onClick casts both objects to
 * the types that code expects, then updates views, forwards an item to an adapter or fragment
 * callback, opens a bottom sheet, or starts the login screen. The listener keeps no state of its
 * own, so views, the clipboard and fields are read fresh on each click. Codes outside 0–19 fall
 * through to the chip-selection branch.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import app.rail.ui.RailSegmentAdapter
import app.rail.ui.ZendaVikAdapter
import app.zendavik.ZendaVik
import app.sale.types.TypesAdapter
import app.transactions2.SolbeNexData
import app.transactions2.Transaction
import app.transaction.details.ValidationRowAdapter
import app.cico.block.CicoBlockFragment
import app.cico.ticket.OtherTicketAdapter
import app.cico.ticket.MultiTicketAdapter
import app.ticket.OtherTicket
import app.buytickets.BuyTicketsFragment
import app.buytickets.TicketGroupAdapter
import app.buytickets.TicketWrapper
import app.planner.PlannerDatePickerFragment
import app.line.select.SelectLineFragment
import app.sale.buy.BuyFragment
import app.timetable.DepartureAdapter
import app.timetable.DepartureAdapter2
import app.timetable.LineDepartureAdapter
import app.timetable.TripStopAdapter
import planner.SearchedItem
import ui.StopInfoFragment
import ui.binding2.FragmentPlannerDatePickerBinding
import ui.binding2.ConsentsRowBinding
import ui.binding2.ItemBinding
import ui.binding2.MultiLayoutBinding
import ui.binding2.TravelDiscountBinding
import connections.ui.StopPlaceAdapter
import departure.ExtendedPlannedDeparture
import trip.planner.stopinfo.BottomSheetStopInfoFragment
import sale.ui.NotLoggedTicketFragment
import welvinia.TransactionAdapter
import model.ClockSource
import pl.fenteto.innompa.module.core.ui.login.LoginActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent
import ticketdetails.TicketDetailsBottomSheet
import enums.IntHasher
import java.time.LocalDateTime
import pl.fenteto.innompa.m2go.R

/**
 * The action code must match the runtime types of target and query. A mismatched pair passes
 * construction but throws ClassCastException on the first click, because every branch casts
 * unconditionally.
 */
class ClickActionListener(private val action: Int, private val target: Any, private val query: Any) : View.OnClickListener {
	override fun onClick(v: View?) {
		when(action){
			0 ->
				(target as TravelDiscountBinding).apply {
					(query as BlikDialogFragment).binding.let { bd ->
						frame.visibility = View.INVISIBLE
						
						// Reads the first item of the primary clip and keeps at most six
						// characters. If the clipboard manager, the clip or its text is null,
						// nothing is pasted, but the frame has already been hidden.
						query.getBlikViewModel().clipboardRepository.clipboardManager
							?.primaryClip?.getItemAt(0)?.text?.toString()
							?.take(6)?.let {
								// Each present character fills one field in order. For a clip of
								// "1234", fields first to fourth get one digit each, while fifth
								// and sixth keep their old contents.
								it.getOrNull(0)?.let { it2 -> bd.first.setText(it2.toString()) }
								it.getOrNull(1)?.let { it2 -> bd.second.setText(it2.toString()) }
								it.getOrNull(2)?.let { it2 -> bd.third.setText(it2.toString()) }
								it.getOrNull(3)?.let { it2 -> bd.fourth.setText(it2.toString()) }
								it.getOrNull(4)?.let { it2 -> bd.fifth.setText(it2.toString()) }
								it.getOrNull(5)?.let { it2 -> bd.sixth.setText(it2.toString()) }
						}
					}
				}
			
			1 ->
				(target as MultiLayoutBinding).apply {
					(query as NotLoggedTicketFragment).run {
						
						// The button is disabled and the spinner is shown without a description
						// before login starts, so a second tap cannot launch another login screen.
						retryButton.isEnabled = false
						
						loadingView.root.isVisible = true
						loadingView.loadingProcessingPb.isVisible = true
						loadingView.loadingProcessingTvDescription.isVisible = false
						// activity is null when the fragment is detached. In that case the loading
						// state stays on and no login screen opens.
						activity?.let {
							
							startActivity(Intent(it, LoginActivity::class.java).apply {
								putExtra("logoutKey", false)
							})
						}
					}
				}
			
			
			2 ->
				(target as TicketGroupAdapter).run {
					(query as TicketWrapper).apply {
						onItemClick(this)
					}
				}
			
			3 ->
				(target as BuyTicketsFragment).run {
					(query as ClockSource).apply {
						(activity as? SaleActivity)?.let { sa ->
							if (sa.navigator.canOpenMenu(false)) {
								// The sheet opens only when the host is a SaleActivity and its
								// navigator allows a menu. Any other host makes the click do
								// nothing.
								BuyFragment.BuyFragmentFactory.newInstance(this, null)
									.show(parentFragmentManager, "BuyFragment")
							}
						}
					}
				}
			
			
			4 ->
				(target as RailSegmentAdapter.RailSegmentViewHolder).apply {
					(query as RailSegmentAdapter).apply {
						// Toggles the stop list. The label always names the opposite action, so it
						// reads "show" while the list is hidden and "hide" while it is shown.
						if (binding.stopsContainer.isVisible) {
							binding.stopsContainer.visibility = View.GONE
							binding.stopsToggleLabel.text = context.getText(R.string.rail_conn_details_show_stops)
						} else {
							binding.stopsContainer.visibility = View.VISIBLE
							binding.stopsToggleLabel.text = context.getText(R.string.rail_conn_details_hide_stops)
						}
					}
				}
			
			
			5 ->
				(target as ZendaVikAdapter).run {
					(query as ZendaVik?).let {
						// query may be null, and then the listener receives a null stop name
						// instead of the click being dropped.
						listener.onTextReceived(it?.stopName)
					}
				}
			
			6 ->
				(target as TypesAdapter).apply {
					(query as TypesViewModel.ProductType).let {
						listener.onTypeSelected(it)
					}
				}
			
			7 ->
				(target as SolbeNexData).apply {
					(query as SolbeNexComponent).let {
						// Only results 0, 2 and 3 do anything. Any other result is a silent no-op.
						when(IntHasher.ordinalOf(type)){
							0 -> {
								query.menuNavigator.let { navigator ->
									if (navigator.canOpenMenu(false)) {
										// Runs the first-launch action with true, but only if the
										// navigator currently allows a menu and the action is set.
										navigator.firstLaunchAction?.invoke(true)
									}
								}
								
								
								Unit
							}
							2 -> {
								// Results 2 and 3 show the same sheet under the same tag. Result 2
								// fills it from transactionData and result 3 from tripOfPassenger.
								// Both require query.context to be an AppCompatActivity.
								TicketDetailsBottomSheet.newInstance(ticket = transactionData).apply {
									(query.context as AppCompatActivity).supportFragmentManager.also {
										show(it, "TicketDetailsBottomSheetFragment")
									}
								}
								
								Unit
							}
							
							3 -> {
								TicketDetailsBottomSheet.newInstance(tripOfPassenger = tripOfPassenger).apply {
									(query.context as AppCompatActivity).supportFragmentManager.also {
										show(it, "TicketDetailsBottomSheetFragment")
									}
								}
								
								Unit
							}
							
							else -> Unit
							
						}
						
					}
					
				}
			
			8 ->
				(target as ValidationRowAdapter).run {
					(query as Transaction.ValidationPair).apply {
						onItemClick(this)
					}
				}
			
			9 ->
				(target as Transaction).run {
					(query as TransactionAdapter).also { t ->
						if(type != 1 || statusResId != null)
							t.onItemClick(this)
					}
				}
			
			10 ->
				(target as ItemBinding).run {
					(query as CicoBlockFragment).apply {
						
						// Mirrors action 1, but the loading views are reached through the
						// fragment's binding. After starting login, the host activity is also
						// finished, so back navigation cannot return here.
						actionButton.isEnabled = false
						
						binding.loadingView.root.isVisible = true
						binding.loadingView.loadingProcessingPb.isVisible = true
						binding.loadingView.loadingProcessingTvDescription.isVisible = false
						
						
						activity?.let {
							
							startActivity(Intent(it, LoginActivity::class.java).apply {
								putExtra("logoutKey", false)
							})
							it.finish()
						}
					}
					
				}
			
			11 ->
				(target as SelectLineFragment).run {
					(query as ConsentsRowBinding).run {
						// documentText is cast to TextView to read what was entered. The listener
						// is skipped when inputListener is null.
						inputListener?.onLineEntered((documentText as android.widget.TextView).text.toString())
					}
				}
			
			12 ->
				(target as OtherTicketAdapter).run {
					(query as ClockSource).run {
						listener?.onOtherTicketClick(this)
					}
				}
			
			13 ->
				(target as MultiTicketAdapter).run {
					(query as OtherTicket).run {
						listener.onMultiTicketClick(this)
					}
				}
			
			14 ->
				(target as StopPlaceAdapter).run {
					(query as SearchedItem).run {
						clickListener?.onClick(this)
					}
				}
			
			//datapickerfragment
			15 ->
				(target as PlannerDatePickerFragment).run {
					(query as FragmentPlannerDatePickerBinding).run {
						LocalDateTime.of(datePicker.year, datePicker.month + 1, //dodajemy 1 bo miesiące są liczone od 0
							datePicker.dayOfMonth, timePicker.hour, timePicker.minute).apply {
							// The callback receives the chosen moment along with the view model's
							// x and y. The picker is dismissed only after the callback returns.
							onDateSelected.invoke(this,viewModel.x, viewModel.y)
						}
						dismiss()
					}
				}
			
			16 ->
				(target as DepartureAdapter.DepartureCallback).run {
					onDepartureSelected((query as PlannedDeparture))
				}
			
			17 ->
				(target as DepartureAdapter2).run {
					(query as PlannedDeparture).run {
						onDepartureClick?.navigate("DepartureInfoFragment_LIMITED",this,tripIndex)
					}
				}
			
			18 ->
				(target as LineDepartureAdapter).run {
					(query as ExtendedPlannedDeparture).run {
						navCallback.navigate("TimeTableFragment",
							BottomSheetStopInfoFragment.DetailsLineAtStop(
								tripIndex,
								this.trip.line.lineNumber,
								this.trip.line.lineNumberString,
								stopName,
								unusedCount,
								this.trip.line.vehicleType,
								this.platform
							),
							null
						)
					}
				}
			
			19 ->
				(target as TripStopAdapter).run {
					(query as TripStop).apply {
						onStopClick?.also { cb ->
							cb.navigate("TimeTableFragment",
								BottomSheetStopInfoFragment
									.DetailsLineAtStop(
										stopId = stop?.stopId ?: -1,
										lineNumber = tripId,
										lineNumberString = lineNumberString,
										stopName = stop?.stopName ?: "",
										stopType = stop?.stopType ?: -1,
										vehicleType = maxStops,
										platform = this.platform
									),
								null
							)
						}
					}
				}
			
			else -> {
				(target as Chip).apply {
					(query as StopInfoFragment).run {
						// If this chip was unchecked while active, the group is cleared, this chip
						// is checked and active is reset. If instead no chip in the group remains
						// checked, the selection is cleared through clearChipSelection.
						if (!isChecked && active) {
							binding.chipGroup.clearCheck()
							isChecked = true
							active = false
						}else if(binding.chipGroup.checkedChipIds.size ==0){
							clearChipSelection()
						}

						
					}
				}
			}
			

			}
		}
}
