package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finding the views of a layout by id, as the hand-written bindings do. */
object ViewLookup {
    /** The view with id inside (or being) view, or null when the layout has none. */
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    /** The same look-up, typed as a plain View for callers that cast it themselves. */
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
