package sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.base.SecureBottomSheet
import pl.fenteto.innompa.m2go.R

/**
 * Tells the user that their carrier is locked, so the action they asked for can't go on. Closing
 * the sheet, by its button or otherwise, runs [onClose].
 */
open class BottomLockedSheet(
    private val onClose: Function0<*>
) : SecureBottomSheet() {

    /** The form the fragment manager uses when it recreates the sheet; closing then does nothing. */
    constructor() : this({})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_locked_carrier, container, false)
        view.findViewById<Button>(R.id.locked_carrier_sheet_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose.invoke()
    }
}
