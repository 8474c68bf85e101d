/*
 * Clears the auto-start countdown entry, marks the feature enabled and makes tab 1 clickable
 * again. It then hands the balance result to ProcessStartCoroutine.
 */
package selmero

import app.trip.ui.TripMainFragment

class SelmeRoStartCoroutine(
    private val fragment: SelmeRoFragment
) {
    suspend fun run() {
        with(fragment) {
            viewModel.countDownRepository.remove("count_down_auto_start")
            viewModel.selmeRoEnabled = true
            (parentFragment as? TripMainFragment)?.let {
                it.binding.secondaryView.getTabAt(1)?.view?.isClickable = true
            }
            checkBalance { ProcessStartCoroutine(this).run(it) }
        }
    }
}
