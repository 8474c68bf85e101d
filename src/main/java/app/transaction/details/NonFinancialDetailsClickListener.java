/*
 * Click handler for the non-financial details dialog, built with the target fragment and an action
 * code read on each click.
 */
package app.transaction.details;

import android.view.View;
import android.widget.Toast;

import pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Action 0 calls dismiss(). Every other action only shows a fixed message.
 */
public final class NonFinancialDetailsClickListener implements View.OnClickListener {
    public final NonFinancialDetailsFragment fragment;
    public final int action;

    public NonFinancialDetailsClickListener(NonFinancialDetailsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DialogFragment dialog = fragment;
                dialog.dismiss();
                return;
            }
            default: {
                Fragment host = fragment;
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached. The toast uses duration 0, which is Toast.LENGTH_SHORT, and shows the
                // fixed text as written.
                Toast.makeText(host.requireContext(), "Tej funkcjonalno\u015bci nie mamy w tym wydaniu.", 0).show();
                return;
            }
        }
    }
}
