/*
 * Bottom-sheet screen that edits a client's phone number as a calling code plus a national number.
 * onCreateView binds nine required child views into a ScreenBinding. onViewCreated splits the
 * stored number at a space, keeps a known calling code or falls back to +48, fills both fields and
 * sets the view model's isNumberValid. The view model comes lazily from viewModelLazy, whose
 * owner, store and factory producers all resolve to this fragment. The sheet opens expanded and
 * cannot be dragged or cancelled, and DismissAction runs onDismissCallback before dismissing it.
 */
package app.ui.mydata;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.location.ForwardingObserver;
import app.ui.common.PermissionResultHandler;
import menu.MenuNavigator;
import ui.binding2.ScreenBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

/**
 * Screen for editing a phone number. Arguments are read in onCreate and the view model is filled
 * in onViewCreated.
 * The save button stays disabled until updateSubmitState sees all three view-model flags set.
 */
public final class EditPhoneNumberFragment extends InjectableHiltFragment {
    public static final int INITIAL_STATE = 0;
    /**
     * bundle.getInt yields 0 when the key is absent, so this field stays null only when there are
     * no arguments at all.
     */
    public Integer clientId;
    /**
     * When this is null, onViewCreated skips the copy and depends on the view model's _clientData
     * having been set already.
     */
    public MyDataViewModel.ClientData2 clientData;


    /**
     * Resolved on the first getViewModel call; the constructor only records the producers.
     */
    public final Lazy viewModelLazy;
    public String contactType;
    public ActivityResultLauncher activityLauncher;
    /**
     * Assigned in onCreateView. onViewCreated and updateSubmitState dereference it, so they must
     * run after the view exists.
     */
    public ScreenBinding binding;
    public MenuNavigator dataSource;
    public Function1<? super Fragment, Unit> onDismissCallback;


    public EditPhoneNumberFragment() {
        // All three producers end at this fragment. FragmentOwnerProvider returns it,
        // ViewModelStoreProvider reads its ViewModelStore, and ViewModelFactoryProvider falls back
        // to its default factory.
        final Fragment owner7 = this;
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(owner7, Reflection.getOrCreateKotlinClass(EditPhoneNumberFragmentViewModel.class),
                new ViewModelStoreProvider(ownerProvider),
                owner7::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProvider(ownerProvider, owner7));
        // Defaults to a callback that does nothing, so DismissAction can invoke it before
        // setOnDismiss installs a real one.
        onDismissCallback = NoOpDialogAction.INSTANCE;
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditPhoneNumberFragmentViewModel viewModel19 = getViewModel();
        viewModel19.logScreen("EditPhoneNumberFragment screen");

        ViewGroup.LayoutParams params = binding.asConstraintLayout().getLayoutParams();
        // Resources.getSystem() gives whole-display metrics, so on a 2400-pixel-tall display the
        // root is set to 2400 pixels, whatever the window size.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        params.height = height;
        binding.asConstraintLayout().setLayoutParams(params);


        // Seeds the view model's client from the argument data.
        if (clientData != null) {
            EditPhoneNumberFragmentViewModel viewModel18 = getViewModel();
            MyDataViewModel.ClientData2 receivedClientData = clientData;
            viewModel18._clientData = receivedClientData;

            String phoneNumber = receivedClientData.phoneNumber;
            // Splits at every single space with no limit: "+48 123456789" gives two parts, and a
            // number without a space gives one.
            List<String> split = phoneNumber == null ? null : StringsKt.split(phoneNumber, new String[]{" "}, false, 0);

            EditPhoneNumberFragmentViewModel.Client client = viewModel18.client;
            client.firstName = receivedClientData.firstName;
            client.surName = receivedClientData.surName;
            client.citizenship = receivedClientData.citizenship;
            client.idNumber = receivedClientData.idNumber;
            // Only a split with two or more parts yields a calling code: "+48 123456789" gives
            // "+48", while "123456789" gives an empty string.
            client.countryCode = (split == null || split.size() <= 1) ? "" : (String) CollectionsKt.first(StringsKt.split(receivedClientData.phoneNumber, new String[]{" "}, false, 0));
            // Keeps only the second piece, so "+48 123 456" keeps "123". With no space, the whole
            // stored string is kept.
            client.phoneNumber = (split == null || split.size() <= 1) ? receivedClientData.phoneNumber : (String) StringsKt.split(receivedClientData.phoneNumber, new String[]{" "}, false, 0).get(1);
        }

        // Observing with the view lifecycle owner ties the subscription to this view, so it ends
        // when the view is destroyed.
        getViewModel().selectedCountryCode.observe(getViewLifecycleOwner(), new ForwardingObserver(new ToastCallback(this), 12));

        activityLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(4, this));

