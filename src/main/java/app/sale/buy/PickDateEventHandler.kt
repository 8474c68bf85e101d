/*
 * Reacts to buy events by ordinal. Only ordinal 14 has an effect: its message data is cast to the
 * date mode and stored on the fragment's view model. Every other event is ignored.
 */
package app.sale.buy

import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.BuyEvent
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.DateMode as PickDate

class PickDateEventHandler(private val fragment: BuyFragment) : (ConsumableValue<ActionMessage<BuyEvent>>) -> Unit {
    override operator fun invoke(action: ConsumableValue<ActionMessage<BuyEvent>>) {
        when ((action.value.action as BuyEvent).ordinal) {
            // the event at ordinal 14 carries the picked date
            14 -> fragment.viewModel.dateMode = action.value.data as PickDate
            else -> Unit
        }
    }
}
