/*
 * Third hop of the focus chain: once panelTwo has text, focus passes to groupThree, but only while
 * groupThree is still empty.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ui.binding2.MainScreenBinding;

public final class Code3FocusWatcher implements TextWatcher {
    /**
     * Binding shared with the activity and the other watchers; only panelTwo and groupThree are
     * read here.
     */
    public final MainScreenBinding $this_with;

    public Code3FocusWatcher(MainScreenBinding mainScreenBinding) {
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
        CharSequence code3 = ((EditText) $this$afterTextChanged.panelTwo).getText();
        // Clearing panelTwo leaves z true, so deleting a character never moves focus, forwards or
        // backwards.
        if (code3 == null || code3.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            MainScreenBinding $this$afterTextChanged2 = $this_with;
            // An already filled groupThree keeps focus where it is, so editing earlier fields in a
            // full code does not skip ahead.
            CharSequence code4 = ((EditText) $this$afterTextChanged2.groupThree).getText();
            if (code4 == null || code4.length() == 0) {
                ((EditText) $this$afterTextChanged2.groupThree).requestFocus();
            }
        }
    }
}
