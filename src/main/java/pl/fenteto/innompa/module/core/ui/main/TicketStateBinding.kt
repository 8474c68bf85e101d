/*
 * Suspends while collecting the view model's ticket state and reflects each emission on the
 * solbeNex banner. Every state goes to showBannerResult first. Active, Info and Error states then
 * fall through to refreshBanner(null). Empty starts a fetch of active tickets and skips the
 * refresh, and so do Loading and any other state.
 */
package pl.fenteto.innompa.module.core.ui.main

import android.util.Log
import kotlinx.coroutines.launch
import app.transactions2.TicketsState

object TicketStateBinding {
    suspend fun bind(activity: MainActivity) {
        activity.viewModel.ticketState.collect { state ->
            activity.binding.solbeNex.showBannerResult(state)
            val model = activity.viewModel
            when (state) {
                is TicketsState.ActiveState -> {
                    Log.d("TICKET_BANNER", "State: ACTIVE")
                }

                is TicketsState.InfoState -> {
                    Log.d("TICKET_BANNER", "State: INFO")
                }

                is TicketsState.ErrorState -> {
                    Log.d("TICKET_BANNER", "State: LOADING")
                }

                is TicketsState.EmptyState -> {
                    Log.d("TICKET_BANNER", "State: Initial getActiveTickets")
                    // Launched rather than awaited, so the collector is not suspended while
                    // tickets load.
                    model.applicationScope.launch { model.getActiveTickets() }
                    // Leaves only this emission's lambda, so refreshBanner is skipped and
                    // collection goes on with the next state.
                    return@collect
                }

                is TicketsState.LoadingState -> {
                    Log.d("TICKET_BANNER", "State: GONE")
                    return@collect
                }

                else -> {
                    return@collect
                }
            }
            activity.refreshBanner(null)
        }
    }
}
