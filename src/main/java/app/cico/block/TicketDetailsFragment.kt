package app.cico.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import pl.fenteto.innompa.m2go.R

/**
 * Check-in screen for a user who is not logged in: check-in needs an account, so the screen says
 * so (or, when check-in is switched off in this build, that it is not available) and offers only
 * to close. The argument "isCicoEnabled" tells which text to show.
 */
class TicketDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cico_not_logged, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isCicoEnabled = arguments?.getBoolean("isCicoEnabled") ?: false
        view.findViewById<TextView>(R.id.cico_not_logged_tv_desc).setText(
            if (isCicoEnabled) R.string.cico_not_logged_desc else R.string.cico_not_available_desc
        )
        view.findViewById<Button>(R.id.cico_not_logged_bt_close).setOnClickListener {
            activity?.finish()
        }
    }
}
