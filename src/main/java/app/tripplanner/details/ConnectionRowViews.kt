package app.tripplanner.details

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

// The connection rows' bindings (ConsentsRowBinding, MainScreenBinding, StatusBinding,
// RadioItemBinding) are shared by several layouts, so they hold their views as Object or View.
// These are the views' own members, reached through the type each row's layout gives the view:
// texts on TextViews, icons on ImageViews, visibility and background on any View.

/** The text of a row view that is a TextView. */
internal var Any?.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/** The visibility of a row view. */
internal var Any?.visibility: Int
    get() = (this as View).visibility
    set(value) {
        (this as View).visibility = value
    }

/** The background of a row view. */
internal var Any?.background: Drawable?
    get() = (this as View).background
    set(value) {
        (this as View).background = value
    }

/** Sets the drawable of a row view that is an ImageView. */
internal fun Any?.setImageDrawable(drawable: Drawable?) = (this as ImageView).setImageDrawable(drawable)
