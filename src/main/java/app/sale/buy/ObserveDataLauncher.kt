/*
 * Wires up the BuyFragment buy form by launching three coroutines in the given scope. One shows
 * the pay method and line, one fills the route texts and click listeners, and one keeps the
 * offline bar in step with the network state. The first two run once. The third is tied to the
 * view lifecycle owner through repeatOnLifecycle. switchDeliveryMode stands apart and opens the
 * picker that matches the view model's date mode. All of this work reads and writes the fragment's
 * binding and viewModel.
 */
package app.sale.buy

import android.view.View
import android.widget.TextView
import app.events.collectEach
import app.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import availability.Availability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.DateMode

internal class ObserveDataLauncher(
    private val fragment: BuyFragment
) {
    /** Starts the form's observers in [scope] (BuyFragment's FormStateJob, once the view is up). */
    fun start(scope: CoroutineScope) = scope.observeData()

    /** Opens the date (or date and time) picker the view model's date mode asks for. */
    suspend fun switchDeliveryMode() = DeliveryModeSwitcher(fragment).switchDeliveryMode()

    /**
     * Each block is a separate child coroutine of the scope, so cancelling the scope ends all
     * three.
     */
    private fun CoroutineScope.observeData() {
        launch {
            val payMethod = fragment.payMethod
            // The current pay method is applied again so the form shows it.
            fragment.updatePayMethod(payMethod)
            // lineCode is passed as both of the first two arguments, and a null tripData passes
            // nulls.
            fragment.tripData.let { tripData ->
                fragment.setLine(tripData?.lineCode, tripData?.lineCode, null)
            }
        }

        launch {
            fragment.run {
                // With no selected route, none of these texts or listeners are set, so buyTicket
                // gets no listener.
                viewModel.selectedRoute?.let {
                    binding.apply {
                        (vehicleCard.appBar as TextView).text = System.getProperty("line.separator")?.let { lineSeparator -> it.title?.replace("- ", lineSeparator).orEmpty() }
                        (vehicleCard.toolbar as TextView).text = it.subtitle
                        contractTitle.text = it.title
                        summaryTitle.text = it.title.orEmpty()
                        // Falls back to the all-companies text when companyName is null.
                        lineName.text = it.companyName ?: requireContext().getText(R.string.sale_set_all_company)
                        validFrom.text = requireContext().getText(R.string.buy_ticket_item_valid_from_now)
                        // The progress bar starts visible and buyTicket starts disabled. Nothing
                        // in this class re-enables it.
                        progressBar.visibility = View.VISIBLE

                        // Each control gets its own BuyClickListener with a distinct code.
                        transportElement.setOnClickListener(BuyClickListener(fragment, 4))

                        buyTicket.setOnClickListener(BuyClickListener(fragment, 5))
                        buyTicket.isEnabled = false
                        // The edit basket button gets a listener only when vehicleCode is null.
                        if (vehicleCode == null) editBasketButton.setOnClickListener(BuyClickListener(fragment, 6))
                        employeeIdButton.setOnClickListener(BuyClickListener(fragment, 7))
                        // Visibility is applied last, after all the texts are set.
                        applyContractVisibility(it)
                    }
                }
            }
        }

        launch {
            // Collection follows the view lifecycle owner rather than the fragment, so it restarts
            // and stops with the view.
            fragment.viewLifecycleOwner.repeatOnLifecycle {
                fragment.viewModel.observeNetworkState().collectEach { state ->
                    if (state == Availability.LOST || state == Availability.UNAVAILABLE || state == Availability.LOSING) {
                        // Short delay before showing the offline bar
                        delay(200)
                        // The bar shows after a 200 ms pause for LOST, UNAVAILABLE or LOSING. Any
                        // other state hides it at once.
                        fragment.binding.noWifiBar.root.visibility = View.VISIBLE
                    } else fragment.binding.noWifiBar.root.visibility = View.GONE
                }
            }
        }
    }

    private class DeliveryModeSwitcher(private val fragment: BuyFragment) {
        suspend fun switchDeliveryMode() {
            fragment.run {
                // Any date mode other than DATE or DATE_TIME opens no picker.
                when (viewModel.dateMode) {
                    DateMode.DATE -> {
                        showDatePicker()
                    }
                    DateMode.DATE_TIME -> {
                        showDateTimePicker()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