        ((View) binding.contentView).setOnClickListener(new PhoneClickListener(this, 0));
        binding.listView.setOnClickListener(new PhoneClickListener(this, 1));
        TextView countryCode = (TextView) binding.listView;

        // Throws UninitializedPropertyAccessException when neither the arguments nor an earlier
        // call set _clientData. The throw null after it is never reached.
        MyDataViewModel.ClientData2 _clientData = getViewModel()._clientData;
        if (_clientData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_clientData");
            throw null;
        }
        String phoneNumber = _clientData.phoneNumber;
        List<String> split = phoneNumber == null ? null : StringsKt.split(phoneNumber, new String[]{" "}, false, 0);

        String fullNumberViewText;
        boolean validPhoneNumber = getViewModel().hasValidPhoneNumber();
        // split is non-null whenever phoneNumber is, and Kotlin's split returns at least one part,
        // so get(0) cannot fail.
        if (validPhoneNumber && split != null) {
            // The label is built from the raw first part, even when the loop below replaces the
            // stored code with +48.
            countryCode.setText(getViewModel().buildFlagLabel(split.get(0)));

            EditPhoneNumberFragmentViewModel viewModel17 = getViewModel();
            EditPhoneNumberFragmentViewModel viewModel3 = getViewModel();
            String callingCode = split.get(0);
            viewModel3.getClass();
            Intrinsics.checkNotNullParameter(callingCode, "callingCode");

            // Fallback code, kept when no CountryCodes entry matches.
            fullNumberViewText = "+48";

            String[] countryCodes = viewModel3.application.getApplicationContext().getResources().getStringArray(R.array.CountryCodes);
            Intrinsics.checkNotNullExpressionValue(countryCodes, "application.applicationC\u2026ray(R.array.CountryCodes)");

            // Keep the calling code only if it is one of the known country codes.
            for (String it2 : countryCodes) {
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Drops the first character and requires an entry to start with the rest plus a
                // comma. For example, "+49" matches only an entry beginning "49,", and an entry
                // beginning "491" does not match.
                if (StringsKt.startsWith(it2, StringsKt.drop(callingCode, 1) + ",", false)) {
                    fullNumberViewText = callingCode;

                    break;
                }
            }

            viewModel17.client.countryCode = fullNumberViewText;

        } else {
            EditPhoneNumberFragmentViewModel viewModel16 = getViewModel();
            String fullNumberViewText2 = "+48";
            viewModel16.getClass();
            // With no valid stored number, the label and the stored code both fall back to +48.
            countryCode.setText(getViewModel().buildFlagLabel(fullNumberViewText2));
            getViewModel().client.countryCode = fullNumberViewText2;
        }

        ((TextInputLayout) binding.extraView).setEndIconVisible(false);

        TextView telephone = (TextView) binding.inputView;

        MyDataViewModel.ClientData2 _clientData2 = getViewModel()._clientData;
        if (_clientData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_clientData");
            throw null;
        }
        String phoneNumber2 = _clientData2.phoneNumber;
        List<String> split2 = phoneNumber2 == null ? null : StringsKt.split(phoneNumber2, new String[]{" "}, false, 0);

        String fullNumberViewText3 = "";
        // Needs at least two parts; a stored number without a space fails this test and the field
        // is cleared.
        if (getViewModel().hasValidPhoneNumber() && split2 != null && split2.size() > 1) {
            telephone.setText(split2.get(1));
            EditPhoneNumberFragmentViewModel viewModel15 = getViewModel();
            fullNumberViewText = split2.get(1);
            viewModel15.getClass();
            Intrinsics.checkNotNullParameter(fullNumberViewText, "number");
            EditPhoneNumberFragmentViewModel.Client client2 = viewModel15.client;
            client2.phoneNumber = fullNumberViewText;

            // Cleared before the length check, so an earlier result never carries over.
            viewModel15.isNumberValid = false;

            String fullNumberViewText6 = fullNumberViewText;


            // A number counts as valid only with exactly nine characters or none: "123456789" sets
            // the flag, while "12345678" leaves it false.
            if (!(fullNumberViewText6.length() == 9) && !(fullNumberViewText6.length() == 0)) {
                viewModel15.application.getApplicationContext().getString(R.string.invalid_phone_number);
            } else {
                viewModel15.isNumberValid = true;
            }


        } else {
            fullNumberViewText3 = "";
            telephone.setText(fullNumberViewText3);
            EditPhoneNumberFragmentViewModel viewModel14 = getViewModel();
            viewModel14.getClass();
            Intrinsics.checkNotNullParameter(fullNumberViewText3, "number");
            viewModel14.client.phoneNumber = fullNumberViewText3;
            viewModel14.isNumberValid = false;

            String fullNumberViewText8 = fullNumberViewText3;
            // The cleared field is empty, so this branch always ends with isNumberValid true.
            if (fullNumberViewText8.length() == 9||fullNumberViewText8.length() == 0) {
                viewModel14.isNumberValid = true;
            } else {
                viewModel14.application.getApplicationContext().getString(R.string.invalid_phone_number);
            }
        }


