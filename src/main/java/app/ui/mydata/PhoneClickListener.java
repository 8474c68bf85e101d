package app.ui.mydata;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import countrycode.CountryCodePickerFragment;
import ui.binding2.ScreenBinding;

/**
 * One listener serves three buttons; action selects which. Action 1 opens the country code picker,
 * and every value other than 0 or 1 takes the default branch.
 */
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
                com.google.android.material.bottomsheet.c_2 dialogFragment = this.fragment;
                int i = EditPhoneNumberFragment.INITIAL_STATE;
                bd.l_2.f(dialogFragment, "this$0");
                dialogFragment.f1();
                return;
            case 1:
                EditPhoneNumberFragment editPhoneNumberFragment = this.fragment;
                int i2 = EditPhoneNumberFragment.INITIAL_STATE;
                bd.l_2.f(editPhoneNumberFragment, "this$0");
                ScreenBinding screenBinding = editPhoneNumberFragment.binding;
                if (screenBinding != null) {
                    // The current field text becomes the picker's checked item. String.valueOf
                    // yields "null" if getText returns null.
                    String valueOf = String.valueOf((Object) ((TextInputEditText) screenBinding.listView).getText());
                    CountryCodePickerFragment countryCodePickerFragment = new CountryCodePickerFragment();
                    countryCodePickerFragment.T0(z5.e8_2.b(new pc.e_2<>("CHECKED_ITEM_ARG", valueOf)));
                    countryCodePickerFragment.onCountrySelected = new CountrySelectedCallback(editPhoneNumberFragment);
                    countryCodePickerFragment.e1(editPhoneNumberFragment.b0(), "CountryCodeDialogFragment");
                    return;
                }
                // Reached only when the binding is gone, so the click ends with an exception
                // instead of opening the picker.
                bd.l_2.l("binding");
                throw null;
            default:
                EditPhoneNumberFragment editPhoneNumberFragment2 = this.fragment;
                int i3 = EditPhoneNumberFragment.INITIAL_STATE;
                bd.l_2.f(editPhoneNumberFragment2, "this$0");
                // Runs CheckBlockedNavigationSuspend as a coroutine started from the fragment.
                androidx.fragment.app.s0_2.s(e.a_2.f(editPhoneNumberFragment2.k0()), null, 0, new CheckBlockedNavigationSuspend(editPhoneNumberFragment2, null), 3);
                return;
        }
    }
}
