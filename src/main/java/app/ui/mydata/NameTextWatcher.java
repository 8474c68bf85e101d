/*
 * Validates the name field on each edit and mirrors the result into the personal-data view model
 * and form. The text is split on spaces and dashes, and each piece goes through isValidName. If
 * all pieces pass, nameValid is set and the whole text is stored as the new name in
 * clientNameData; the first failing piece sets nameValid false and shows the error. The save
 * button is refreshed afterwards so it follows the new flag.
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

public final class NameTextWatcher implements TextWatcher {
   public final EditPersonalDataFragment fragment;

   public NameTextWatcher(EditPersonalDataFragment fragment) {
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
      // Split keeps empty pieces: "Ab  Cd" gives "Ab", "", "Cd", and empty text gives a single "".
      // How those pieces are treated rests on isValidName.
      Iterator iterator = StringsKt.split(text, new String[]{" ", "-"}, false, 0).iterator();
      String error;

      // every part of the name, split on spaces and dashes, has to be valid
      while (true) {
         if (!iterator.hasNext()) {
            viewModel.nameValid = true;
            EditPersonalDataFragmentViewModel.ClientNameData current = viewModel.clientNameData;
            EditPersonalDataFragmentViewModel.ClientNameData updated;
            // The surname is carried over. A null clientNameData stays null, so nothing is stored.
            if (current != null) {
               String surname = current.surname;
               updated = new EditPersonalDataFragmentViewModel.ClientNameData(text, surname);
            } else {
               updated = null;
            }
            viewModel.clientNameData = updated;
            error = null;
            break;
         }

         if (!viewModel.isValidName((String)iterator.next())) {
            viewModel.nameValid = false;
            error = viewModel.application.getApplicationContext().getString(R.string.my_data_invalid_name);
            // clientNameData is left unchanged and keeps the last valid name.
            break;
         }
      }

      FormBinding binding = this.fragment.binding;
      // Throws if the view binding has already been cleared.
      Intrinsics.checkNotNull(binding);
      ((TextInputLayout)binding.nameLayout).setError(error);
      EditPersonalDataFragment.updateSaveButton(this.fragment);
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}
