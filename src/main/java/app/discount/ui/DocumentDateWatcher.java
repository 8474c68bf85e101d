/*
 * Validates the valid-to date as the user types. An empty field only re-evaluates the save button
 * and runs no date check. Otherwise the text is parsed as a dot-separated date through the view
 * model's TimeRepository and compared with the current date. A date on or after it shows the end
 * icon, clears the error and re-evaluates the button, while an earlier date hides the icon and
 * shows an error.
 */
package app.discount.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.time.OffsetDateTime;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.logarchive.TimeRepository;
import ui.binding2.ConnectionDetailsBinding;

public final class DocumentDateWatcher implements TextWatcher {

    public final DiscountDocumentFragment fragment;

    public final ConnectionDetailsBinding binding;

    public DocumentDateWatcher(DiscountDocumentFragment fragment, ConnectionDetailsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {

        // Null or empty text skips validation, so any error shown from earlier input stays until a
        // new date is entered.
        if (editable == null || editable.length() == 0) {

            DiscountDocumentFragment discountDocumentFragment = fragment;
            int i = DiscountDocumentFragment.DEFAULT_INDEX;

            discountDocumentFragment.updateSaveButton();
        } else {

            DiscountDocumentFragment discountDocumentFragment2 = fragment;
            int i2 = DiscountDocumentFragment.DEFAULT_INDEX;

            DiscountViewModel viewModel = discountDocumentFragment2.getViewModel();
            String obj = editable.toString();

            viewModel.getClass();
            Intrinsics.checkNotNullParameter(obj, "userDate");

            OffsetDateTime parseDotDate = viewModel.timeRepository.parseDotDate(obj);
            TimeRepository timeRepository = viewModel.timeRepository;
            OffsetDateTime currentOffsetDateTime = timeRepository.currentOffsetDateTime();
            Intrinsics.checkNotNullExpressionValue(currentOffsetDateTime, "timeRepository.offsetDateTime()");
            // The current moment is formatted with formatDateWithDots and parsed back with
            // parseDotDate, the same parser used for the input, so both sides are compared in one
            // form. A result of 0 or more, meaning the entered date is not before the current one,
            // counts as valid.
            boolean z = parseDotDate.compareTo(timeRepository.parseDotDate(timeRepository.formatDateWithDots(currentOffsetDateTime))) >= 0;

            if (z) {
                TextInputLayout textInputLayout = (TextInputLayout) binding.documentValidToIlNumber;

                textInputLayout.setEndIconVisible(true);
                textInputLayout.setError(null);
                fragment.updateSaveButton();
            } else {
                TextInputLayout textInputLayout2 = (TextInputLayout) binding.documentValidToIlNumber;

                textInputLayout2.setEndIconVisible(false);
                textInputLayout2.setError(fragment.getString(R.string.discount_document_invalid_date));
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
