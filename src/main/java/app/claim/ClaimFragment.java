package app.claim;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.textfield.TextInputLayout;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.claim.model.AttachmentModel;
import app.claim.model.ClaimDocument;
import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;
import application.ui.ApplicationBottomSheet;
import countrycode.CountryCodePickerFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;
import ui.binding2.ClaimFragmentBinding;

/**
 * The claim form shown in the application bottom sheet: claim type, title and content, the client's
 * expectation, the form of response (with the contact e-mail or phone it needs) and of payment
 * (with the bank account for a transfer), the claimant's personal and address data, and up to one
 * attachment. The host reads the filled form through {@link #buildClaimForm()}; the send button
 * validates every field and hands the request to the view model.
 */
public final class ClaimFragment extends HiltFragmentBase {

    /** Request code of a claim screen that expects no result back. */
    public static final int NO_REQUEST = 0;

    /** Version of the form layout that saved drafts are filled into. */
    public static final int STABLE_VERSION = 1;

    /** Form-of-payment code of a bank transfer, which needs the account number. */
    public static final String PAYMENT_BANK_TRANSFER = "PB";

    /** Form-of-response codes that answer by phone, which need the phone number. */
    public static final String RESPONSE_PHONE = "TEL";
    public static final String RESPONSE_SMS = "SMS";

    public ClaimFragmentBinding binding;
    public UserAccountRepository userAccountRepository;

    /** Called when the claim has been sent and the sheet should close. */
    public Function0<Unit> onClose;

    public ClaimViewModel viewModel;
    public TextView attachmentsLabel;
    public Button sendButton;
    /** Set when the draft dialog's choice was to delete the draft: the form then starts as with no draft. */
    public boolean skipDraft;

