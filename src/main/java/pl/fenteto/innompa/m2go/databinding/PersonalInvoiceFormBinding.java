/*
 * Gives typed access to a personal invoice form: fourteen views under a ConstraintLayout root, in
 * seven TextInputLayout and TextInputEditText pairs. The pairs are city, first name, house number,
 * locale, post code, street and surename. The tree reaches bind in one of two ways: inflate
 * inflates R.layout.personal_invoice_form, or a caller passes an existing tree, as
 * FragmentEditInvoiceDataBinding does with the root of its included copy. bind resolves every view
 * by id in field order and returns a binding only when all fourteen exist; otherwise it throws,
 * naming the first missing id.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for personal_invoice_form.xml. */
public final class PersonalInvoiceFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. When bound through FragmentEditInvoiceDataBinding, this is the view
     * found under R.id.personal_invoice_form, not the fragment's root.
     */
    public final ConstraintLayout root;
    /**
     * Fields come in pairs per input, a TextInputLayout followed by a TextInputEditText. Each is
     * looked up by its own id, and bind fills them in this order.
     */
    public final TextInputLayout personalInvoiceTilCity;
    public final TextInputEditText personalInvoiceTietCity;
    public final TextInputLayout personalInvoiceTilFirstName;
    public final TextInputEditText personalInvoiceTietFirstName;
    public final TextInputLayout personalInvoiceTilHouseNumber;
    public final TextInputEditText personalInvoiceTietHouseNumber;
    public final TextInputLayout personalInvoiceTilLocale;
    public final TextInputEditText personalInvoiceTietLocale;
    public final TextInputLayout personalInvoiceTilPostCode;
    public final TextInputEditText personalInvoiceTietPostCode;
    public final TextInputLayout personalInvoiceTilStreet;
    public final TextInputEditText personalInvoiceTietStreet;
    public final TextInputLayout personalInvoiceTilSurename;
    public final TextInputEditText personalInvoiceTietSurename;

    /**
     * Stores the fourteen views as given, with no checks; only bind guarantees that each one was
     * found, so a direct caller must pass non-null views.
     */
    public PersonalInvoiceFormBinding(ConstraintLayout root, TextInputLayout personalInvoiceTilCity, TextInputEditText personalInvoiceTietCity, TextInputLayout personalInvoiceTilFirstName, TextInputEditText personalInvoiceTietFirstName, TextInputLayout personalInvoiceTilHouseNumber, TextInputEditText personalInvoiceTietHouseNumber, TextInputLayout personalInvoiceTilLocale, TextInputEditText personalInvoiceTietLocale, TextInputLayout personalInvoiceTilPostCode, TextInputEditText personalInvoiceTietPostCode, TextInputLayout personalInvoiceTilStreet, TextInputEditText personalInvoiceTietStreet, TextInputLayout personalInvoiceTilSurename, TextInputEditText personalInvoiceTietSurename) {
        this.root = root;
        this.personalInvoiceTilCity = personalInvoiceTilCity;
        this.personalInvoiceTietCity = personalInvoiceTietCity;
        this.personalInvoiceTilFirstName = personalInvoiceTilFirstName;
        this.personalInvoiceTietFirstName = personalInvoiceTietFirstName;
        this.personalInvoiceTilHouseNumber = personalInvoiceTilHouseNumber;
        this.personalInvoiceTietHouseNumber = personalInvoiceTietHouseNumber;
        this.personalInvoiceTilLocale = personalInvoiceTilLocale;
        this.personalInvoiceTietLocale = personalInvoiceTietLocale;
        this.personalInvoiceTilPostCode = personalInvoiceTilPostCode;
        this.personalInvoiceTietPostCode = personalInvoiceTietPostCode;
        this.personalInvoiceTilStreet = personalInvoiceTilStreet;
        this.personalInvoiceTietStreet = personalInvoiceTietStreet;
        this.personalInvoiceTilSurename = personalInvoiceTilSurename;
        this.personalInvoiceTietSurename = personalInvoiceTietSurename;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers can use it without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the form is neither attached nor given LayoutParams from any
     * container.
     */
    public static PersonalInvoiceFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it. The
     * inflater is always told not to attach, so it returns the form's own root. That root still
     * gets LayoutParams of the parent's type before the optional addView.
     */
    public static PersonalInvoiceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_invoice_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding all fourteen ids, because the return casts it to
     * that type. Each lookup uses ViewBindings.findChildViewById below rootView, and a null result
     * means the id was not found there.
     */
    public static PersonalInvoiceFormBinding bind(View rootView) {
        // Declared outside the labeled block so the code after it can read the id of the lookup
        // that failed.
        int id;
        // A failed lookup breaks out of this block and skips the return. The block only completes
        // normally by returning a fully filled binding.
        missingId: {
            // The lookup order decides which id is reported. For example, with both the locale
            // layout and the street edit text missing, the lookups stop at
            // personal_invoice_til_locale, and that is the id named in the message.
            id = R.id.personal_invoice_til_city;
            TextInputLayout personalInvoiceTilCity = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilCity == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_city;
            TextInputEditText personalInvoiceTietCity = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietCity == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_first_name;
            TextInputLayout personalInvoiceTilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilFirstName == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_first_name;
            TextInputEditText personalInvoiceTietFirstName = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietFirstName == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_house_number;
            TextInputLayout personalInvoiceTilHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilHouseNumber == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_house_number;
            TextInputEditText personalInvoiceTietHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietHouseNumber == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_locale;
            TextInputLayout personalInvoiceTilLocale = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilLocale == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_locale;
            TextInputEditText personalInvoiceTietLocale = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietLocale == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_postcode;
            TextInputLayout personalInvoiceTilPostCode = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilPostCode == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_postcode;
            TextInputEditText personalInvoiceTietPostCode = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietPostCode == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_street;
            TextInputLayout personalInvoiceTilStreet = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilStreet == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_street;
            TextInputEditText personalInvoiceTietStreet = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietStreet == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_surename;
            TextInputLayout personalInvoiceTilSurename = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTilSurename == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_surename;
            TextInputEditText personalInvoiceTietSurename = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceTietSurename == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups succeeded.
            return new PersonalInvoiceFormBinding((ConstraintLayout) rootView, personalInvoiceTilCity, personalInvoiceTietCity, personalInvoiceTilFirstName, personalInvoiceTietFirstName, personalInvoiceTilHouseNumber, personalInvoiceTietHouseNumber, personalInvoiceTilLocale, personalInvoiceTietLocale, personalInvoiceTilPostCode, personalInvoiceTietPostCode, personalInvoiceTilStreet, personalInvoiceTietStreet, personalInvoiceTilSurename, personalInvoiceTietSurename);
        }
        // Converts the int id into its package:type/entry name. For example, a missing
        // R.id.personal_invoice_tiet_postcode yields a message ending in
        // id/personal_invoice_tiet_postcode.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a binding with some fields
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
