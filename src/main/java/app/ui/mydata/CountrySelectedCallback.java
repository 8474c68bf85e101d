/*
 * Handles a country picked in the country-code picker. It stores the chosen code in the phone view
 * model, shows that code's flag label in the country field and refreshes the submit button.
 * PhoneClickListener attaches it to the picker as onCountrySelected.
 */
package app.ui.mydata;

import com.google.android.material.textfield.TextInputEditText;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel;
import ui.binding2.ScreenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CountrySelectedCallback extends Lambda implements Function1 {
    public final EditPhoneNumberFragment fragment;

    public CountrySelectedCallback(EditPhoneNumberFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        String selectedItem = (String) item;
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        EditPhoneNumberFragment fragment = this.fragment;
        int i = EditPhoneNumberFragment.INITIAL_STATE;
        String flagLabel = fragment.getViewModel().buildFlagLabel(selectedItem);
        EditPhoneNumberFragmentViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // Picking a country marks the phone as valid again and replaces the client's country code;
        // the typed number is left as it is.
        viewModel.isPhoneValid = true;
        viewModel.client.countryCode = selectedItem;
        ScreenBinding binding = fragment.binding;
        if (binding != null) {
            ((TextInputEditText) binding.listView).setText(flagLabel);
            fragment.updateSubmitState();
            return Unit.INSTANCE;
        }
        // Reached when binding is null. This call always throws, so the next line never runs and
        // only ends the method without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
