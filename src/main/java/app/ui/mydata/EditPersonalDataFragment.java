/*
 * A bottom-sheet dialog for editing a client's first name and surname; it cannot be cancelled and
 * opens fully expanded. onCreateView inflates the layout, looks up every required view, seeds the
 * view model from the fragment arguments, pre-fills both fields and wires the close and save
 * buttons, input filters and text watchers. The save button's enabled state is recomputed from
 * three view model flags. The view model's result, which SetNotConfirmedDataSuccess and
 * SetNotConfirmedDataError fill, is observed for the outcome of saving. The binding exists only
 * between onCreateView and onDestroyView, and each later use asserts it is non-null.
 */
package app.ui.mydata;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.support.LiveDataUtilsKt;
import app.ui.common.PermissionResultHandler;
import menu.MenuNavigator;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;
import ui.binding2.FormBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class EditPersonalDataFragment extends ActivityHiltFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the views of the inflated layout. It is set in onCreateView and cleared in
     * onDestroyView, so it is null whenever no view exists, and the checkNotNull calls then throw.
     */
    public FormBinding binding;
    /**
     * Read from the arg_client_id argument; Bundle.getInt yields 0 when the key is absent. It
     * stays null if the fragment has no arguments at all.
     */
    public Integer clientId;
    /**
     * Names passed in under ARG_CLIENT_DATA. When present they replace the view model's
     * clientNameData before the fields are filled.
     */
    public EditPersonalDataFragmentViewModel.ClientNameData clientData;
    /**
     * Registered anew in each onCreateView and handed out through getRequestPinAuth.
     */
    public ActivityResultLauncher launcher;
    public MenuNavigator loadingHelper;
    public Function1<? super EditPersonalDataFragmentViewModel.ClientNameData, Unit> personalDataListener;
    /**
     * Created once in the constructor; the view model itself is only built on the first
     * getViewModel call.
     */
    public final Lazy viewModel$delegate;

    public EditPersonalDataFragment() {
        FragmentOwner ownerProducer = new FragmentOwner(this);
        // FragmentOwner returns this fragment, so the view model store (StoreProducer) and the
        // factory (FactoryProducer) both come from this fragment. The view model therefore lives
        // as long as the fragment's store, not as long as its view.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditPersonalDataFragmentViewModel.class), new StoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new FactoryProducer(ownerProducer, this));
    }

    // The save button is enabled only when all three view model flags are set
    public static final void updateSaveButtonState(EditPersonalDataFragment fragment) {
        FormBinding screenBinding = fragment.binding;
        Intrinsics.checkNotNull(screenBinding);
        View saveButton = (Button) screenBinding.button;
        EditPersonalDataFragmentViewModel viewModel = fragment.getViewModel();
        // For example, with both names valid but editingInProgress false, the button stays
        // disabled.
        saveButton.setEnabled(viewModel.nameValid && viewModel.editingInProgress && viewModel.surnameValid);
    }

    /**
     * The callback that receives the saved names before the dialog closes; Kotlin callers set it
     * as onDismiss.
     */
    public final Function1<? super EditPersonalDataFragmentViewModel.ClientNameData, Unit> getOnDismiss() {
        return this.personalDataListener;
    }

    public final void setOnDismiss(Function1<? super EditPersonalDataFragmentViewModel.ClientNameData, Unit> listener) {
        this.personalDataListener = listener;
    }

    /** The form of updateSaveButtonState the text watchers call. */
    public static final void updateSaveButton(EditPersonalDataFragment fragment) {
        updateSaveButtonState(fragment);
    }

    public final EditPersonalDataFragmentViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance from this
        // fragment's store.
        return (EditPersonalDataFragmentViewModel) this.viewModel$delegate.getValue();
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass must supply a BottomSheetDialog; any other dialog makes this cast throw
        // ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded instead
        // of at its peek height.
        dialog.getBehavior().setState(3);
        // With dragging off, the user cannot swipe the sheet down to collapse or hide it.
        dialog.getBehavior().setDraggable(false);

        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back presses and taps outside the sheet no longer dismiss it. Together with the
        // non-draggable sheet, the dialog closes only through its own controls or a dismiss call.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and no parent; the inflater argument is only
        // checked for null.
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_personal_data, null, false);
        // viewId always names the view currently being looked up, so a failed lookup can report
        // that view's resource name at the end.
        int viewId = R.id.edit_personal_data_bt_save;
        // Each required child is looked up in turn. The nesting reaches the binding only when all
        // eight are found.
        Button buttonSave = (Button) ViewBindings.findChildViewById(view, R.id.edit_personal_data_bt_save);
        if (buttonSave != null) {
            viewId = R.id.edit_personal_data_et_name;
            TextInputEditText editName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_personal_data_et_name);
            if (editName != null) {
                viewId = R.id.edit_personal_data_et_surname;
                TextInputEditText editSurname = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_personal_data_et_surname);
                if (editSurname != null) {
                    viewId = R.id.edit_personal_data_ib_close;
                    ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.edit_personal_data_ib_close);
                    if (buttonClose != null) {
                        viewId = R.id.edit_personal_data_il_name;
                        TextInputLayout editTilName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edit_personal_data_il_name);
                        if (editTilName != null) {
                            viewId = R.id.edit_personal_data_il_surname;
                            TextInputLayout editTilSurname = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edit_personal_data_il_surname);
                            if (editTilSurname != null) {
                                viewId = R.id.edit_personal_data_tv_header;
                                TextView textViewHeader = (TextView) ViewBindings.findChildViewById(view, R.id.edit_personal_data_tv_header);
                                if (textViewHeader != null) {
                                    viewId = R.id.edit_personal_data_tv_info;
                                    TextView textViewInfo = (TextView) ViewBindings.findChildViewById(view, R.id.edit_personal_data_tv_info);
                                    if (textViewInfo != null) {
                                        // As the code below uses it, button is the save button and
                                        // imageButton the close button. firstInput and
                                        // firstInputLayout belong to the name field, and
                                        // secondInput and secondInputLayout to the surname field.
                                        FormBinding binding = new FormBinding((ConstraintLayout) view, buttonSave, editName, editSurname, buttonClose, editTilName, editTilSurname, textViewHeader, textViewInfo, 3);
                                        this.binding = binding;
                                        // Arguments are optional. Without them, clientId and
                                        // clientData keep their earlier values.
                                        Bundle bundle = this.getArguments();
                                        if (bundle != null) {
                                            clientId = bundle.getInt("arg_client_id");
                                            clientData = (EditPersonalDataFragmentViewModel.ClientNameData) bundle.getParcelable("ARG_CLIENT_DATA");
                                        }

                                        // When no client data was passed, the view model keeps
                                        // whatever clientNameData it already had.
                                        EditPersonalDataFragmentViewModel.ClientNameData clientData = this.clientData;
                                        if (clientData != null) {
                                            getViewModel().clientNameData = clientData;
                                        }

                                        // SetNotConfirmedDataSuccess fills this result with a
                                        // SUCCESS message, and SetNotConfirmedDataError fills it
                                        // with an ERROR message carrying the exception text. It is
                                        // observed against the view's lifecycle owner, not the
                                        // fragment's.
                                        LiveDataUtilsKt.observeEvent(getViewModel().result, getViewLifecycleOwner(), new PinResultHandler(this));

                                        // A new launcher is registered each time the view is
                                        // created, and getRequestPinAuth returns the latest one.
                                        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                                        this.launcher = (ActivityResultLauncher) registerForActivityResult(contract, new PermissionResultHandler(3, this));

                                        FormBinding screenBinding = this.binding;
                                        Intrinsics.checkNotNull(screenBinding);
                                        ((ImageButton) screenBinding.imageButton).setOnClickListener(new EditPersonalDataClickListener(this, 0));

                                        FormBinding screenBinding2 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding2);
                                        TextInputLayout textInputLayout = (TextInputLayout) screenBinding2.firstInputLayout;
                                        // The end icons of both input layouts start hidden.
                                        textInputLayout.setEndIconVisible(false);

                                        FormBinding screenBinding3 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding3);
                                        TextInputEditText editText = (TextInputEditText) screenBinding3.firstInput;

                                        // Both fields use the view model's clientProvider filter.
                                        // setFilters replaces any filters the layout declared,
                                        // such as one from maxLength.
                                        InputFilter[] filters = {getViewModel().clientProvider};
                                        editText.setFilters(filters);

                                        FormBinding screenBinding4 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding4);
                                        TextInputEditText editName1 = (TextInputEditText) screenBinding4.firstInput;

                                        EditPersonalDataFragmentViewModel.ClientNameData clientData1 = getViewModel().clientNameData;
                                        // The text is set before the watcher is attached, so
                                        // pre-filling does not run NameTextWatcher. A null name
                                        // leaves the field empty.
                                        editName1.setText(clientData1 != null ? clientData1.firstName : null);
                                        editName1.addTextChangedListener(new NameTextWatcher(this));

                                        FormBinding screenBinding5 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding5);
                                        TextInputLayout textInputLayout1 = (TextInputLayout) screenBinding5.secondInputLayout;
                                        textInputLayout1.setEndIconVisible(false);

                                        FormBinding screenBinding6 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding6);
                                        TextInputEditText editName2 = (TextInputEditText) screenBinding6.secondInput;

                                        InputFilter[] filters1 = {getViewModel().clientProvider};
                                        editName2.setFilters(filters1);

                                        FormBinding screenBinding7 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding7);
                                        TextInputEditText editSurname1 = (TextInputEditText) screenBinding7.secondInput;

                                        EditPersonalDataFragmentViewModel.ClientNameData clientData2 = getViewModel().clientNameData;
                                        // As with the name, the surname is filled before
                                        // SurnameTextWatcher is attached.
                                        editSurname1.setText(clientData2 != null ? clientData2.surName : null);
                                        editSurname1.addTextChangedListener(new SurnameTextWatcher(this));

                                        FormBinding screenBinding8 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding8);
                                        ((Button) screenBinding8.button).setOnClickListener(new EditPersonalDataClickListener(this, 1));

                                        FormBinding screenBinding9 = this.binding;
                                        Intrinsics.checkNotNull(screenBinding9);
                                        // Returns the binding root, which is the inflated view
                                        // itself.
                                        ConstraintLayout mConstraintLayoutCC = screenBinding9.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(mConstraintLayoutCC, "binding.root");
                                        return mConstraintLayoutCC;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, and viewId still holds that view's ID. For
        // example, a missing close button gives a message ending in edit_personal_data_ib_close.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Relies on onCreateView having set binding.
        FormBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        View root = screenBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Resources.getSystem() gives the whole display's metrics. The root becomes as tall as the
        // screen in pixels, for example 2400 on a 1080 by 2400 display.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        root.setLayoutParams(layoutParams);

        // Logged each time a new view is created.
        getViewModel().logScreen("EditPersonalDataFragment screen");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views go. Any later updateSaveButtonState call fails
        // on its checkNotNull until a new view exists.
        this.binding = null;
    }

    /** The menu navigator (loadingHelper), under the name the identification flow reads. */
    public final MenuNavigator getNavigator() {
        return this.loadingHelper;
    }

    /** The PIN verification launcher (launcher), under the name the identification flow reads. */
    public final ActivityResultLauncher getRequestPinAuth() {
        return this.launcher;
    }
}
