/*
 * Last focus hop: text in detailText moves focus to iconOne if iconOne is empty. iconOne itself
 * carries CodeCompleteWatcher, which starts the check rather than moving focus.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ui.binding2.MainScreenBinding;

public final class Code5FocusWatcher implements TextWatcher {
    public final MainScreenBinding $this_with;

    public Code5FocusWatcher(MainScreenBinding mainScreenBinding) {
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
        // Read after the change is applied, so the test sees the field's final content, including
        // deletions.
        CharSequence code5 = ((EditText) $this$afterTextChanged.detailText).getText();
        if (code5 == null || code5.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            MainScreenBinding $this$afterTextChanged2 = $this_with;
            CharSequence code6 = ((EditText) $this$afterTextChanged2.iconOne).getText();
            // Leaves focus alone when iconOne is already filled, e.g. while correcting detailText
            // in a complete code.
            if (code6 == null || code6.length() == 0) {
                ((EditText) $this$afterTextChanged2.iconOne).requestFocus();
            }
        }
    }
}
