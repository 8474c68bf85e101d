/*
 * Binds the hour and minute combo input fields to the shared time model g_2 in both directions.
 * Typing in a field reaches the model through the text watchers s and t. c redraws both fields as
 * two-digit text from the model, with the watchers detached so the redraw does not write back.
 * When the model's s is 0, a period toggle is shown; l_2 writes toggle changes into the model and
 * e checks the button that matches the model. d records which field is selected and checks the
 * matching view; a and b show and hide the container.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import i1.w_2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import pl.fenteto.innompa.m2go.R;

/**
 * A class to update the user input time in each of the {@link TimePickerView}.
 */
public final class k_2 implements TimePickerView.d_2, i_2 {
    public final ChipTextInputComboView u;
    public final ChipTextInputComboView v;
    /**
     * Updates the minute of the time model from the minute input.
     */
    public final e7.k_2 s = new e7.k_2() {
        @Override
        public void afterTextChanged(Editable s) {
            // A NumberFormatException is swallowed, so the model keeps its previous minute when
            // the text does not parse as an int.
            try {
                // An empty field stores minute 0.
                if (TextUtils.isEmpty(s)) {
                    k_2.this.r.u = 0;
                } else {
                    int parseInt = Integer.parseInt(s.toString());
                    // The parsed value is reduced mod 60, so "75" would store 15.
                    k_2.this.r.u = parseInt % 60;
                }
            } catch (NumberFormatException ignored) {
            }
        }
    };
    /**
     * Updates the hour of the time model from the hour input.
     */
    public final e7.k_2 t = new e7.k_2() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (TextUtils.isEmpty(s)) {
                    // An empty hour field is passed to the model's c as 0.
                    k_2.this.r.c(0);
                } else {
                    int parseInt = Integer.parseInt(s.toString());
                    // Unlike the minute watcher, the raw parsed hour goes to c with no range
                    // reduction here.
                    k_2.this.r.c(parseInt);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    };
    public final EditText w;
    public final EditText x;
    public final LinearLayout q;
    public final g_2 r;

    public MaterialButtonToggleGroup y;

