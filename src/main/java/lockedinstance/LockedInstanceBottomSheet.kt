package lockedinstance

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.fenteto.innompa.m2go.R

/**
 * Tells the user that this app instance can't be used (the account is in use elsewhere). The text
 * comes in the arguments under DESCRIPTION_ARG; closing the sheet, by its button or otherwise,
 * runs [closeAction].
 */
class LockedInstanceBottomSheet : BottomSheetDialogFragment() {

    @JvmField
    var closeAction: Function0<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_locked_instance, container, false)
        view.findViewById<TextView>(R.id.locked_instance_description).text =
            arguments?.getString(DESCRIPTION_ARG).orEmpty()
        view.findViewById<Button>(R.id.locked_instance_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeAction?.invoke()
    }

    companion object {
        const val DESCRIPTION_ARG = "DESCRIPTION_ARG"
    }
}
