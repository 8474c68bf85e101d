/*
 * Applies the AM/PM choice from the clock-face toggle to the time model, reached through the
 * view's L listener. It uses the same shift-by-12 rule on t as l_2.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Calendar;

import pl.fenteto.innompa.m2go.R;

/**
 * A class to handle period selection from clock face.
 */
public final class m_2 implements MaterialButtonToggleGroup.e_2 {

    public final TimePickerView a;

    public m_2(TimePickerView view) {
        this.a = view;
    }

    @Override
    public final void a(int group, boolean isChecked) {
        int period =
                group == R.id.material_clock_period_pm_button ? Calendar.PM : Calendar.AM;

        TimePickerView.c_2 listener = a.L;
        // Nothing happens when the view has no listener or when the event is an uncheck.
        if (listener != null && isChecked) {
            // The listener is cast to h_2; any other implementation would throw
            // ClassCastException.
            g_2 timeModel = ((h_2) listener).r;
            if (period != timeModel.w) {
                timeModel.w = period;
                int hour = timeModel.t;
                if (hour < 12 && period == Calendar.PM) {
                    timeModel.t = hour + 12;
                } else if (hour >= 12 && period == Calendar.AM) {
                    timeModel.t = hour - 12;
                }
            }
        }
    }
}
