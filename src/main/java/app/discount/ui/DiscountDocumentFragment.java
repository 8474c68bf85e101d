/*
 * Drives a form for a discount document: type, number, issuing authority, valid-to date and, for
 * one profile code, a city. onCreate reads optional arguments: a discount to prefill, a discount
 * to delete, a pending type and a container id. onCreateView binds the layout, then initObservers
 * prefills fields, attaches watchers and click listeners, and launches view-model coroutines that
 * fetch document types and, when needed, cities. Field changes and picker selections lead to
 * updateSaveButton, which enables saving only when the required fields are filled. showConsents
 * launches the save and reports its status through onDocumentSelected, and onDismissed launches
 * deletion of discountToDelete. The binding exists only between onCreateView and onDestroyView, so
 * methods that touch it must run inside that window.
 */
package app.discount.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.List;

import app.claim.model.Consent;
import app.data.discount.CityHolder;
import app.data.discount.DiscountData;
import app.dates.DateUtils2;
import app.documents.ui.DocumentTypeListener;
import json.JsonMapper;
import app.support.OnClickDispatcher;
import kotlin.Unit;
import discount.fetch.DeleteDiscountCoroutine;
import discount.fetch.DownloadCitiesCoroutine;
import discount.fetch.FetchDocumentTypesSuspend;
import discount.fetch.SaveDiscountCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import ui.binding2.ConnectionDetailsBinding;
import ui.bottompicker.BottomPickerFragment;
import ui.bottompicker.OnPickerSelectionListener;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fragment prezentujący formularz dodawania dokumentu do ulg.
 */
public final class DiscountDocumentFragment extends HiltBaseFragmentWithCallbacks implements DocumentTypeListener, ConsentsListener, OnPickerSelectionListener {

    /**
     * Lazy holder set up in the constructor; the view model is obtained on the first getViewModel
     * call and the same instance is returned afterwards.
     */
    public final Lazy viewModel;

    /**
     * Zero plays two roles here: the base for the DiscountClickListener indices (0 save button, 1
     * type field, 2 date field) and a visibility value, where 0 equals View.VISIBLE.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through checkNotNull, so
     * a method that reads it outside that window throws.
     */
    public ConnectionDetailsBinding binding;

    /**
     * onTypeSelected dismisses this sheet and throws an uninitialized-property exception if it is
     * still null when a type is picked.
     */
    public DocumentTypeSheet discountDocumentTypeFragment;

    /**
     * Same rule as the type sheet: onItemSelected throws if this is still null when a city is
     * picked.
     */
    public BottomPickerFragment discountCityFragment;

    /**
     * Discount passed as the "discount" argument; when non-null its values prefill the form and
     * its profile code decides whether the city field appears, when null the form starts empty.
     */
    public DiscountData discount;

    /**
     * Read from the "discountToDelete" argument; onDismissed launches its deletion only when it is
     * non-null.
     */
    public DiscountData discountToDelete;

    public Integer fragmentContainerId;

    /**
     * Pending type from the arguments; onResume writes it into the type field and then sets it to
     * the empty string.
     */
    public String documentType;

    /**
     * Receives a save status and the consents. It starts as a no-op, so invoking it before a
     * caller assigns a real handler has no effect; ActionForwarder calls it with a null consent
     * list.
     */
    public Function2<? super DiscountViewModel.DiscountStatus, ? super List<Consent>, Unit> onDocumentSelected = NoOpListHandler.INSTANCE;

