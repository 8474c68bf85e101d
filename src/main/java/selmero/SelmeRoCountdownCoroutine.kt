/*
 * Applies one countdown tick to SelmeRoFragment. On expiry it notifies the activity and logs a
 * start event marked as not swiped. Otherwise it writes the remaining whole seconds to the
 * progress bar and timer text. In the final second, the parent TripMainFragment, if present, gets
 * paging re-enabled.
 */
package selmero

import androidx.core.os.bundleOf
import app.logarchive.CountDown
import app.trip.ui.TripMainFragment
import app.ui.base.CustomTabView
import pl.fenteto.innompa.m2go.R

class SelmeRoCountdownCoroutine(
    private val timer: CountDown.CountData,
    private val fragment: SelmeRoFragment
) {
    suspend fun run() {
        val leftTime = timer.leftTime
        var progress: Int
        // Zero or negative time counts as finished, so an overshooting timer still ends the
        // countdown.
        if (leftTime <= 0) {
            with(fragment) {
                notifyActivity()
                viewModel.logRepository.logEvent(
                    "cico_start_event",
                    bundleOf("was_swiped" to "false")
                )
            }
        } else {
            with(fragment) {
                binding!!.run {
                    // Under one second left: update the second tab and enable paging
                    if (leftTime < 1000L) {
                        (parentFragment as? TripMainFragment)?.let {
                            it.configureTab(
                                tabView = it.binding.secondaryView.getTabAt(1)?.customView as CustomTabView,
                                position = 0,
                                textId = 0,
                                drawableOnly = true
                            )
                            // Tab 1 stays icon-only and untappable until SelmeRoStartCoroutine
                            // makes it clickable again.
                            it.binding.secondaryView.getTabAt(1)?.view?.isClickable = false
                        }
                        (parentFragment as? TripMainFragment)?.setPagingEnabled(true)
                    }
                    // leftTime is in milliseconds. Truncation turns 2500 ms into 2 and 999 ms into
                    // 0, so the last second shows 0.
                    progress = (leftTime * 0.001).toInt()
                    selmeRoProgress.animate()
                    selmeRoProgress.setProgress(progress)
                    selmeRoTvTimer.text = getString(R.string.sec, progress.toString())
                }
            }
        }
    }
}
