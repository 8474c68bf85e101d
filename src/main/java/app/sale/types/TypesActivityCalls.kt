package app.sale.types

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel

/*
 * The calls the ticket types screen's helpers make, under the names they make them.
 */

/** The resolver of the ticket icons the list shows (injected into the activity). */
val TypesActivity.ticketIconRepository get() = dialogController

/** The filters the list is built for; a new Trigger value reloads it. */
val TypesViewModel.filterState get() = _triggerState

/**
 * The title of the collapsing toolbar's parts: the toolbar itself and its collapsing layout (the
 * two views the included layout_toolbar_collapsing binds as secondaryView and extra).
 */
internal var Any.title: CharSequence?
    get() = when (this) {
        is CollapsingToolbarLayout -> title
        is Toolbar -> title
        else -> null
    }
    set(value) {
        when (this) {
            is CollapsingToolbarLayout -> title = value
            is Toolbar -> title = value
        }
    }

/** Starts the list's view collector (TypesSetViewCollector) in the activity's lifecycle scope. */
fun launchSetView(activity: TypesActivity): kotlinx.coroutines.Job =
    activity.lifecycleScope.launch { TypesSetViewCollector(activity).setView() }

/** The list of the ticket types for the filters last triggered (loading, the list, or an error). */
val TypesViewModel.filteredResults get() = pricesState

/** Logs [message] in the sale section of the app's log. */
fun TypesViewModel.logMessage(message: String) = getLogRepository().info(message, "sale")
