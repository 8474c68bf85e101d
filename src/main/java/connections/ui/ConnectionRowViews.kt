package connections.ui

import android.graphics.PorterDuff
import android.content.Context
import android.graphics.drawable.Drawable
import formatting.TextFormatter
import kotlin.reflect.KClass
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.FragmentSelectionDialogBinding
import app.dates.DateUtils2
import java.util.Date
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

// The connection row's binding (FragmentSelectionDialogBinding) is shared by several layouts and
// holds its views as View or Object. These are the views' own members, reached through the type
// the row's layout (item_connection) gives each view: texts on TextViews, the icon's tint on the
// ImageView, children on the path layout.

/** The text of a row view that is a TextView. */
internal var Any?.text: CharSequence
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/** The typeface of a row view that is a TextView. */
internal var Any?.typeface: Typeface?
    get() = (this as TextView).typeface
    set(value) {
        (this as TextView).typeface = value
    }

/** The text size (in pixels) of a row view that is a TextView. */
internal var Any?.textSize: Float
    get() = (this as TextView).textSize
    set(value) {
        (this as TextView).textSize = value
    }

/** Sets the text colour of a row view that is a TextView. */
internal fun Any?.setTextColor(color: Int) = (this as TextView).setTextColor(color)

/** Tints a row view that is an ImageView. */
internal fun Any?.setColorFilter(color: Int) = (this as ImageView).setColorFilter(color)

/** Tints a row view that is an ImageView, with the given blending mode. */
internal fun Any?.setColorFilter(color: Int, mode: PorterDuff.Mode) = (this as ImageView).setColorFilter(color, mode)

/** The number of children of a row view that is a layout. */
internal val Any?.childCount: Int
    get() = (this as ViewGroup).childCount

/** The child at [index] of a row view that is a layout. */
internal fun Any?.getChildAt(index: Int): View? = (this as ViewGroup).getChildAt(index)

/** Removes the children of a row view that is a layout. */
internal fun Any?.removeAllViews() = (this as ViewGroup).removeAllViews()

/** Appends [child] to a row view that is a layout. */
internal fun Any?.addView(child: View) = (this as ViewGroup).addView(child)

/** [dateText] read with the pattern [inputFormat]; null when it does not parse. */
internal fun DateUtils2.parseDate(dateText: String, inputFormat: String): Date? =
    DateUtils2.parseDate(this, dateText, inputFormat, 0)

/** [date] written with the pattern [format]. */
internal fun DateUtils2.formatDate(format: String, date: Date): String = DateUtils2.formatDate(format, date)

/** The row's root layout. */
internal val FragmentSelectionDialogBinding.constraintLayout: ConstraintLayout
    get() = ConstraintLayout()

/** The square icon of a vehicle type (bus, tram, train...) as the connection path shows it. */
internal fun TextFormatter.getVehicleIcon(type: KClass<VehicleType>, code: Int, context: Context): Drawable? =
    getVehicleTypeDrawable(type, code, context)
