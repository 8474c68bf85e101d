/*
 * One click listener type for EditPhoneNumberFragment, whose behaviour is fixed by the action
 * given at construction. Action 0 dismisses the dialog. Action 1 opens the country-code picker
 * with the current country text and receives the choice through CountrySelectedCallback. Any other
 * action starts CheckBlockedNavigationSuspend as a coroutine. Each branch works directly on the
 * fragment's binding, view model or lifecycle and returns nothing.
 */
package app.ui.mydata;

import androidx.core.os.BundleKt;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import countrycode.CountryCodePickerFragment;
import ui.binding2.ScreenBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PhoneClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhoneNumberFragment fragment;

    public PhoneClickListener(EditPhoneNumberFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BottomSheetDialogFragment dialogFragment = this.fragment;
                int i = EditPhoneNumberFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 1:
                EditPhoneNumberFragment editPhoneNumberFragment = this.fragment;
                int i2 = EditPhoneNumberFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editPhoneNumberFragment, "this$0");
                ScreenBinding screenBinding = editPhoneNumberFragment.binding;
                if (screenBinding != null) {
                    // The cast to Object selects String.valueOf(Object), which turns null text
                    // into the string "null" rather than throwing.
                    String valueOf = String.valueOf((Object) ((TextInputEditText) screenBinding.listView).getText());
                    CountryCodePickerFragment countryCodePickerFragment = new CountryCodePickerFragment();
                    // The current field text travels to the picker under CHECKED_ITEM_ARG; an
                    // empty field sends an empty string.
                    countryCodePickerFragment.setArguments(BundleKt.bundleOf(new Pair<>("CHECKED_ITEM_ARG", valueOf)));
                    countryCodePickerFragment.onCountrySelected = new CountrySelectedCallback(editPhoneNumberFragment);
                    // Shown through the child fragment manager, so the picker belongs to this
                    // dialog fragment and goes away with it.
                    countryCodePickerFragment.show(editPhoneNumberFragment.getChildFragmentManager(), "CountryCodeDialogFragment");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                EditPhoneNumberFragment editPhoneNumberFragment2 = this.fragment;
                int i3 = EditPhoneNumberFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editPhoneNumberFragment2, "this$0");
                // Launched in the view's lifecycle scope, so the coroutine is cancelled when the
                // view is destroyed. getViewLifecycleOwner throws if no view exists at click time.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editPhoneNumberFragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckBlockedNavigationSuspend(editPhoneNumberFragment2, null));
                return;
        }
    }
}
