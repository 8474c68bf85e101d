/*
 * Finds the claim form's views in an inflated layout tree and keeps them in public final fields,
 * so callers can reach each field without their own lookups. inflate builds the tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find. It then turns that id into a resource name for the exception message.
 * Two fields get no lookup of their own: each shares the widget of another field, so text written
 * through either name reaches the same view.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_claim: the claim form (type, title, content, expectation, form of response
 * and payment, contact e-mail and phone, the claimant's personal and address data, bank account).
 */
public final class ClaimFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached from outside only through getRoot; bind casts it to
     * ScrollView, so a layout with another root type cannot produce an instance.
     */
    private final ScrollView rootView;
    public final TextInputEditText claimTypeEdit;
    /** The complaint's title (field 2 of the form). */
    public final TextInputEditText titleEdit;
    public final TextInputEditText contentEdit;
    public final TextInputEditText clientExpectationEdit;
    public final TextInputEditText requestedFormOfResponseEdit;
    /**
     * Same object as requestedFormOfPaymentEdit, so a reference comparison between the two is true
     * and a listener set through one name is set on both.
     */
    public final TextInputEditText responseMethodInput;
    public final TextInputEditText requestedFormOfPaymentEdit;
    public final TextInputLayout claimIlEMail;
    /**
     * Same object as emailInput; setting text through either field overwrites what the other
     * shows.
     */
    public final TextInputEditText emailEdit;
    /**
     * A plain LinearLayout, unlike the e-mail and bank account containers, so it has none of
     * TextInputLayout's error or hint methods.
     */
    public final LinearLayout claimIlPhone;
    public final TextInputEditText phonePrefixEdit;
    public final TextInputEditText phoneSuffixEdit;
    public final TextInputEditText nameInput;
    public final TextInputEditText surnameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText streetNumberInput;
    public final TextInputEditText apartmentNumberInput;
    public final TextInputEditText postCodeInput;
    public final TextInputEditText townInput;
    /**
     * Container of accountNumberInput, looked up separately so callers can act on the layout and
     * on the field itself.
     */
    public final TextInputLayout claimIlBankAccount;
    public final TextInputEditText accountNumberInput;

    /**
     * Private, so instances come only from bind, which has already checked that every looked-up
     * view is non-null before calling this.
     */
    private ClaimFragmentBinding(ScrollView rootView,
            TextInputEditText claimTypeEdit,
            TextInputEditText titleEdit,
            TextInputEditText contentEdit,
            TextInputEditText clientExpectationEdit,
            TextInputEditText requestedFormOfResponseEdit,
            TextInputEditText responseMethodInput,
            TextInputEditText requestedFormOfPaymentEdit,
            TextInputLayout claimIlEMail,
            TextInputEditText emailEdit,
            LinearLayout claimIlPhone,
            TextInputEditText phonePrefixEdit,
            TextInputEditText phoneSuffixEdit,
            TextInputEditText nameInput,
            TextInputEditText surnameInput,
            TextInputEditText emailInput,
            TextInputEditText streetInput,
            TextInputEditText streetNumberInput,
            TextInputEditText apartmentNumberInput,
            TextInputEditText postCodeInput,
            TextInputEditText townInput,
            TextInputLayout claimIlBankAccount,
            TextInputEditText accountNumberInput) {
        this.rootView = rootView;
        this.claimTypeEdit = claimTypeEdit;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.clientExpectationEdit = clientExpectationEdit;
        this.requestedFormOfResponseEdit = requestedFormOfResponseEdit;
        this.responseMethodInput = responseMethodInput;
        this.requestedFormOfPaymentEdit = requestedFormOfPaymentEdit;
        this.claimIlEMail = claimIlEMail;
        this.emailEdit = emailEdit;
        this.claimIlPhone = claimIlPhone;
        this.phonePrefixEdit = phonePrefixEdit;
        this.phoneSuffixEdit = phoneSuffixEdit;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.emailInput = emailInput;
        this.streetInput = streetInput;
        this.streetNumberInput = streetNumberInput;
        this.apartmentNumberInput = apartmentNumberInput;
        this.postCodeInput = postCodeInput;
        this.townInput = townInput;
        this.claimIlBankAccount = claimIlBankAccount;
        this.accountNumberInput = accountNumberInput;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get the scrolling container
     * without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's root has no container to generate layout parameters
     * from and its layout_ attributes are not applied until it is added somewhere.
     */
    public static ClaimFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout parameters even when attachToParent is false; when
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static ClaimFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so the returned root is
        // the layout's own root rather than the parent it would otherwise be attached to.
        View root = inflater.inflate(R.layout.fragment_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Looks up every required child under rootView and fails on the first one missing. For
     * example, if claim_title_edit is absent, claim_type_edit is found, id becomes
     * claim_title_edit, the null check breaks out of the block, and the exception names
     * claim_title_edit.
     */
    public static ClaimFragmentBinding bind(View rootView) {
        // Kept outside the labeled block so the error path after it can still read the id of the
        // lookup that failed.
        int id;
        // A break inside this block jumps straight to the error path after it, so reaching the
        // return means every lookup succeeded.
        missingId: {
            id = R.id.claim_type_edit;
            TextInputEditText claimTypeEdit = ViewBindings.findChildViewById(rootView, id);
            if (claimTypeEdit == null) {
                break missingId;
            }
            id = R.id.claim_title_edit;
            TextInputEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleEdit == null) {
                break missingId;
            }
            id = R.id.content_edit;
            TextInputEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }
            id = R.id.client_expectation_edit;
            TextInputEditText clientExpectationEdit = ViewBindings.findChildViewById(rootView, id);
            if (clientExpectationEdit == null) {
                break missingId;
            }
            id = R.id.requested_form_of_response_edit;
            TextInputEditText requestedFormOfResponseEdit = ViewBindings.findChildViewById(rootView, id);
            if (requestedFormOfResponseEdit == null) {
                break missingId;
            }
            id = R.id.response_method_input;
            TextInputEditText responseMethodInput = ViewBindings.findChildViewById(rootView, id);
            if (responseMethodInput == null) {
                break missingId;
            }
            // The form of payment has one field: the picker's (responseMethodInput), which the saved
            // draft fills under its other name.
            TextInputEditText requestedFormOfPaymentEdit = responseMethodInput;
            id = R.id.claim_il_e_mail;
            TextInputLayout claimIlEMail = ViewBindings.findChildViewById(rootView, id);
            if (claimIlEMail == null) {
                break missingId;
            }
            id = R.id.email_edit;
            TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = R.id.claim_il_phone;
            LinearLayout claimIlPhone = ViewBindings.findChildViewById(rootView, id);
            if (claimIlPhone == null) {
                break missingId;
            }
            id = R.id.phone_prefix_edit;
            TextInputEditText phonePrefixEdit = ViewBindings.findChildViewById(rootView, id);
            if (phonePrefixEdit == null) {
                break missingId;
            }
            id = R.id.phone_suffix_edit;
            TextInputEditText phoneSuffixEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneSuffixEdit == null) {
                break missingId;
            }
            id = R.id.name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.surname_input;
            TextInputEditText surnameInput = ViewBindings.findChildViewById(rootView, id);
            if (surnameInput == null) {
                break missingId;
            }
            // The claimant's e-mail has one field, under claimIlEMail; the personal data fill writes it
            // under its other name.
            TextInputEditText emailInput = emailEdit;
            id = R.id.street_input;
            TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
            if (streetInput == null) {
                break missingId;
            }
            id = R.id.street_number_input;
            TextInputEditText streetNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (streetNumberInput == null) {
                break missingId;
            }
            id = R.id.apartment_number_input;
            TextInputEditText apartmentNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (apartmentNumberInput == null) {
                break missingId;
            }
            id = R.id.post_code_input;
            TextInputEditText postCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (postCodeInput == null) {
                break missingId;
            }
            id = R.id.town_input;
            TextInputEditText townInput = ViewBindings.findChildViewById(rootView, id);
            if (townInput == null) {
                break missingId;
            }
            id = R.id.claim_il_bank_account;
            TextInputLayout claimIlBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (claimIlBankAccount == null) {
                break missingId;
            }
            id = R.id.account_number_input;
            TextInputEditText accountNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberInput == null) {
                break missingId;
            }
            // The cast to ScrollView comes only after all children were found, so a wrong root
            // type fails with ClassCastException rather than a missing-view message.
            return new ClaimFragmentBinding((ScrollView) rootView, claimTypeEdit, titleEdit, contentEdit, clientExpectationEdit, requestedFormOfResponseEdit, responseMethodInput, requestedFormOfPaymentEdit, claimIlEMail, emailEdit, claimIlPhone, phonePrefixEdit, phoneSuffixEdit, nameInput, surnameInput, emailInput, streetInput, streetNumberInput, apartmentNumberInput, postCodeInput, townInput, claimIlBankAccount, accountNumberInput);
        }
        // Reached only through a break; getResourceName renders the id as package:type/entry text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so inflate and bind never hand out a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
