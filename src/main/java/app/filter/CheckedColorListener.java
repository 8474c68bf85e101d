/*
 * Recolors a compound button's label whenever its checked state changes. Checked buttons get
 * -16777216, which is opaque black in ARGB. Unchecked buttons get the neutral_600 color resolved
 * through the owning fragment's context. The kind chosen at construction picks a helper: 0 uses
 * the first and any other value the second, but both helpers currently have the same body.
 */
package app.filter;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class CheckedColorListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final FilterBottomFragment fragment;

    public CheckedColorListener(FilterBottomFragment filterBottomFragment, int type) {
        this.kind = type;
        this.fragment = filterBottomFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(this.kind) {
            case 0:
                CheckedColorListener.tintFirstButton(this.fragment, compoundButton, isChecked);
                return;
            default:
                CheckedColorListener.tintSecondButton(this.fragment, compoundButton, isChecked);
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so an unchecked change on a detached
     * sheet fails here rather than leaving a stale color.
     */
    private static void tintFirstButton(Fragment fragment, CompoundButton buttonView, boolean isChecked) {
        int i;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if(isChecked) {
            i = -16777216;
        }
        else {
            i = fragment.requireContext().getColor(R.color.neutral_600);
        }
        buttonView.setTextColor(i);
    }

    private static void tintSecondButton(Fragment fragment, CompoundButton buttonView, boolean isChecked) {
        int i;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if(isChecked) {
            i = -16777216;
        }
        else {
            i = fragment.requireContext().getColor(R.color.neutral_600);
        }
        buttonView.setTextColor(i);
    }
}
