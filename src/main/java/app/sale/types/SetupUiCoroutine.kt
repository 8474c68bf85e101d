/*
 * Prepares the types screen by reading the filters from the intent and titling both toolbar views
 * with their mode label. It then wires the adapter to the list, triggers filtering and starts
 * rendering results.
 */
package app.sale.types

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.model2.UiState
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity

fun setupUiCoroutine(activity: TypesActivity) {
    // The safe cast yields null when the extra is absent or of another type, so the toolbar titles
    // stay unchanged and the trigger carries null.
    activity.saleData = activity.intent.extras?.get("FILTERS_KEY") as? DataFilters
    activity.saleData?.modeLabel?.let { modeLabel ->
        activity.binding.toolbarBinding.secondaryView.title = modeLabel
        activity.binding.toolbarBinding.extra.title = modeLabel
    }

    activity.adapter = TypesAdapter(activity, activity.ticketIconRepository)
    activity.binding.list.adapter = activity.adapter
    activity.viewModel.filterState.value = UiState.Trigger(activity.saleData)

    activity.lifecycleScope.launch {
        initListCoroutine(activity)
    }
}
