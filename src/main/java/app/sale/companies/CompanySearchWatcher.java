/*
 * Text watcher on the company search field. After each change it shows the end icon only when the
 * text is not empty, then cancels any running search and launches a new one in the view model's
 * scope, using the typed query and the activity's contract type.
 */
package app.sale.companies;

import android.text.Editable;
import android.text.TextWatcher;


import com.google.android.material.textfield.TextInputLayout;

import ui.binding2.FragmentSelectionDialogBinding;

import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel;

public final class CompanySearchWatcher implements TextWatcher {
    public final FragmentSelectionDialogBinding binding;
    public final CompaniesActivity activity;
    /**
     * Holds the latest launched search, so the next edit can cancel it before starting another.
     */
    private kotlinx.coroutines.Job searchJob;

    public CompanySearchWatcher(FragmentSelectionDialogBinding fragmentSelectionDialogBinding, CompaniesActivity companiesActivity) {
        this.binding = fragmentSelectionDialogBinding;
        this.activity = companiesActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((TextInputLayout) this.binding.tertiaryView).setEndIconVisible(String.valueOf(editable).length() > 0);
        CompaniesActivity companiesActivity = this.activity;
        CompaniesViewModel model = (CompaniesViewModel) companiesActivity.viewModel.getValue();
        // The query is the full current text, not the latest keystroke, so each search covers the
        // whole field.
        String query = String.valueOf(editable);
        String contractType = this.activity.contractType;
        // Starts the search in the view model's coroutine scope.
        if (this.searchJob != null) {
            // Cancelling first asks the previous query's search to stop before the newer one
            // starts.
            this.searchJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // Launched in viewModelScope on the model's dispatcher, so the search is also cancelled
        // when the view model is cleared.
        this.searchJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCompaniesTask(query, contractType, model, null));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
