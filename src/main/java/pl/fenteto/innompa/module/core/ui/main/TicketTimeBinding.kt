package pl.fenteto.innompa.module.core.ui.main

import android.view.View

object TicketTimeBinding {
    suspend fun bind(activity: MainActivity) {
        // Suspends until bannerState completes or the calling coroutine is cancelled.
        activity.viewModel.bannerState.collect { text ->
            activity.binding.solbeNex.binding.run {
                // The time label is only shown when there is text to display
                solbeNexTvTime.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                solbeNexTvTime.text = text
            }
        }
    }
}
