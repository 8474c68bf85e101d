/*
 * First link in a chain of watchers that CodeActivity.bindUI attaches, one per code field. Each
 * watcher hands focus on to the next field, in the order groupOne, groupTwo, panelTwo, groupThree,
 * detailText, iconOne. The last field gets CodeCompleteWatcher instead.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ui.binding2.MainScreenBinding;

// Moves the focus on to the second digit once the first one is filled in.
public final class Code1FocusWatcher implements TextWatcher {
    /**
     * Binding shared with CodeActivity; the watcher reads both fields from it and ignores the
     * Editable passed in.
     */
    public final MainScreenBinding $this_with;

    public Code1FocusWatcher(MainScreenBinding mainScreenBinding) {
        this.$this_with = mainScreenBinding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean z;
        MainScreenBinding $this$afterTextChanged = this.$this_with;
        CharSequence code1 = ((EditText) $this$afterTextChanged.groupOne).getText();
        if (code1 == null || code1.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            MainScreenBinding $this$afterTextChanged2 = $this_with;
            CharSequence code2 = ((EditText) $this$afterTextChanged2.groupTwo).getText();
            // Focus only jumps while groupTwo is still empty, so retyping groupOne after groupTwo
            // is filled leaves the caret in place. Emptying groupOne moves nothing backwards.
            if (code2 == null || code2.length() == 0) {
                ((EditText) $this$afterTextChanged2.groupTwo).requestFocus();
            }
        }
    }
}