        Intrinsics.checkNotNullExpressionValue(telephone, "bindUI$lambda$9");
        // Added after the setText calls above, so those initial fills never reach
        // PhoneNumberWatcher.
        telephone.addTextChangedListener(new PhoneNumberWatcher(this));


        binding.primaryView.setOnClickListener(new PhoneClickListener(this, 2));
    }

    /**
     * super.onCreateDialog must return a BottomSheetDialog, or the cast throws ClassCastException.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully, and with dragging off
        // it cannot be swiped down.
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setDraggable(false);
        return bottomSheetDialog;
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back presses and outside taps no longer dismiss the sheet; it closes only from code such
        // as DismissAction.
        setCancelable(false);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments, clientId, clientData and contactType all stay null.
        if (bundle == null) return;
        clientId = bundle.getInt("clientId");
        clientData = MyDataViewModel.ClientData2.of(bundle.getParcelable("clientData"));
        contactType = bundle.getString("contactType");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getLayoutInflater goes through onGetLayoutInflater, so this inflater carries the Hilt
        // context wrapper. The container is not used as the parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_phone_number, null, false);
        // Tracks which required view is looked up, for the error message if it is missing.
        int missingId = R.id.edit_personal_data_bt_save;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.edit_personal_data_bt_save);
        if (saveButton != null) {
            missingId = R.id.edit_personal_data_ib_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.edit_personal_data_ib_close);
            if (closeButton != null) {
                missingId = R.id.edit_personal_data_ll_phone;
                LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_personal_data_ll_phone);
                if (phoneLayout != null) {
                    missingId = R.id.edit_personal_data_tv_desc;
                    TextView descView = (TextView) ViewBindings.findChildViewById(view, R.id.edit_personal_data_tv_desc);
                    if (descView != null) {
                        missingId = R.id.edit_personal_data_tv_header;
                        TextView headerView = (TextView) ViewBindings.findChildViewById(view, R.id.edit_personal_data_tv_header);
                        if (headerView != null) {
                            missingId = R.id.edit_phone_number_et_country_code;
                            TextInputEditText countryCodeText = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.edit_phone_number_et_country_code);
                            if (countryCodeText != null) {
                                missingId = R.id.edit_phone_number_et_number;
                                TextInputEditText numberText = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.edit_phone_number_et_number);
                                if (numberText != null) {
                                    missingId = R.id.edit_phone_number_il_country_code;
                                    TextInputLayout countryCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            R.id.edit_phone_number_il_country_code);
                                    if (countryCodeLayout != null) {
                                        missingId = R.id.edit_phone_number_il_number;
                                        TextInputLayout numberLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.edit_phone_number_il_number);
                                        if (numberLayout != null) {
                                            // The argument order must match the ScreenBinding
                                            // constructor, because each view goes to the field at
                                            // its position.
                                            ScreenBinding referencedBindings = new ScreenBinding((ConstraintLayout) view,
                                                    saveButton, closeButton, phoneLayout, descView, headerView,
                                                    countryCodeText, numberText, countryCodeLayout, numberLayout);
                                            binding = referencedBindings;
                                            ConstraintLayout asConstraintLayout = referencedBindings.asConstraintLayout();
                                            Intrinsics.checkNotNullExpressionValue(asConstraintLayout, "binding.root");
                                            return asConstraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId then names the first absent view.
        // For example, a missing close button gives a message naming edit_personal_data_ib_close.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The callback run when the dialog closes; Kotlin callers set it as onDismiss. */
    public final Function1<? super Fragment, Unit> getOnDismiss() {
        return this.onDismissCallback;
    }

    public final void setOnDismiss(Function1<? super Fragment, Unit> callback) {
        this.onDismissCallback = callback;
    }

    public final EditPhoneNumberFragmentViewModel getViewModel() {
        // The first call creates or fetches the view model from this fragment's store, and later
        // calls return that same instance.
        return (EditPhoneNumberFragmentViewModel) viewModelLazy.getValue();
    }

    public final void updateSubmitState() {
        binding.primaryView.setEnabled(getViewModel().isPhoneValid && getViewModel().isCodeValid && getViewModel().isNumberValid);
    }

    /** The menu navigator (dataSource), under the name the identification flow reads. */
    public final MenuNavigator getNavigator() {
        return this.dataSource;
    }

    /** The PIN verification launcher (activityLauncher), under the name the identification flow reads. */
    public final ActivityResultLauncher getRequestPinAuth() {
        return this.activityLauncher;
    }
}
