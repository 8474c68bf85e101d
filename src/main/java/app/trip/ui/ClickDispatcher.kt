/*
 * Routes a view click to one of several screen actions, chosen by the integer kind, with target
 * cast to the screen type that kind expects. Kind 0 goes back from or closes the trip screen
 * depending on its trip mode. Kind 1 starts a delayed process while a wallet countdown runs, 2 and
 * 4 go back or dismiss, and 3 appends a sample stop to the edit list. Kind 5 steps back inside, or
 * hides, the stop info bottom sheet, and any other kind toggles the favourite icon. A kind paired
 * with the wrong target type fails with ClassCastException at click time.
 */
package app.trip.ui

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.showTicketPage
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.edit.EditFragment
import app.logarchive.CountDownManager
import app.model2.ConsumableValue
import app.planner.PlannerDatePickerFragment
import app.tripplanner.details.DetailsFragment
import app.ui.departure.DepartureInfoFragment
import selmero.SelmeRoFragment
import trip.planner.stopinfo.BottomSheetStopInfoFragment
import ui.StopInfoFragment

/**
 * Both kind and target are fixed when the listener is built, so each click on the view runs the
 * same branch against the same screen.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
                0 -> {
                    // Unchecked cast: kind 0 needs a TripActivity as target.
                    val activity = target as TripActivity
                    // Mode 1 auto-starts the trip in the activity's lifecycleScope, so that
                    // coroutine is cancelled if the activity is destroyed. Modes 2 and 3 go back
                    // or close, and any other mode only goes back.
                    when (activity.tripMode) {
                        1 -> activity.lifecycleScope.launch { activity.autoStartTrip() }
                        2, 3 -> {
                            val tripFragment = activity.tripFragment
                            // Only the first tab goes back; otherwise the trip screen is closed.
                            if (tripFragment != null && tripFragment.binding.secondaryView.selectedTabPosition == 0) {
                                activity.onBackPressed()
                            } else {
                                // Both countdowns are cancelled before the ticket page is shown
                                // and the activity finishes, so neither can fire after this screen
                                // is gone.
                                CountDownManager.cancelByKey(activity.getViewModel().countDownRepository, "count_down_ticket_page_timeout")
                                CountDownManager.cancelByKey(activity.getViewModel().countDownRepository, "count_down_auto_start")
                                activity.getViewModel().navigator.showTicketPage(activity)
                                activity.finish()
                            }
                        }
                        else -> activity.onBackPressed()
                    }
                }
                1 -> {
                    val fragment = target as SelmeRoFragment
                    // The delayed process starts only while the wallet timeout countdown is
                    // running; otherwise the click does nothing. It runs in the view lifecycle
                    // scope, so it stops when the fragment's view is destroyed.
                    if (fragment.viewModel.countDownRepository.isRunning("count_down_wallet_timeout"))
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.`ProcessStartDelayCoroutine`() }
                }
                2 -> {
                    val fragment = target as DetailsFragment
                    (fragment.activity as AppCompatActivity?)?.onBackPressed()
                }
                3 -> {
                    val fragment = target as EditFragment
                    val value = fragment.viewModel.stops.value
                    // The cast assumes the stops LiveData holds an ArrayList, and that list is
                    // changed in place rather than copied.
                    val list = value as ArrayList<Stop>
                    // Appends a fixed sample stop with fixed coordinates and empty lists.
                    list.add(Stop(0, "Example Stop Name", StopType.ALL_TRANSPORT.value, 1, 48.14678441176472, 17.129358529411764, null, null, emptyList(), emptyList(), null, null, null, null, null, null))
                    // The index is the new last position: with 3 stops the new one lands at index
                    // 3, and notifyItemRangeInserted(3, 1) is called.
                    val binding = fragment.binding; (binding.tertiaryView.adapter?.notifyItemRangeInserted(list.size - 1, 1))
                    // postValue hands the same list back and delivers it on the main thread later,
                    // so observers run after this handler returns.
                    fragment.viewModel.stops.postValue(list)
                }
                4 -> {
                    val fragment = target as PlannerDatePickerFragment
                    fragment.dismiss()
                }
                5 -> {
                    val fragment = target as BottomSheetStopInfoFragment
                    try {
                        val manager = fragment.childFragmentManager
                        val binding = fragment.binding
                        // The child in the overlay container decides the step. A
                        // DepartureInfoFragment is popped with the back callback re-enabled, and
                        // any other non-StopInfo child is popped. The whole sheet closes only when
                        // a StopInfoFragment is shown or there are no children.
                        val current = manager.findFragmentById(binding.overlay.id)
                        if (current !is StopInfoFragment) {
                            if (current is DepartureInfoFragment) {
                                fragment.backCallback.isEnabled = true
                                fragment.childFragmentManager.popBackStack()
                                // Returning here leaves the sheet open after going back one level.
                                return
                            }
                            val collection = fragment.childFragmentManager.fragments
                            if (!collection.isNullOrEmpty()) {
                                fragment.childFragmentManager.popBackStack()
                                return
                            }
                        }
                        // Closing path: children are cleared, the close is marked as made by the
                        // user, the sheet is hidden, the FAB and dialog are removed, and true is
                        // sent on boolResults.
                        fragment.clearChildFragments()
                        fragment.closedByUser = true
                        // isHideable is set first because a BottomSheetBehavior does not move a
                        // non-hideable sheet to STATE_HIDDEN.
                        val sheet = fragment.sheetView; if (sheet != null) { val behavior = BottomSheetBehavior.from(sheet); behavior.isHideable = true; behavior.state = BottomSheetBehavior.STATE_HIDDEN }
                        val button: FloatingActionButton? = fragment.fab; if (button != null) { button.visibility = View.GONE }
                        val dialog = fragment.stopInfoDialog; dialog?.dismiss()
                        // setValue delivers at once and needs the main thread, which a click
                        // handler runs on.
                        val busManager = fragment.busManager; busManager.boolResults.setValue(ConsumableValue(true))
                    } catch (e: Exception) {
                        // If any step throws, the sheet is still marked closed by the user and
                        // hidden, but the FAB, dialog and boolResults steps are skipped.
                        fragment.closedByUser = true
                        val sheet = fragment.sheetView; if (sheet != null) { val behavior = BottomSheetBehavior.from(sheet); behavior.isHideable = true; behavior.state = BottomSheetBehavior.STATE_HIDDEN }
                    }
                }
                else -> {
                    // Any kind other than 0 to 5 needs a StopInfoFragment. Each click flips
                    // tabsLoaded: true becomes false and shows the bordered heart, while false
                    // becomes true and shows the filled heart.
                    val fragment = target as StopInfoFragment
                    if (fragment.tabsLoaded) {
                        fragment.tabsLoaded = false
                        (fragment.binding.detailLabel as ImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_favorite_border))
                    } else {
                        fragment.tabsLoaded = true
                        (fragment.binding.detailLabel as ImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_filled_heart))
                    }
                }
            }
    }
}
