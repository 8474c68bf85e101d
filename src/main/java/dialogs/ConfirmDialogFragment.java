package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.base.ClickHandler;

/**
 * A yes/no question. The confirm button runs confirmAction (ClickHandler case 10), which by
 * default closes the dialog; the cancel button only closes it. Title and message come from the
 * arguments ARG_TITLE and ARG_MESSAGE. A copy that the system rebuilds closes.
 */
public class ConfirmDialogFragment extends DialogFragment {
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";

    /** What the confirm button does. */
    public interface ConfirmAction {
        void execute();
    }

    public ConfirmAction confirmAction = this::dismiss;

    public static ConfirmDialogFragment newInstance(String title, String message, ConfirmAction onConfirm) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        if (onConfirm != null) {
            fragment.confirmAction = onConfirm;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The confirm action comes only from newInstance's caller, so a copy that the system
        // rebuilds (a rotation, a restore) has none and closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        Bundle args = getArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args == null ? null : args.getString(ARG_TITLE))
                .setMessage(args == null ? null : args.getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Set once shown, so the dialog stays open unless the confirm action closes it.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickHandler(10, this)));
        return dialog;
    }
}
