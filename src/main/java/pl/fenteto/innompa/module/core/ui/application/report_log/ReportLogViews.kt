package pl.fenteto.innompa.module.core.ui.application.report_log

import android.view.View
import app.list2.DiffFooterAdapter
import extensions.setVisible

/*
 * Forms the report log screen uses on the fields of its multi-purpose bindings, which are
 * declared as Object but hold views.
 */

/** Shows or hides this view; the receiver must be a View. */
internal fun Any.setVisible(visible: Boolean) = (this as View).setVisible(visible)

/** Replaces the adapter's items with [items], diffing against the current list. */
internal fun <M> DiffFooterAdapter<M>.setItems(items: List<M>) = submitList(items)