    /**
     * OwnerProvider returns this fragment, so both the store and the default factory come from
     * this fragment and the view model is scoped to it rather than to its activity.
     */
    public DiscountDocumentFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscountViewModel.class),
                new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProvider, this));
    }

    /**
     * Each argument is read separately; with no arguments bundle every field stays null, and a
     * missing key yields null for the two parcelables and the string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        discount = args != null ? (DiscountData) args.getParcelable("discount") : null;
        Bundle args2 = getArguments();
        discountToDelete = args2 != null ? (DiscountData) args2.getParcelable("discountToDelete") : null;
        Bundle args3 = getArguments();
        documentType = args3 != null ? args3.getString("discountDocumentType") : null;
        Bundle args4 = getArguments();
        // If the arguments exist but have no "fragmentContainerId" key, getInt gives 0, not null.
        fragmentContainerId = args4 != null ? Integer.valueOf(args4.getInt("fragmentContainerId")) : null;
    }

    /**
     * Inflates the layout, looks up each required child by id and wraps them in the binding,
     * failing fast if any is absent; i always holds the id last looked up so the error can name
     * the missing view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The passed inflater is only null-checked while the fragment's own inflater is used; with
        // a null parent and false the view comes back unattached for the framework to add.
        View view = getLayoutInflater().inflate(R.layout.fragment_discount_document, null, false);
        int i = R.id.discount_document_save;

        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.document_city;

            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
            if (autoCompleteTextView != null) {
                i = R.id.document_city_container;

                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = R.id.document_instructions;

                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.document_number_il_number;

                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                        if (textInputLayout2 != null) {
                            i = R.id.document_type;

                            AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                            if (autoCompleteTextView2 != null) {
                                i = R.id.document_type_container;

                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                if (textInputLayout3 != null) {
                                    i = R.id.document_valid_to_il_number;

                                    TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout4 != null) {
                                        i = R.id.edit_discount_document_et_authority;

                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                        if (textInputEditText != null) {
                                            i = R.id.edit_discount_document_et_number;

                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                            if (textInputEditText2 != null) {
                                                i = R.id.edit_discount_document_il_authority;

                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                if (textInputLayout5 != null) {
                                                    i = R.id.edit_discount_document_valid_to_et_number;

                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                    if (textInputEditText3 != null) {
                                                        binding = new ConnectionDetailsBinding((ConstraintLayout) view, button, autoCompleteTextView, textInputLayout,
                                                                textView, textInputLayout2, autoCompleteTextView2, textInputLayout3, textInputLayout4,
                                                                textInputEditText, textInputEditText2, textInputLayout5, textInputEditText3);

                                                        // Runs only after binding is assigned, because
                                                        // initObservers reads it through checkNotNull.
                                                        initObservers();

                                                        ConnectionDetailsBinding connectionDetailsBinding = binding;

                                                        Intrinsics.checkNotNull(connectionDetailsBinding);

                                                        ConstraintLayout root = connectionDetailsBinding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views, since the fragment itself can outlive
        // its view, for example on the back stack.
        binding = null;
    }

    /**
     * Prefills the fields from discount, attaches watchers and click listeners, and starts the
     * data fetches. Number and authority text is set before their watchers are attached, so
     * prefilling does not trigger them. The date watcher is attached before the date is set, so a
     * prefilled date is validated at once. updateSaveButton runs last so the button reflects all
     * prefilled values.
     */
    @Override
    public final void initObservers() {
        DiscountViewModel viewModel = getViewModel();

        viewModel.getClass();
        // Fetches the document types in the view model's scope, so the work is tied to the view
        // model's lifetime rather than to this view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDocumentTypesSuspend(viewModel, null));
        DiscountData discount = this.discount;
        if (discount != null) {
            ConnectionDetailsBinding connectionDetailsBinding = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding);
            ((AutoCompleteTextView) connectionDetailsBinding.documentType).setText(discount.documentType);
        }

        ConnectionDetailsBinding connectionDetailsBinding2 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding2);
        ((AutoCompleteTextView) connectionDetailsBinding2.documentType).setOnClickListener(new app.discount.ui.DiscountClickListener(this, DEFAULT_INDEX + 1));

        DiscountData discount2 = this.discount;
        if (discount2 != null) {
            ConnectionDetailsBinding connectionDetailsBinding3 = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding3);
            ((TextInputEditText) connectionDetailsBinding3.editDiscountDocumentEtNumber).setText(discount2.numberOfDoc);
        }

        ConnectionDetailsBinding connectionDetailsBinding4 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding4);
        ((TextInputLayout) connectionDetailsBinding4.documentNumberIlNumber).setEndIconVisible(false);
        ConnectionDetailsBinding connectionDetailsBinding5 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding5);
        ((TextInputEditText) connectionDetailsBinding5.editDiscountDocumentEtNumber).addTextChangedListener(new app.discount.ui.SecondFieldTextWatcher(this));

        DiscountData discount3 = this.discount;
        if (discount3 != null) {
            ConnectionDetailsBinding connectionDetailsBinding6 = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding6);
            ((TextInputEditText) connectionDetailsBinding6.editDiscountDocumentEtAuthority).setText(discount3.documentIssuer);
        }

        ConnectionDetailsBinding connectionDetailsBinding7 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding7);
        ((TextInputLayout) connectionDetailsBinding7.editDiscountDocumentIlAuthority).setEndIconVisible(false);
        ConnectionDetailsBinding connectionDetailsBinding8 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding8);
        ((TextInputEditText) connectionDetailsBinding8.editDiscountDocumentEtAuthority).addTextChangedListener(new app.discount.ui.FirstFieldTextWatcher(this));

        ConnectionDetailsBinding connectionDetailsBinding9 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding9);

        ((TextInputEditText) connectionDetailsBinding9.editDiscountDocumentValidToEtNumber).addTextChangedListener(new DocumentDateWatcher(this, connectionDetailsBinding9));
        ((TextInputLayout) connectionDetailsBinding9.documentValidToIlNumber).setEndIconVisible(false);
        // The stored valid-to date is converted for display: text that parses as yyyy-MM-dd is
        // shown again as dd.MM.yyyy, so day and year swap ends. Text that does not parse is shown
        // unchanged, and a missing date shows as empty.
        Object validToEditText = connectionDetailsBinding9.editDiscountDocumentValidToEtNumber;
        DiscountViewModel viewModel2 = getViewModel();
        DiscountData discount4 = this.discount;
        String raw = discount4 != null ? discount4.validTo : null;
        String safe = raw == null ? "" : raw;

        Date parsed = DateUtils2.parseDate(viewModel2.dateUtils, safe, "yyyy-MM-dd", 4);
        if (parsed != null) {
            viewModel2.dateUtils.getClass();
            raw = DateUtils2.formatDate("dd.MM.yyyy", parsed);
        } else if (raw == null) {
            raw = "";
        }
        ((TextInputEditText) validToEditText).setText(raw);
        ConnectionDetailsBinding connectionDetailsBinding10 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding10);
        ((TextInputEditText) connectionDetailsBinding10.editDiscountDocumentValidToEtNumber).setOnClickListener(new app.discount.ui.DiscountClickListener(this, DEFAULT_INDEX + 2));

        DiscountData discount5 = this.discount;
        // The city field appears only for discounts with this exact profile code; setting
        // visibility to 0 shows it, and from then on updateSaveButton also requires a city.
        if (discount5 != null && Intrinsics.areEqual(discount5.tProfileCode, "100UcMet")) {
            ConnectionDetailsBinding connectionDetailsBinding11 = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding11);
            ((TextInputLayout) connectionDetailsBinding11.documentCityContainer).setVisibility(DEFAULT_INDEX);

            DiscountViewModel model = getViewModel();
            model.getClass();
            // Cities are downloaded only in this case, in the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCitiesCoroutine(model, null));

            ConnectionDetailsBinding connectionDetailsBinding12 = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding12);
            Object obj = connectionDetailsBinding12.documentCity;
            DiscountData discountData = discount5;
            // description may hold either a JSON CityHolder or plain text. This first parse only
            // probes which: i becomes 1 on success, and any parse failure is swallowed so plain
            // text falls through. A JSON value is then parsed a second time to show its city,
            // while other text is shown as it is.
            int i = 0;
            String str = discountData.description;
            if (str != null) {
                try {
                    new JsonMapper().fromJson(CityHolder.class, str);
                    i = 1;
                } catch (Exception unused) {
                }
            }

            ((AutoCompleteTextView) obj).setText(i == 1
                    ? ((CityHolder) new JsonMapper().fromJson(CityHolder.class, discountData.description)).city
                    : discountData.description);
            // Clicks on the city field go through OnClickDispatcher, which is given this fragment
            // and the discount being edited.
            ConnectionDetailsBinding connectionDetailsBinding13 = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding13);
            ((AutoCompleteTextView) connectionDetailsBinding13.documentCity).setOnClickListener(new OnClickDispatcher(24, this, discountData));
        }
        // Evaluated after every prefill, including the city, so an edited discount can open with
        // the button already enabled.
        updateSaveButton();

        // Index 0 marks the save button for the shared click listener.
        ConnectionDetailsBinding connectionDetailsBinding14 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding14);
        ((Button) connectionDetailsBinding14.discountDocumentSave).setOnClickListener(new app.discount.ui.DiscountClickListener(this, DEFAULT_INDEX));
    }

    /**
     * Forces the lazy holder; the first call creates or fetches the view model from this
     * fragment's store.
     */
    public final DiscountViewModel getViewModel() {
        return (DiscountViewModel) viewModel.getValue();
    }

    /**
     * Applies the document type passed in the arguments once, unless it is null or the empty
     * string.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (documentType != null && !Intrinsics.areEqual(documentType, "")) {
            ConnectionDetailsBinding connectionDetailsBinding = binding;
            Intrinsics.checkNotNull(connectionDetailsBinding);
            ((AutoCompleteTextView) connectionDetailsBinding.documentType).setText(documentType);
            // Clearing the pending type keeps later resumes from overwriting a type the user has
            // picked since.
            documentType = "";
            updateSaveButton();
        }
    }

    /**
     * Enables saving only when the type, number and authority are non-empty, the date is not
     * blank, and the city is filled or its container is not shown. Type, number, authority and
     * city are compared with the empty string, so whitespace-only text passes, while the date
     * check also rejects whitespace. Example: all fields filled but the city empty with its
     * container shown gives false; the same form with the container hidden gives true.
     */
    public final void updateSaveButton() {
        ConnectionDetailsBinding connectionDetailsBinding = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding);
        Button button = (Button) connectionDetailsBinding.discountDocumentSave;

        ConnectionDetailsBinding connectionDetailsBinding2 = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding2);
        boolean z = true;
        if (!Intrinsics.areEqual(((AutoCompleteTextView) connectionDetailsBinding2.documentType).getText().toString(), "")) {
            Object numberBinding = binding;
            Intrinsics.checkNotNull(numberBinding);
            if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) ((ConnectionDetailsBinding) numberBinding).editDiscountDocumentEtNumber).getText()), "")) {
                ConnectionDetailsBinding connectionDetailsBinding3 = binding;
                Intrinsics.checkNotNull(connectionDetailsBinding3);
                if (!StringsKt.isBlank(String.valueOf(((TextInputEditText) connectionDetailsBinding3.editDiscountDocumentValidToEtNumber).getText()))) {
                    ConnectionDetailsBinding connectionDetailsBinding4 = binding;
                    Intrinsics.checkNotNull(connectionDetailsBinding4);
                    if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) connectionDetailsBinding4.editDiscountDocumentEtAuthority).getText()), "")) {
                        ConnectionDetailsBinding connectionDetailsBinding5 = binding;
                        Intrinsics.checkNotNull(connectionDetailsBinding5);
                        // An empty city blocks saving only while its container has visibility 0,
                        // that is, shown; otherwise z stays true.
                        if (Intrinsics.areEqual(((AutoCompleteTextView) connectionDetailsBinding5.documentCity).getText().toString(), "")) {
                            ConnectionDetailsBinding connectionDetailsBinding6 = binding;
                            Intrinsics.checkNotNull(connectionDetailsBinding6);
                            if (((TextInputLayout) connectionDetailsBinding6.documentCityContainer).getVisibility() == DEFAULT_INDEX) {
                                z = false;
                            }
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        button.setEnabled(z);
    }

    /**
     * Called when a type is picked from the sheet: writes it into the field, re-evaluates the save
     * button and dismisses the sheet.
     */
    @Override
    public void onTypeSelected(String selectedType) {
        ConnectionDetailsBinding connectionDetailsBinding = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding);
        ((AutoCompleteTextView) connectionDetailsBinding.documentType).setText(selectedType);
        updateSaveButton();
        BottomSheetDialogFragment sheet = this.discountDocumentTypeFragment;
        if (sheet != null) {
            sheet.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("discountDocumentTypeFragment");
            throw null;
        }
    }

    /**
     * Acts only when the view model holds a pending discountToSave. It launches that save, and the
     * status reported back is forwarded to onDocumentSelected together with these consents. With
     * nothing pending the call does nothing.
     */
    @Override
    public void showConsents(List<Consent> consents) {
        DiscountViewModel.DiscountToSave discountToSave = getViewModel().discountToSave;
        if (discountToSave != null) {
            DiscountViewModel viewModel = getViewModel();

            // Captures consents from the enclosing call so each reported status is passed on with
            // them; a null status fails checkNotNullParameter.
            final class ResultHandler extends Lambda implements Function1 {
                public ResultHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object action) {
                    DiscountViewModel.DiscountStatus it = (DiscountViewModel.DiscountStatus) action;
                    Intrinsics.checkNotNullParameter(it, "it");
                    DiscountDocumentFragment.this.onDocumentSelected.invoke(it, consents);
                    return Unit.INSTANCE;
                }
            }

            ResultHandler resultHandler = new ResultHandler();
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDiscountCoroutine(viewModel, discountToSave, resultHandler, null));
            // The pending discount is taken once its save is launched, so later consent reports do not save it again.
            viewModel.resetState();
        }
    }

    /**
     * Launches deletion of discountToDelete when it is set and ignores the outcome through
     * NoOpActionHandler; with nothing to delete the call does nothing.
     */
    @Override
    public void onDismissed() {
        DiscountData toDelete = discountToDelete;
        if (toDelete != null) {
            DiscountViewModel viewModel = getViewModel();
            NoOpActionHandler handler = NoOpActionHandler.INSTANCE;
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDiscountCoroutine(viewModel, toDelete, handler, null));
        }
    }

    /**
     * Called when a city is picked: writes it into the field, re-evaluates the save button and
     * dismisses the city sheet.
     */
    @Override
    public void onItemSelected(String selectedCity) {
        ConnectionDetailsBinding connectionDetailsBinding = binding;
        Intrinsics.checkNotNull(connectionDetailsBinding);
        ((AutoCompleteTextView) connectionDetailsBinding.documentCity).setText(selectedCity);
        updateSaveButton();
        BottomSheetDialogFragment sheet = this.discountCityFragment;
        if (sheet != null) {
            sheet.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("discountCityFragment");
            throw null;
        }
    }
}
