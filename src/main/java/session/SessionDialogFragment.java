/*
 * Builds the session-expired alert and hands its positive button to ClickHandler once the dialog
 * is shown.
 */
package session;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.base.ClickHandler;
import pl.fenteto.innompa.m2go.R;

/**
 * Tells the user that the session has expired. Its only button closes it (ClickHandler case 23).
 */
public class SessionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_sesion_expired_title)
                .setMessage(R.string.dialog_sesion_expired)
                .setPositiveButton(R.string.dialog_ok, null)
                .create();
        // The dialog's buttons exist only after it is shown. Setting this click listener replaces
        // the dialog's own, so its built-in dismiss no longer runs and ClickHandler alone handles
        // taps.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickHandler(23, this)));
        return dialog;
    }
}