    /**
     * The container must hold views with the hour, minute and label ids used below; findViewById
     * results are used without null checks.
     */
    public k_2(LinearLayout container, g_2 timeModel) {
        this.q = container;
        this.r = timeModel;

        final Resources resources = container.getResources();
        u = container.findViewById(R.id.material_minute_text_input);

        v = container.findViewById(R.id.material_hour_text_input);

        TextView minuteLabel = u.findViewById(R.id.material_label);
        TextView hourLabel = v.findViewById(R.id.material_label);

        minuteLabel.setText(resources.getString(R.string.material_timepicker_minute));
        hourLabel.setText(resources.getString(R.string.material_timepicker_hour));

        // Tag ComboViews with their corresponding selection types.
        u.setTag(R.id.selection_type, Calendar.MINUTE);
        v.setTag(R.id.selection_type, Calendar.HOUR);

        // The period toggle is wired only when the model's s is 0; otherwise y stays null and e
        // returns at once.
        if (timeModel.s == 0) {
            y = container.findViewById(R.id.material_clock_period_toggle);
            // Adds l_2 to the group's t listener list, so toggling AM/PM updates the model's
            // period and hour.
            y.t.add(new l_2(this));
            y.setVisibility(View.VISIBLE);

            e();
        }

        View.OnClickListener inputClickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag set above carries Calendar.HOUR or Calendar.MINUTE, so the tags
                        // must be set before any click.
                        k_2.this.d((Integer) view.getTag(R.id.selection_type));
                    }
                };

        v.setOnClickListener(inputClickListener);
        u.setOnClickListener(inputClickListener);

        // Append the time model's input filters.
        InputFilter[] hourFilters = v.s.getFilters();
        // Copies the filters into an array one slot longer, so the model's filter is appended
        // after the existing ones instead of replacing them.
        InputFilter[] newHourFilters = Arrays.copyOf(hourFilters, hourFilters.length + 1);
        newHourFilters[hourFilters.length] = timeModel.r;
        v.s.setFilters(newHourFilters);
        InputFilter[] minuteFilters = u.s.getFilters();
        InputFilter[] newMinuteFilters = Arrays.copyOf(minuteFilters, minuteFilters.length + 1);
        newMinuteFilters[minuteFilters.length] = timeModel.q;
        u.s.setFilters(newMinuteFilters);

        w = v.r.getEditText();
        x = u.r.getEditText();

        // One j_2 instance serves both editors and moves the selection between hours and minutes.
        j_2 keyListener =
                new j_2(v, u, timeModel);
        a_2 hourAccessibilityDelegate =
                new a_2(
                        container.getContext(), R.string.material_hour_selection);
        w_2.h(
                v.q, hourAccessibilityDelegate);
        a_2 minuteAccessibilityDelegate =
                new a_2(
                        container.getContext(), R.string.material_minute_selection);
        w_2.h(
                u.q, minuteAccessibilityDelegate);
        // The watchers are attached before c runs; c removes them and adds them back itself.
        w.addTextChangedListener(t);
        x.addTextChangedListener(s);
        c(this.r);

        // Set editor action listeners.
        final TextInputLayout textInputHourLayout = v.r;
        final TextInputLayout textInputMinuteLayout = u.r;
        final EditText hourEditor = textInputHourLayout.getEditText();
        final EditText minuteEditor = textInputMinuteLayout.getEditText();
        // The hour editor shows Next and only it gets the editor-action listener, so Next moves to
        // the minutes while the minute editor shows Done.
        hourEditor.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        minuteEditor.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        hourEditor.setOnEditorActionListener(keyListener);

        // Set Key listeners.
        hourEditor.setOnKeyListener(keyListener);
        minuteEditor.setOnKeyListener(keyListener);
    }

    @Override
    public final void a() {
        q.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        // Hide the soft keyboard before hiding the container.
        final View focus = q.getFocusedChild();
        // The keyboard is hidden only when some child has focus, because the window token comes
        // from that focused view.
        if (focus != null) {
            final Context context = q.getContext();
            final InputMethodManager inputManager =
                    x0.a_2.d_2.b(context, InputMethodManager.class);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        q.setVisibility(View.GONE);
    }

    /**
     * Detaching s and t first stops the formatted text set below from being parsed back into the
     * model.
     */
    public final void c(g_2 time) {
        w.removeTextChangedListener(t);
        x.removeTextChangedListener(s);
        final Locale locale = q.getResources().getConfiguration().locale;
        // For example, minute 5 is shown as "05", using the container's locale.
        String minute = String.format(locale, "%02d", time.u);
        // The hour shown comes from the model's b() rather than its stored field t.
        String hour = String.format(locale, "%02d", time.b());
        u.a(minute);
        v.a(hour);
        w.addTextChangedListener(t);
        x.addTextChangedListener(s);
        e();
    }

    @Override
    public final void d(int selection) {
        r.v = selection;
        u.setChecked(selection == Calendar.MINUTE);
        v.setChecked(selection == Calendar.HOUR);
        e();
    }

    public final void e() {
        MaterialButtonToggleGroup y = this.y;
        if (y == null) {
            return;
        }
        int checkedButtonId =
                r.w == Calendar.AM
                        ? R.id.material_clock_period_am_button
                        : R.id.material_clock_period_pm_button;

        // A button is checked only when its id differs from the group's z, so a toggle that
        // already matches is left alone.
        if (checkedButtonId != y.z) {
            MaterialButton materialButton = y.findViewById(checkedButtonId);
            if (materialButton != null) {
                materialButton.setChecked(true);
            }
        }
    }

    @Override
    public final void invalidate() {
        c(r);
    }
}
