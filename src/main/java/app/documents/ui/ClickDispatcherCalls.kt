package app.documents.ui

import android.widget.RadioGroup
import app.ui2.InvoiceFormBinding
import ui.binding2.FragmentPlannerDatePickerBinding
import ui.binding2.ScreenBinding

/*
 * The invoice screens keep their binding in a nullable property that is set while their view
 * exists; a click on one of their views can only come while it does, so these read the forms
 * straight from it.
 */

/** The correction screen's company form. */
internal val ScreenBinding?.inputView: InvoiceFormBinding
    get() = this!!.inputView as InvoiceFormBinding

/** The correction screen's personal form. */
internal val ScreenBinding?.extraView: InvoiceFormBinding
    get() = this!!.extraView as InvoiceFormBinding

/** The invoice data screen's company/individual choice. */
internal val FragmentPlannerDatePickerBinding?.radioGroup: RadioGroup
    get() = this!!.radioGroup

/** The invoice data screen's personal form. */
internal val FragmentPlannerDatePickerBinding?.individualForm: InvoiceFormBinding
    get() = this!!.individualForm

/** The invoice data screen's company form. */
internal val FragmentPlannerDatePickerBinding?.companyForm: InvoiceFormBinding
    get() = this!!.companyForm

/** The checked state of a checkable row view (a radio button or check box bound as a plain View). */
internal var android.view.View.isChecked: Boolean
    get() = (this as android.widget.Checkable).isChecked
    set(value) {
        (this as android.widget.Checkable).isChecked = value
    }

/** The text of an edit field bound as a plain view or object; null when it is not an edit text. */
internal val Any?.text: android.text.Editable?
    get() = (this as? android.widget.EditText)?.text

/** Runs a stored no-argument action (the adapters keep their click actions as functions). */
internal fun Function0<Unit>.run() {
    invoke()
}

/** The passenger list's footer click: the user wants to add a passenger. */
internal fun app.passenger2.PassengerListener.onClick() {
    onAddPassenger()
}
