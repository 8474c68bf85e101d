/*
 * Handles the filter sheet's two buttons. With kind 0 the click closes the sheet; with any other
 * kind it puts the controls back to their defaults. The reset selects the first transfer option,
 * turns all four transport switches on and rewrites the minimum-transfer label. It writes only to
 * the views: the view model's filters are not touched until the apply handler copies the views
 * into them.
 */
package app.filter;

import android.view.View;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

import databinding.FilterSheetBinding;

import pl.fenteto.innompa.m2go.R;

public final class FilterSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterBottomFragment fragment;

    public FilterSheetClickListener(FilterBottomFragment filterBottomFragment, int type) {
        this.kind = type;
        this.fragment = filterBottomFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                FilterSheetClickListener.dismissSheet(this.fragment, view);
                return;
            default:
                FilterSheetClickListener.resetFilters(this.fragment, view);
        }
    }

    private static void dismissSheet(FilterBottomFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static void resetFilters(FilterBottomFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        FilterSheetBinding binding = fragment.binding;
        // The binding only exists while the sheet's view does; a click before it is set ends in an
        // UninitializedPropertyAccessException, and the throw below is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Only a RadioButton child is checked, so an empty group or a different first child leaves
        // the selection unchanged instead of failing.
        View childAt = binding.transferOptions.getChildAt(0);
        RadioButton radioButton = childAt instanceof RadioButton ? (RadioButton) childAt : null;
        if(radioButton != null) {
            radioButton.setChecked(true);
        }

        binding.busSwitch.setChecked(true);
        binding.tramSwitch.setChecked(true);
        binding.metroSwitch.setChecked(true);
        binding.trainSwitch.setChecked(true);

        // The label is rebuilt from the stored default, so "5" becomes whatever R.string.min
        // renders for 5.
        binding.minTimeChangeText.setText(fragment.getString(R.string.min, Integer.valueOf(fragment.getViewModel().filters.readMinTransferTime())));
    }
}
