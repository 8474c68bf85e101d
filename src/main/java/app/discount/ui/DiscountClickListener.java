/*
 * Handles the three clicks of the discount document form, chosen by the action number given at
 * construction: 0 saves, 1 opens the document type sheet, and any other value opens the valid-to
 * date picker. Saving reads every input from the fragment's binding, turns the date into
 * yyyy-MM-dd text and the country name into the code from the view model's country dictionary, and
 * packs them into a DiscountToSave. A new discount goes through the consents screen, with that
 * data held on the view model. An existing one is saved at once by a coroutine in the view model
 * scope.
 */
package app.discount.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;

import app.data.discount.DiscountData;
import app.datepicker.DatePickerFragment;
import app.dates.DateUtils2;
import discount.fetch.SaveDiscountCoroutine;
import app.ui.util.WindowUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiscountClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction and read on every click; every value other than 0 and 1 falls to the
     * date picker branch.
     */
    public final int action;
    public final DiscountDocumentFragment fragment;

    public DiscountClickListener(DiscountDocumentFragment discountDocumentFragment, int i) {
        this.action = i;
        this.fragment = discountDocumentFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                {
                    DiscountDocumentFragment fragment = this.fragment;
                    String documentType = ((AutoCompleteTextView) fragment.binding.documentTypeInput).getText().toString();
                    DiscountData discount = fragment.discount;
                    // With no discount loaded on the fragment, a save click does nothing.
                    if (discount != null) {
                        String secondField = String.valueOf(((TextInputEditText) fragment.binding.secondFieldInput).getText());
                        DiscountViewModel viewModel = fragment.getViewModel();
                        String date = String.valueOf(((TextInputEditText) fragment.binding.dateInput).getText());
                        // Text that parses in dd.MM.yyyy form is rewritten as yyyy-MM-dd; when
                        // parsing yields null, the raw entered text is sent unchanged.
                        Date parsedDate = DateUtils2.parseDate(viewModel.dateFormatter, date, "dd.MM.yyyy", 4);
                        if (parsedDate != null) {
                            // The result is unused; the call only throws NullPointerException if
                            // the view model has no formatter.
                            viewModel.dateFormatter.getClass();
                            date = DateUtils2.formatDate("yyyy-MM-dd", parsedDate);
                        }
                        String firstField = String.valueOf(((TextInputEditText) fragment.binding.firstFieldInput).getText());
                        // The displayed country name is kept as entered and is also used below as
                        // the key for the code lookup.
                        String country = ((AutoCompleteTextView) fragment.binding.countryInput).getText().toString();
                        DiscountViewModel countriesViewModel = fragment.getViewModel();
                        String countryText = ((AutoCompleteTextView) fragment.binding.countryInput).getText().toString();
                        // Look up the value stored for the selected country name
                        String countryCode;
                        if (countryText != null) {
                            Map<String, String> countries = countriesViewModel.getStatDictionary().getValue();
                            if (countries != null) {
                                Iterable pairs;
                                // The dictionary entries become a list of key-value pairs, one
                                // pair per entry in map iteration order; an empty map gives the
                                // shared empty list.
                                if (countries.size() != 0) {
                                    Iterator<Map.Entry<String, String>> entries = countries.entrySet().iterator();
                                    if (entries.hasNext()) {
                                        Map.Entry<String, String> entry = entries.next();
                                        if (!entries.hasNext()) {
                                            pairs = CollectionsKt.listOf(new Pair<>(entry.getKey(), entry.getValue()));
                                        } else {
                                            ArrayList list = new ArrayList<>(countries.size());
                                            list.add(new Pair(entry.getKey(), entry.getValue()));
                                            do {
                                                Map.Entry<String, String> nextEntry = entries.next();
                                                list.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
                                            } while (entries.hasNext());
                                            pairs = list;
                                        }
                                    } else {
                                        pairs = EmptyList.INSTANCE;
                                    }
                                } else {
                                    pairs = EmptyList.INSTANCE;
                                }
                                // The first pair whose key equals the entered name supplies its
                                // value as countryCode. No dictionary, no match or no text all
                                // give null, so an unknown name still saves with a null code.
                                Pair match = null;
                                for (Object pair : pairs) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Pair) pair).getFirst(), countryText)) {
                                        match = (Pair) pair;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    countryCode = (String) match.getSecond();
                                } else {
                                    countryCode = null;
                                }
                            } else {
                                countryCode = null;
                            }
                        } else {
                            countriesViewModel.getClass();
                            countryCode = null;
                        }
                        DiscountViewModel.DiscountToSave saveData = new DiscountViewModel.DiscountToSave(discount, documentType, secondField, date, firstField, country, countryCode);
                        // A discount without an id is new. The consent screen comes first, and the
                        // form data waits in discountToSave until consents are handled. Existing
                        // discounts save directly.
                        if (discount.discountId == null) {
                            DiscountConsentsFragment consentsFragment = new DiscountConsentsFragment();
                            consentsFragment.listener = fragment;
                            fragment.getViewModel().discountToSave = saveData;
                            FragmentManager manager = fragment.getParentFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            // Putting the swap on the back stack lets Back undo it and return to
                            // the form.
                            transaction.addToBackStack(null);
                            Number containerId = fragment.fragmentContainerId;
                            // The consents screen replaces the form only when the fragment has a
                            // positive container id. With a null or non-positive id the
                            // transaction still goes on the back stack and commits, but it shows
                            // nothing new.
                            if (containerId != null) {
                                int id = containerId.intValue();
                                if (id > 0) {
                                    transaction.replace(id, consentsFragment, null);
                                }
                            }
                            transaction.commit();
                        } else {
                            ((Button) fragment.binding.saveButton).setEnabled(false);
                            // The save button was disabled just before this, so further taps
                            // cannot start a second save while this one runs; this listener never
                            // enables it again.
                            DiscountViewModel saveViewModel = fragment.getViewModel();
                            ActionForwarder forwarder = new ActionForwarder(fragment);
                            saveViewModel.getClass();
                            // The save runs in the view model's scope, so it is cancelled when
                            // that view model is cleared, and it receives the ActionForwarder
                            // built around this fragment.
                            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(saveViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDiscountCoroutine(saveViewModel, saveData, forwarder, null));
                        }
                    }
                    return;
                }
            case 1:
                {
                    DiscountDocumentFragment fragment = this.fragment;
                    String documentType = ((AutoCompleteTextView) fragment.binding.documentTypeInput).getText().toString();
                    Map<String, String> documentTypes = fragment.getViewModel().getDocTypeDictionary().getValue();
                    Set<String> set;
                    List list;
                    // The sheet gets the current document type text and the keys of the document
                    // type dictionary in key set order; before that dictionary is loaded, the key
                    // list is empty.
                    if (documentTypes != null && (set = documentTypes.keySet()) != null) {
                        list = CollectionsKt.toList(set);
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    DocumentTypeSheet documentTypeSheet = new DocumentTypeSheet(documentType, list, fragment);
                    // The fragment keeps a reference to the open sheet in
                    // discountDocumentTypeFragment, replacing any earlier one.
                    fragment.discountDocumentTypeFragment = documentTypeSheet;
                    documentTypeSheet.show(fragment.getParentFragmentManager(), "DiscountDocumentTypeFragment");
                    return;
                }
            default:
                {
                    DiscountDocumentFragment fragment = this.fragment;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The keyboard is hidden first so it does not cover the dialog; without an
                        // activity this step is skipped.
                        WindowUtilsKt.hideKeyboard(activity);
                    }
                    // ARG_MIN_DATE carries the time repository's current date as epoch
                    // milliseconds and ARG_MAX_DATE carries null, both in the picker's argument
                    // bundle.
                    Long minDate = fragment.getViewModel().timeRepository.currentDate().getTime();
                    DatePickerFragment picker = new DatePickerFragment();
                    picker.setArguments(BundleKt.bundleOf(new Pair<>("ARG_MAX_DATE", null), new Pair<>("ARG_MIN_DATE", minDate)));
                    picker.show(fragment.getParentFragmentManager(), "DatePickerDialogTagId");
                    // The result listener is bound to the view lifecycle, so it is dropped when
                    // the form's view is destroyed. Registering again on the same key replaces the
                    // previous listener, so repeated taps leave a single
                    // ValidToDatePickedListener.
                    fragment.getParentFragmentManager().setFragmentResultListener("PICK_DATE_REQUEST_ID", fragment.getViewLifecycleOwner(), new ValidToDatePickedListener(fragment));
                    return;
                }
        }
    }
}
