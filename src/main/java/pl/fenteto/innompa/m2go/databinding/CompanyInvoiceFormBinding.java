/*
 * Gives typed access to the fourteen input views of a company invoice form, which sit under a
 * ConstraintLayout root. The views come in seven TextInputLayout and TextInputEditText pairs:
 * city, company name, flat number, house number, NIP, post code and street. The tree reaches bind
 * in one of two ways: inflate builds it from R.layout.company_invoice_form, or a caller passes an
 * existing tree, as FragmentEditInvoiceDataBinding does with its included form root. bind looks up
 * every view by id in a fixed order and builds a binding only when all of them exist; otherwise it
 * throws. All fields are final, so a binding keeps pointing at the one tree it was built from.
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

/** View binding for company_invoice_form.xml. */
public final class CompanyInvoiceFormBinding implements ViewBinding {
    /**
     * The form's root view, also returned by getRoot; when bound through
     * FragmentEditInvoiceDataBinding it is the view found under R.id.company_invoice_form.
     */
    public final ConstraintLayout root;
    /**
     * Fields come in pairs per input, a TextInputLayout followed by a TextInputEditText, and bind
     * fills them in this same order.
     */
    public final TextInputLayout editInvoiceDataTilCity;
    public final TextInputEditText editInvoiceDataEtCity;
    public final TextInputLayout editInvoiceDataTilCompanyName;
    public final TextInputEditText editInvoiceDataEtCompanyName;
    public final TextInputLayout editInvoiceDataTilFlatNumber;
    public final TextInputEditText editInvoiceDataEtFlatNumber;
    public final TextInputLayout editInvoiceDataTilHouseNumber;
    public final TextInputEditText editInvoiceDataEtHouseNumber;
    public final TextInputLayout editInvoiceDataTilNip;
    public final TextInputEditText editInvoiceDataEtNip;
    public final TextInputLayout editInvoiceDataTilPostCode;
    public final TextInputEditText editInvoiceDataEtPostCode;
    public final TextInputLayout editInvoiceDataTilStreet;
    public final TextInputEditText editInvoiceDataEtStreet;

    /**
     * Stores the views exactly as given, with no null or type checks; bind is the path that
     * verifies each view exists first, so a direct caller must supply fourteen non-null views
     * itself.
     */
    public CompanyInvoiceFormBinding(ConstraintLayout root, TextInputLayout editInvoiceDataTilCity, TextInputEditText editInvoiceDataEtCity, TextInputLayout editInvoiceDataTilCompanyName, TextInputEditText editInvoiceDataEtCompanyName, TextInputLayout editInvoiceDataTilFlatNumber, TextInputEditText editInvoiceDataEtFlatNumber, TextInputLayout editInvoiceDataTilHouseNumber, TextInputEditText editInvoiceDataEtHouseNumber, TextInputLayout editInvoiceDataTilNip, TextInputEditText editInvoiceDataEtNip, TextInputLayout editInvoiceDataTilPostCode, TextInputEditText editInvoiceDataEtPostCode, TextInputLayout editInvoiceDataTilStreet, TextInputEditText editInvoiceDataEtStreet) {
        this.root = root;
        this.editInvoiceDataTilCity = editInvoiceDataTilCity;
        this.editInvoiceDataEtCity = editInvoiceDataEtCity;
        this.editInvoiceDataTilCompanyName = editInvoiceDataTilCompanyName;
        this.editInvoiceDataEtCompanyName = editInvoiceDataEtCompanyName;
        this.editInvoiceDataTilFlatNumber = editInvoiceDataTilFlatNumber;
        this.editInvoiceDataEtFlatNumber = editInvoiceDataEtFlatNumber;
        this.editInvoiceDataTilHouseNumber = editInvoiceDataTilHouseNumber;
        this.editInvoiceDataEtHouseNumber = editInvoiceDataEtHouseNumber;
        this.editInvoiceDataTilNip = editInvoiceDataTilNip;
        this.editInvoiceDataEtNip = editInvoiceDataEtNip;
        this.editInvoiceDataTilPostCode = editInvoiceDataTilPostCode;
        this.editInvoiceDataEtPostCode = editInvoiceDataEtPostCode;
        this.editInvoiceDataTilStreet = editInvoiceDataTilStreet;
        this.editInvoiceDataEtStreet = editInvoiceDataEtStreet;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout methods
     * on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
     * anywhere; the caller must add it to a container later.
     */
    public static CompanyInvoiceFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since with true parent.addView is
     * called on it. Inflating against parent with attachToRoot false lets the inflater build
     * LayoutParams of the parent's type without attaching. The explicit addView then attaches the
     * view, so the returned root is the form's own ConstraintLayout rather than the parent.
     */
    public static CompanyInvoiceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_invoice_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind run on the fresh tree, so a layout that lacks any required id fails
        // here, before the caller gets a binding.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all fourteen ids, because the final step
     * casts it to that type. Each view is looked up below rootView with
     * ViewBindings.findChildViewById, which returns null when nothing there carries the id.
     */
    public static CompanyInvoiceFormBinding bind(View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so the
        // code after the block can still tell which lookup failed.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the throw
        // below; the block itself only ends by returning a binding.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first one in
            // this order is reported. For example, if both the city layout and the street edit
            // text are absent, the error names edit_invoice_data_il_city.
            id = R.id.edit_invoice_data_il_city;
            TextInputLayout editInvoiceDataTilCity = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilCity == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_city;
            TextInputEditText editInvoiceDataEtCity = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtCity == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_company_name;
            TextInputLayout editInvoiceDataTilCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilCompanyName == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_company_name;
            TextInputEditText editInvoiceDataEtCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtCompanyName == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_flat_number;
            TextInputLayout editInvoiceDataTilFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilFlatNumber == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_flat_number;
            TextInputEditText editInvoiceDataEtFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtFlatNumber == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_house_number;
            TextInputLayout editInvoiceDataTilHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilHouseNumber == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_house_number;
            TextInputEditText editInvoiceDataEtHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtHouseNumber == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_nip;
            TextInputLayout editInvoiceDataTilNip = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilNip == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_nip;
            TextInputEditText editInvoiceDataEtNip = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtNip == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_postcode;
            TextInputLayout editInvoiceDataTilPostCode = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilPostCode == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_postcode;
            TextInputEditText editInvoiceDataEtPostCode = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtPostCode == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_street;
            TextInputLayout editInvoiceDataTilStreet = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataTilStreet == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_street;
            TextInputEditText editInvoiceDataEtStreet = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataEtStreet == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups found a view, so every field of the new
            // binding is non-null.
            return new CompanyInvoiceFormBinding((ConstraintLayout) rootView, editInvoiceDataTilCity, editInvoiceDataEtCity, editInvoiceDataTilCompanyName, editInvoiceDataEtCompanyName, editInvoiceDataTilFlatNumber, editInvoiceDataEtFlatNumber, editInvoiceDataTilHouseNumber, editInvoiceDataEtHouseNumber, editInvoiceDataTilNip, editInvoiceDataEtNip, editInvoiceDataTilPostCode, editInvoiceDataEtPostCode, editInvoiceDataTilStreet, editInvoiceDataEtStreet);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a
        // missing R.id.edit_invoice_data_et_nip gives a message ending in
        // id/edit_invoice_data_et_nip, which is easier to trace than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
