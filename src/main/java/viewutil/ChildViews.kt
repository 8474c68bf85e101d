package viewutil

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up the child views a screen binds by hand, the way the generated view bindings do.
 */
object ChildViews {
    /** The descendant of [root] with [id], or null when the layout has none. */
    fun <T : View> find(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
