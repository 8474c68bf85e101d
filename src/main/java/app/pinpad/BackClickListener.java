/*
 * Click listener for the pad's back button: it hands the tap to the hosting activity's back
 * handling, and does nothing once the fragment has no activity.
 */
package app.pinpad;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(PinPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    public final PinPadFragment fragment;
}
