package app.migration.discount

import android.view.View
import android.widget.TextView

/*
 * The edit-passenger form keeps its text views in View-typed binding fields (TravelDiscountBinding);
 * these set their texts, and join the user's names for the name label.
 */

/** Sets the text of a text view held as a View. */
@JvmName("setViewText")
internal fun View.setText(text: CharSequence?) = (this as TextView).setText(text)

/** Text of a text view held as a View. */
internal var View.text: CharSequence
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/**
 * Joins the first and last name that are present with a space ("Anna" and null give "Anna");
 * null when neither is present.
 */
internal fun passengerNameTransform(): suspend (String?, String?) -> String? = { firstName, lastName ->
    listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
}
