/*
 * Passes focus changes from input fields on to the owning FillDataFragment. When a field gains
 * focus, the listener calls onFieldFocused on the fragment, and when it loses focus nothing
 * happens.
 */
package app.ui3;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    // Identifies the input field this listener is attached to; every field reacts the same way.
    public final int caseIndex;
    /**
     * This is a strong reference, so the fragment stays reachable for as long as any field keeps
     * this listener.
     */
    public final FillDataFragment fragment;

    public FocusListener(FillDataFragment fillDataFragment, int index) {
        this.caseIndex = index;
        this.fragment = fillDataFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every branch, including default, does the same thing, so caseIndex values outside 0 to 4
        // behave like the listed ones. To give one field its own reaction, edit only that field's
        // case.
        switch (this.caseIndex) {
            case 0:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
            case 1:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
            case 2:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
            case 3:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
            case 4:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
            default:
                if (hasFocus) {
                    this.fragment.onFieldFocused();
                }
                return;
        }
    }
}
