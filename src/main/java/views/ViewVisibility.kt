package views

import android.view.View
import androidx.core.view.isVisible

/** Shows the view when [visible] is true, else removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}
