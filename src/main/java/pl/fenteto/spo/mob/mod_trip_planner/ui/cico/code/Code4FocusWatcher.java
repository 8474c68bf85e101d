/*
 * Fourth hop: text in groupThree sends focus to detailText while detailText is empty. Code entry
 * keeps moving left to right without the user tapping each field.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ui.binding2.MainScreenBinding;

public final class Code4FocusWatcher implements TextWatcher {
    public final MainScreenBinding $this_with;

    public Code4FocusWatcher(MainScreenBinding mainScreenBinding) {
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
        // Only emptiness is tested, not length, so a paste of several characters still moves focus
        // on by exactly one field.
        CharSequence code4 = ((EditText) $this$afterTextChanged.groupThree).getText();
        if (code4 == null || code4.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            MainScreenBinding $this$afterTextChanged2 = $this_with;
            CharSequence code5 = ((EditText) $this$afterTextChanged2.detailText).getText();
            // When detailText is already filled, no focus change happens and the user stays in
            // groupThree.
            if (code5 == null || code5.length() == 0) {
                ((EditText) $this$afterTextChanged2.detailText).requestFocus();
            }
        }
    }
}
