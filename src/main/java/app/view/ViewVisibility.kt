package app.view

import android.view.View

/**
 * Whether the view is shown: true sets VISIBLE, false sets GONE (the view then takes no space).
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