    public final ClaimViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ClaimViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_claim_screen, container, false);
        binding = ClaimFragmentBinding.bind(root.findViewById(R.id.claim_form));
        attachmentsLabel = root.findViewById(R.id.claim_attachments_label);
        sendButton = root.findViewById(R.id.claim_send);
        root.findViewById(R.id.claim_add_attachment).setOnClickListener(new ClaimClickListener(this, 2));
        sendButton.setOnClickListener(new ClaimClickListener(this, 0));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClaimFragmentBinding form = binding;
        // The bank account and phone rows appear once a form of payment or response needs them.
        form.claimIlBankAccount.setVisibility(View.GONE);
        form.claimIlPhone.setVisibility(View.GONE);

        OpenResponseMethodHandler paymentPicker = new OpenResponseMethodHandler(this);
        form.responseMethodInput.setOnClickListener(paymentPicker::invoke);
        ResponseMethodClickListener responsePicker = new ResponseMethodClickListener(this);
        form.requestedFormOfResponseEdit.setOnClickListener(responsePicker::invoke);
        form.phonePrefixEdit.setOnClickListener(new ClaimClickListener(this, 1));

        watch(form.claimTypeEdit, 1);
        watch(form.titleEdit, 2);
        watch(form.nameInput, 3);
        watch(form.surnameInput, 4);
        watch(form.emailEdit, 5);
        watch(form.requestedFormOfResponseEdit, 6);
        watch(form.responseMethodInput, 7);
        watch(form.postCodeInput, 9);
        watch(form.phoneSuffixEdit, 11);
        watch(form.accountNumberInput, 13);
        watch(form.contentEdit, 14);

        ClaimViewModel model = getViewModel();
        model.isLoadingLiveData.observe(getViewLifecycleOwner(), loading ->
                sendButton.setEnabled(!Boolean.TRUE.equals(loading)));
        // The view model's message is the complaint's title (SubjectsFetchCoroutine).
        model.messageLiveData.observe(getViewLifecycleOwner(), title -> form.titleEdit.setText(title));
        // The claim has gone: the sheet that holds the form closes and onClose reloads the list behind it.
        model.isSuccessLiveData.observe(getViewLifecycleOwner(), success -> {
            if (Boolean.TRUE.equals(success)) {
                ClaimSheetCallsKt.dismissSheet((ApplicationBottomSheet) requireParentFragment());
                ClaimSheetCallsKt.onDone(this);
            }
        });
        updateAttachmentsLabel();
        startFormLoading(getViewLifecycleOwner());
    }

    /**
     * Starts the view model's loaders and fills the form from what they find: a saved draft
     * (stateLiveData, ClaimSavedDraftCoroutine), otherwise the client's stored and fetched data
     * once every loader has reported (submitTriggerLiveData, LoadDefaultPersonalDataCoroutine);
     * whether the account is personalised (validFlow, PersonalizedAccountStatusJob); and the
     * complaint's title, the description of the claim subject (messageLiveData, subjectsFetchCoroutine).
     */
    final void startFormLoading(LifecycleOwner owner) {
        ClaimViewModel model = getViewModel();
        model.stateLiveData.observe(owner, draft -> {
            if (draft != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ClaimSavedDraftCoroutine(this, draft, null));
            }
        });
        model.submitTriggerLiveData.observe(owner, ready -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadDefaultPersonalDataCoroutine(Boolean.TRUE.equals(ready), this, null)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> skipDraft ? new SavedDraftJob.SavedDraftLoader(model).load(null, completion)
                        : new SavedDraftJob(model).invoke(completion));
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new PersonalizedAccountStatusJob(model).invoke(completion));
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> SubjectsFetchCoroutineKt.subjectsFetchCoroutine(model, completion));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        attachmentsLabel = null;
        sendButton = null;
    }

    private void watch(EditText input, int field) {
        input.addTextChangedListener(new FieldTextWatcher(this, field));
    }

    /** The claim as the form holds it now, attachments included. */
    public final ClaimRequest2 buildClaimForm() {
        ClaimFragmentBinding form = binding;
        ClaimViewModel model = getViewModel();
        String surname = text(form.surnameInput);
        Claimant2 claimant = new Claimant2("", emptyToNull(text(form.postCodeInput)),
                emptyToNull(text(form.apartmentNumberInput)), emptyToNull(text(form.nameInput)),
                form.claimIlBankAccount.getVisibility() == View.VISIBLE ? text(form.accountNumberInput) : null,
                emptyToNull(surname), emptyToNull(text(form.streetInput)), surname.toUpperCase(Locale.ROOT),
                emptyToNull(text(form.streetNumberInput)), emptyToNull(text(form.townInput)),
                model.emailInput.required ? text(form.emailEdit) : emptyToNull(text(form.emailEdit)), "", 0);
        List<ClaimDocument> documents = new ArrayList<>();
        for (AttachmentModel attachment : model.claims) {
            documents.add(new ClaimDocument(attachment.name, attachment.content, new OperationResourceGid(), null, attachment.mimeType));
        }
        String phoneNumber = null;
        String phoneSuffix = text(form.phoneSuffixEdit);
        if (form.claimIlPhone.getVisibility() == View.VISIBLE && !phoneSuffix.isEmpty()) {
            // The prefix ends at the first space, as the saved drafts read it back.
            phoneNumber = text(form.phonePrefixEdit) + " " + phoneSuffix;
        }
        return new ClaimRequest2(text(form.contentEdit), 0, text(form.clientExpectationEdit),
                model.selectedPolicyId, claimant, null, documents, text(form.claimTypeEdit),
                new OperationResourceGid(), OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                model.selectedClaimType, emptyToNull(text(form.titleEdit)), phoneNumber);
    }

    private static String text(EditText input) {
        Editable editable = input.getText();
        return editable == null ? "" : editable.toString().trim();
    }

    private static String emptyToNull(String value) {
        return value.isEmpty() ? null : value;
    }

    /**
     * Checks one field of the form (a code of form.HashCombiner) and shows or clears its error.
     * With refreshOnly an error is only updated where one is already shown, so typing clears it
     * without flagging fields the user has not reached yet.
     */
    public final void showFieldError(int field, boolean refreshOnly) {
        if (binding == null) {
            return;
        }
        TextInputLayout layout = layoutOf(field);
        if (layout == null) {
            return;
        }
        ClaimViewModel model = getViewModel();
        boolean personalDataRequired = !Boolean.TRUE.equals(model.validFlow.getValue());
        // The e-mail is required as the chosen form of response set it (ResponseMethodSelectedListener).
        model.newClaimValidator.setRequireEmail(model.emailInput.required);
        boolean valid = model.newClaimValidator.validate(field, buildClaimForm(), personalDataRequired);
        if (valid) {
            layout.setError(null);
        } else if (!refreshOnly || layout.getError() != null) {
            EditText input = layout.getEditText();
            boolean empty = input == null || text(input).isEmpty();
            layout.setError(getString(empty ? R.string.claim_field_required : R.string.claim_field_invalid));
        }
    }

    private TextInputLayout layoutOf(int field) {
        ClaimFragmentBinding form = binding;
        switch (field) {
            case 1:
                return enclosingLayout(form.claimTypeEdit);
            case 2:
                return enclosingLayout(form.titleEdit);
            case 3:
                return enclosingLayout(form.nameInput);
            case 4:
                return enclosingLayout(form.surnameInput);
            case 5:
                return form.claimIlEMail;
            case 6:
                return enclosingLayout(form.requestedFormOfResponseEdit);
            case 7:
                return enclosingLayout(form.responseMethodInput);
            case 9:
                return enclosingLayout(form.postCodeInput);
            case 11:
                return enclosingLayout(form.phoneSuffixEdit);
            case 13:
                return form.claimIlBankAccount;
            case 14:
                return enclosingLayout(form.contentEdit);
            default:
                return null;
        }
    }

    private static TextInputLayout enclosingLayout(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    /** Shows the phone country codes and puts the chosen one in front of the number. */
    public final void showCountryPicker() {
        ClaimFragmentBinding form = binding;
        if (form == null) {
            return;
        }
        CountryCodePickerFragment picker = new CountryCodePickerFragment();
        picker.setArguments(BundleKt.bundleOf(new Pair<>("CHECKED_ITEM_ARG", text(form.phonePrefixEdit))));
        picker.onCountrySelected = code -> {
            if (binding != null) {
                binding.phonePrefixEdit.setText(code);
                showFieldError(11, true);
            }
            return Unit.INSTANCE;
        };
        picker.show(getChildFragmentManager(), "CountryCodeDialogFragment");
    }

    /** Shows how many files are attached to the claim. */
    public final void updateAttachmentsLabel() {
        if (attachmentsLabel != null) {
            attachmentsLabel.setText(getString(R.string.claim_attachments_count, getViewModel().claims.size()));
        }
    }

    /**
     * Shows the contact rows that a chosen code needs: the phone row for a response by phone or
     * SMS. A form of payment (paymentMethod true) changes the phone row only when it is a phone
     * payment code as well; the bank account row is handled by the payment picker itself.
     */
    public static void updateIlVisibility(ClaimFragment fragment, String code, boolean paymentMethod) {
        ClaimFragmentBinding form = fragment.binding;
        if (form == null) {
            return;
        }
        boolean byPhone = RESPONSE_PHONE.equals(code) || RESPONSE_SMS.equals(code);
        if (byPhone) {
            form.claimIlPhone.setVisibility(View.VISIBLE);
        } else if (!paymentMethod) {
            form.claimIlPhone.setVisibility(View.GONE);
        }
        if (paymentMethod && !PAYMENT_BANK_TRANSFER.equals(code)) {
            form.accountNumberInput.setText("");
        }
    }

    /** Receives the attachments chosen in AttachmentFragment. */
    public static final class AttachmentChangeHandler implements Function1<List<AttachmentModel>, Unit> {
        public final ClaimFragment fragment;

        public AttachmentChangeHandler(ClaimFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(List<AttachmentModel> attachments) {
            fragment.getViewModel().claims = attachments;
            fragment.updateAttachmentsLabel();
            fragment.showFieldError(15, true);
            return Unit.INSTANCE;
        }
    }
}
