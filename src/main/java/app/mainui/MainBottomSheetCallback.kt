/*
 * Keeps a bottom sheet in MainActivity and its start menu fragment in step, and handles the sheet
 * being hidden. onSlide compares each offset with the previous one to tell direction. Collapsing
 * through the 0.2–0.51 band while settling hides the menu and pins the sheet half-expanded.
 * Expanding past 0.5 while dragging or half-expanded shows the menu and expands the sheet. When
 * the sheet becomes hidden, onStateChanged reads ticketCountFlow once and either animates
 * solbeNexComponent out or calls updateSolbeNex(false).
 */
package app.mainui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.hideKeyboard
import app.ui.view.animateHide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.main.MainActivity

class MainBottomSheetCallback(val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Offset seen by the previous onSlide call; starting at 0, a first callback counts as
     * collapsing only if its offset is negative.
     */
    var lastSlideOffset: Float = 0f

    override fun onSlide(view: View, positionOnScreen: Float) {
        val isCollapsing = lastSlideOffset > positionOnScreen
        lastSlideOffset = positionOnScreen
        if (from(view).state == STATE_SETTLING) {
            // Example: settling from 0.6 to 0.4 with the menu shown hides it and forces
            // STATE_HALF_EXPANDED; at 0.55 nothing changes, since the band ends below 0.51.
            if (positionOnScreen > 0.2F && positionOnScreen < 0.51F) {
                if (isCollapsing) {
                    if (activity.startMenuFragment.isStartMenuVisible()) {
                        activity.startMenuFragment.setStartMenuVisible(false)
                        from(view).state = STATE_HALF_EXPANDED
                    }
                }
            }
        } else if (from(view).state == STATE_DRAGGING || from(view).state == STATE_HALF_EXPANDED) {
            if (positionOnScreen >= 0.5F) {
                // The visibility check makes this run once per expansion rather than on every
                // later callback above 0.5.
                if (!isCollapsing && !activity.startMenuFragment.isStartMenuVisible()) {
                    activity.startMenuFragment.setStartMenuVisible(true)
                    activity.startMenuFragment.expandBottomSheet()
                }
            }
        }

        // Runs on every slide callback, whichever branch was taken.
        hideKeyboard(activity)

    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // first() suspends until ticketCountFlow emits, inside the activity's lifecycle scope.
            activity.lifecycleScope.launch {
                val selmeRoExist = activity.viewModel.ticketCountFlow.first()
                val binding = activity.binding
                binding.solbeNexContainer.visibility = View.GONE
                // A false or null value takes the else branch.
                if (selmeRoExist == true) {
                    binding.solbeNexComponent.animateHide {
                        MainScope().launch {
                            binding.solbeNexComponent.visibility = View.GONE
                        }
                            .invokeOnCompletion { throwable ->
                                throwable?.run {
                                    activity.getErrorDisplayHandler()
                                }
                            }
                    }
                } else {
                    activity.updateSolbeNex(false)
                }

            }
        }
    }
}
