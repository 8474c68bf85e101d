/*
 * Validates the surname field on each edit and reflects the outcome in the view model and form.
 * The text is split on spaces and dashes, and every piece must pass isValidName. A full pass sets
 * surnameValid and stores the whole text as the surname in clientNameData; the first failing piece
 * clears surnameValid and shows the surname error. Afterwards, the save button is updated to
 * match.
 */
package app.ui.mydata;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;

import ui.binding2.FragmentPlannerDatePickerBinding;
import ui.binding2.FormBinding;

public final class SurnameTextWatcher implements TextWatcher {
   public final EditPersonalDataFragment fragment;

   public SurnameTextWatcher(EditPersonalDataFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      EditPersonalDataFragment fragment = this.fragment;
      int defaultValue = EditPersonalDataFragment.DEFAULT_VALUE;
      EditPersonalDataFragmentViewModel viewModel = fragment.getViewModel();
      String text = String.valueOf(editable);
      viewModel.getClass();
      viewModel.editingInProgress = true;
      // Empty pieces survive the split, so "Ab--Cd" yields "Ab", "", "Cd" and empty text yields
      // one "". Whether those pass depends on isValidName.
      Iterator iterator = StringsKt.split(text, new String[]{" ", "-"}, false, 0).iterator();
      String error;

      // every part of the surname, split on spaces and dashes, has to be valid
      while (true) {
         if (!iterator.hasNext()) {
            viewModel.surnameValid = true;
            EditPersonalDataFragmentViewModel.ClientNameData current = viewModel.clientNameData;
            EditPersonalDataFragmentViewModel.ClientNameData updated;
            // The stored name is kept. A null clientNameData stays null, so the surname goes
            // nowhere.
            if (current != null) {
               String name = current.name;
               updated = new EditPersonalDataFragmentViewModel.ClientNameData(name, text);
            } else {
               updated = null;
            }
            viewModel.clientNameData = updated;
            error = null;
            break;
         }

         if (!viewModel.isValidName((String)iterator.next())) {
            viewModel.surnameValid = false;
            error = viewModel.application.getApplicationContext().getString(R.string.my_data_invalid_surname);
            // clientNameData is not touched, so it still holds the last valid surname.
            break;
         }
      }

      FormBinding binding = this.fragment.binding;
      // Throws if the form binding is null, for example once the view has been torn down.
      Intrinsics.checkNotNull(binding);
      ((TextInputLayout)binding.surnameLayout).setError(error);
      EditPersonalDataFragment.updateSaveButton(this.fragment);
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}
