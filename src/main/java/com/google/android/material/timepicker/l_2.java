/*
 * Writes the AM/PM chosen on the text-input toggle into the presenter's time model and shifts the
 * stored hour t by 12 to match.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Calendar;

import pl.fenteto.innompa.m2go.R;

/**
 * A class to handle period selection from the text input's period toggle.
 */
public final class l_2 implements MaterialButtonToggleGroup.e_2 {

    public final k_2 a;

    public l_2(k_2 presenter) {
        a = presenter;
    }

    @Override
    public final void a(int group, boolean isChecked) {
        int period =
                group == R.id.material_clock_period_pm_button
                        ? Calendar.PM
                        : Calendar.AM;

        g_2 timeModel = a.r;
        // Nothing changes when the period is already set, so a repeated event never shifts the
        // hour twice.
        if (period != timeModel.w) {
            timeModel.w = period;
            int hour = timeModel.t;
            // For example, hour 9 with PM becomes 21, and hour 15 with AM becomes 3.
            if (hour < 12 && period == Calendar.PM) {
                timeModel.t = hour + 12;
            } else if (hour >= 12 && period == Calendar.AM) {
                timeModel.t = hour - 12;
            }
        }
    }
}
