package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navigation.Navigator
import pl.fenteto.innompa.m2go.R

/**
 * Shown instead of the personal QR ID when nobody is logged in: tells the user the QR ID needs an
 * account and offers the login screen. The screen that shows it closes it once a login has
 * happened (see MyAccountActivity.onResume).
 */
class NotLoggedQrScannerFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_not_logged_qr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.not_logged_qr_login_button).setOnClickListener {
            // The sheet stays until the login has finished, so coming back without logging in
            // still shows why the QR ID is missing.
            Navigator.navigate(LoginDestination(null), requireContext())
        }
        view.findViewById<Button>(R.id.not_logged_qr_close_button).setOnClickListener {
            dismiss()
        }
    }
}
