/*
 * Timer task that ends the display of a PIN result. When it fires it switches to the UI thread,
 * hides the status panel, shows the keypad, resets the status icon, restarts the view model with
 * its stored action code, makes the pad clickable again and cancels its timer. If the fragment has
 * no activity by then, none of this runs.
 */
package app.pinpad;

import android.app.Activity;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import databinding.PinPadBinding;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class ResetPinTimerTask extends TimerTask {
    /**
     * delay holds the action code later given to performAction, not a time span.
     */
    public ResetPinTimerTask(PinPadFragment fragment, int delay, Timer timer) {
        this.fragment = fragment;
        this.delay = delay;
        this.timer = timer;
    }

    /* Takes the action to run once the result icon has been shown, as the pad's enum */
    public ResetPinTimerTask(PinPadFragment fragment, PinPadAction action, Timer timer) {
        this(fragment, action.getCode(), timer);
    }

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // TimerTask.run executes on the Timer's own thread, and views may only be changed on
            // the main thread.
            activity.runOnUiThread((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    ResetPinTimerTask.this.fragment.showingResult = false;
                    PinPadBinding binding = ResetPinTimerTask.this.fragment.binding;
                    // Requires the fragment's view binding to still exist; otherwise this throws
                    // on the UI thread.
                    Intrinsics.checkNotNull(binding);
                    View numbers = binding.pinPadLlNumbers;
                    Intrinsics.checkNotNullExpressionValue(numbers, "binding.pinPadLlNumbers");
                    numbers.setVisibility(0);
                    PinPadBinding statusBinding = ResetPinTimerTask.this.fragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    View status = statusBinding.pinPadClStatus;
                    Intrinsics.checkNotNullExpressionValue(status, "binding.pinPadClStatus");
                    // 4 is View.INVISIBLE, which keeps the panel's space in the layout; 0 above is
                    // View.VISIBLE.
                    status.setVisibility(4);
                    ResetPinTimerTask.this.fragment.setStatusIcon(R.drawable.ic_client_logo_disabled);
                    ResetPinTimerTask.this.fragment.getViewModel().performAction(ResetPinTimerTask.this.delay);
                    ResetPinTimerTask.this.fragment.setPinPadClickable(true);
                    // The task runs once; cancelling ends the timer's thread.
                    ResetPinTimerTask.this.timer.cancel();
                }
            }));
        }

    }

    public final Timer timer;
    public final int delay;
    public final PinPadFragment fragment;
}
