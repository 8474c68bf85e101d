package app.cico.control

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
 * Bottom sheet shown when the scanned vehicle is under a ticket control: no check-in is possible
 * until the control ends. onClosed runs once the sheet is dismissed (close button or swipe).
 */
class ControlFragment : BottomSheetDialogFragment() {

    @JvmField
    var onClosed: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cico_control, container, false)
        view.findViewById<TextView>(R.id.cico_control_tv_title).setText(R.string.cico_active_control_title)
        view.findViewById<TextView>(R.id.cico_control_tv_msg).setText(R.string.cico_active_control_msg)
        view.findViewById<Button>(R.id.cico_control_bt_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}
