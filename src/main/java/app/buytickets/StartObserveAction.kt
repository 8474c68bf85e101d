/*
 * Binds the ticket-buying screen's view to two view-model streams of UiState, each collected in
 * its own coroutine inside repeatWithLifecycle on the fragment's view lifecycle owner. The ticket
 * list stream toggles the progress group and feeds the adapter, showing a toast on error. The
 * most-popular stream fills the highlighted ticket card and makes it visible and clickable. Each
 * stream is wrapped by retryWithHandler, and an error that still reaches catch is logged through
 * the view model rather than propagated.
 */
package app.buytickets

import android.view.View
import android.widget.Toast
import app.errors.retryWithHandler
import app.lifecycle.repeatWithLifecycle
import app.model2.UiState
import model.ClockSource
import app.ui.ClickActionListener
import app.util.DateTimeUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R

suspend fun StartObserveAction(fragment: BuyTicketsFragment) = repeatWithLifecycle(fragment.viewLifecycleOwner) {
    // Separate launches let both streams collect concurrently, so a stream that never completes
    // does not hold up the other.
    launch {
        val ticketDataFlow = retryWithHandler(
            fragment.viewModel.ticketData.onEach { state ->
                when (state) {
                    is UiState.Error -> Toast.makeText(fragment.requireContext(), R.string.cards_fetch_error, Toast.LENGTH_SHORT).show()
                    // Only Success hides the progress group, so after Idle followed by Error the
                    // spinner stays visible.
                    UiState.Idle -> fragment.binding!!.progressGroup.setVisibility(View.VISIBLE)
                    is UiState.Success -> {
                        fragment.binding!!.progressGroup.setVisibility(View.GONE)
                        fragment.adapter.submitList(state.data)
                    }
                    else -> Unit
                }
            }
        )
        // The empty collect() exists only to drive the onEach side effects.
        ticketDataFlow.catch {
            fragment.viewModel.logError("ticketData catch error")
        }.collect()
    }
    launch {
        val mostPopularFlow = retryWithHandler(
            fragment.viewModel.mostPopularData.onEach { state ->
                when (state) {
                    is UiState.Success -> {
                        val ticket = state.data
                        fragment.binding!!.popularTicket.ticketIcon.setImageResource(fragment.viewModel.ticketIconProvider.getIconRes(ticket.iconType))
                        // Title and card are shown on Success only; no other state hides them
                        // again.
                        fragment.binding!!.saleTicketsPopularTitle.setVisibility(View.VISIBLE)
                        fragment.binding!!.saleTicketsPopularRlItem.setVisibility(View.VISIBLE)
                        fragment.binding!!.popularTicket.ticketName.setText(ticket.name)
                        val price = ticket.price
                        // A null price sets null text, which clears the field.
                        fragment.binding!!.popularTicket.ticketPrice.setText(
                            if (price != null) {
                                // the currency symbol is null when the fragment is detached
                                DateTimeUtils.formatPrice(price, fragment.context?.getString(R.string.sale_ticket_price_symbol), 2)
                            } else null
                        )
                        fragment.binding!!.saleTicketsPopularRlItem.setOnClickListener(
                            ClickActionListener(3, fragment, ticket)
                        )
                    }
                    else -> Unit
                }
            }
        )
        mostPopularFlow.catch {
            fragment.viewModel.logError("mostPopularData catch error")
        }.collect()
    }
}
