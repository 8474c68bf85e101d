package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A class to handle key events from inputs in {@link TimePickerView}.
 */
public final class j_2 implements TextView.OnEditorActionListener, View.OnKeyListener {
    /**
     * The {@link ChipTextInputComboView} displaying the hours inputs.
     */
    public final ChipTextInputComboView q;
    /**
     * The {@link ChipTextInputComboView} displaying the minutes inputs.
     */
    public final ChipTextInputComboView r;
    /**
     * Current time.
     */
    public final g_2 s;
    /**
     * Set while a key event is being handled, so that nested key events are ignored.
     */
    public boolean t = false;
    /**
     * Stores both combo views and the time model; a() keeps the checked view and s.v in step.
     */
    public j_2(
            ChipTextInputComboView hourView,
            ChipTextInputComboView minuteView,
            g_2 timeModel) {
        this.q = hourView;
        this.r = minuteView;
        this.s = timeModel;
    }

    /**
     * Checks exactly one view to match the selection and stores it in s.v; any value besides
     * Calendar.MINUTE or Calendar.HOUR unchecks both.
     */
    public final void a(int selection) {
        r.setChecked(selection == Calendar.MINUTE);
        q.setChecked(selection == Calendar.HOUR);
        s.v = selection;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the NEXT action is consumed; other actions return false and get default handling.
        boolean handled = actionId == EditorInfo.IME_ACTION_NEXT;
        if (handled) {
            // Navigate to minute view.
            a(Calendar.MINUTE);
        }
        return handled;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // A nested key event returns false, so it falls through to default handling.
        if (t) {
            return false;
        }
        t = true;

        final EditText editText = (EditText) v;
        boolean handled = false;
        // The branch follows s.v, not which editor raised the event.
        if (s.v == Calendar.MINUTE) {
            /* Handles key strokes while the minute digits are focused. */
            boolean cursorAtEdge = keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && TextUtils.isEmpty(editText.getText());
            // Backspace on an empty minute field moves back to hours; with text present, the key
            // deletes as usual.
            if (cursorAtEdge) {
                // Navigate to hour view.
                a(Calendar.HOUR);
                handled = true;
            }
        } else {
            /* Otherwise the hour digits are focused. */
            Editable text = editText.getText();
            boolean isNumber = text != null && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
            if (isNumber && event.getAction() == KeyEvent.ACTION_UP) {
                // Moves to minutes only with exactly two characters and the cursor after the
                // second, e.g. after typing "1" then "2".
                handled = editText.getSelectionStart() == 2 && text.length() == 2;
                if (handled) {
                    // Navigate to minute view.
                    a(Calendar.MINUTE);
                }
            }
        }
        t = false;
        return handled;
    }
}
