/*
 * On a double tap, uses the view's N callback as d_2: sets W0 to 1, calls f1 with U0, and
 * re-checks the presenter's fields to match the model's selection.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Calendar;

/**
 * A class to handle double tap gestures from {@link TimePickerView}.
 */
public final class n_2 extends GestureDetector.SimpleOnGestureListener {

    public final TimePickerView q;

    public n_2(TimePickerView view) {
        this.q = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        TimePickerView.b_2 callback = q.N;
        if (callback != null) {
            d_2 picker = (d_2) callback;
            picker.W0 = 1;
            picker.f1(picker.U0);
            k_2 presenter = picker.K0;
            presenter.u.setChecked(presenter.r.v == Calendar.MINUTE);
            presenter.v.setChecked(presenter.r.v == Calendar.HOUR);
            // Returns true to consume the double tap only when a callback exists; otherwise it
            // returns false.
            return true;
        }

        return false;
    }
}
