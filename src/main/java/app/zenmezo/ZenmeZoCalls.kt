package app.zenmezo

import android.view.View
import app.transactions2.Zone
import ui.binding2.MultiLayoutBinding

// The zones screen (ZenmeZoFragment) in the forms its Kotlin steps use.

/** The loading row of the zones list (the binding's label view). */
val MultiLayoutBinding.zenmeZoLoadingView: View
    get() = labelView

/** The row shown when no zone matches (the binding's primary view). */
val MultiLayoutBinding.zenmeZoEmptyView: View
    get() = primaryView as View

/** Shows the zones found: hides the loader, then the empty row or the list. */
fun ZenmeZoFragment.onRoutesLoaded(zones: List<Zone>) = ZenmeZoFragment.onRoutesLoaded(this, zones)
