/*
 * Wraps the views of two invoice address forms, a company form (variant 0) and a personal form
 * (variant 1), in one binding with a shared set of fields. Instances come either from
 * ofCompanyForm and ofPersonalForm, which take views already held by generated bindings, or from
 * bindEditInvoiceData and bindPersonalInvoice, which look each child up by resource id under a
 * given root view and throw when one is missing. The constructor stores every input twice, under
 * an either-or name and under a company-form alias, so both names point at the same view objects.
 * getRoot returns the root ConstraintLayout whatever the variant.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding;
import pl.fenteto.innompa.m2go.databinding.PersonalInvoiceFormBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Invoice form binder variants: {@code personal_invoice} and {@code edit_invoice_data}. */
public final class InvoiceFormBinding implements ViewBinding {
    /** 0 for {@code edit_invoice_data}, 1 for {@code personal_invoice}. */
    public final int variant;
    /**
     * Root of the bound form, returned by both getRootLayout and getRoot. bindPersonalInvoice and
     * bindEditInvoiceData fill it by casting the passed view to ConstraintLayout, so a root of
     * another type fails there with ClassCastException.
     */
    public final ConstraintLayout root;

    /**
     * Inputs named by both meanings, company first and personal second: for example
     * companyOrFirstName holds the company name in variant 0 and the first name in variant 1.
     * These fields and the alias fields below refer to the same objects.
     */
    public final TextInputEditText city;
    public final TextInputEditText companyOrFirstName;
    public final TextInputEditText flatOrHouseNumber;
    public final TextInputEditText houseNumberOrLocale;
    public final TextInputEditText nipOrPostcode;
    public final TextInputEditText postcodeOrStreet;
    public final TextInputEditText streetOrSurname;
    /**
     * Layout fields follow their own pairing: in variant 0, nameLayout, numberLayout, houseLayout,
     * nipLayout, postcodeLayout and streetLayout wrap the company name, flat number, house number,
     * NIP, postcode and street; in variant 1 they wrap the first name, house number, locale,
     * postcode, street and surname.
     */
    public final TextInputLayout cityLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public final TextInputLayout houseLayout;
    public final TextInputLayout nipLayout;
    public final TextInputLayout postcodeLayout;
    public final TextInputLayout streetLayout;

    /**
     * The same views under the names the invoice form filler uses: the input is named by what it
     * holds in the company form (variant 0). In the personal form (variant 1) the street input
     * holds the surname, the NIP input the postcode, the postcode input the street, the street
     * number input the locale and the apartment number input the house number.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText nipInput;
    public final TextInputEditText postcodeInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText streetNumberInput;
    /**
     * The two layout aliases point at houseLayout and numberLayout, so streetNumberLayout wraps
     * streetNumberInput and apartmentNumberLayout wraps apartmentNumberInput in both variants; the
     * other inputs have no layout alias.
     */
    public final TextInputLayout streetNumberLayout;
    public final TextInputEditText apartmentNumberInput;
    public final TextInputLayout apartmentNumberLayout;

    /**
     * Takes the views in the order of the either-or fields, with variant last. Nothing is checked
     * for null or for a matching variant, so callers must pass the views of one form in this
     * order; swapping two arguments of the same type compiles but binds the wrong field.
     */
    public InvoiceFormBinding(
            ConstraintLayout root,
            TextInputEditText city,
            TextInputEditText companyOrFirstName,
            TextInputEditText flatOrHouseNumber,
            TextInputEditText houseNumberOrLocale,
            TextInputEditText nipOrPostcode,
            TextInputEditText postcodeOrStreet,
            TextInputEditText streetOrSurname,
            TextInputLayout cityLayout,
            TextInputLayout nameLayout,
            TextInputLayout numberLayout,
            TextInputLayout houseLayout,
            TextInputLayout nipLayout,
            TextInputLayout postcodeLayout,
            TextInputLayout streetLayout,
            int variant) {
        this.variant = variant;
        this.root = root;
        this.city = city;
        this.companyOrFirstName = companyOrFirstName;
        this.flatOrHouseNumber = flatOrHouseNumber;
        this.houseNumberOrLocale = houseNumberOrLocale;
        this.nipOrPostcode = nipOrPostcode;
        this.postcodeOrStreet = postcodeOrStreet;
        this.streetOrSurname = streetOrSurname;
        this.cityLayout = cityLayout;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.houseLayout = houseLayout;
        this.nipLayout = nipLayout;
        this.postcodeLayout = postcodeLayout;
        this.streetLayout = streetLayout;
        // Aliases are assigned from the same parameters rather than looked up again, so text set
        // through nameInput is the text of companyOrFirstName.
        this.nameInput = companyOrFirstName;
        this.nipInput = nipOrPostcode;
        this.postcodeInput = postcodeOrStreet;
        this.cityInput = city;
        this.streetInput = streetOrSurname;
        this.streetNumberInput = houseNumberOrLocale;
        this.streetNumberLayout = houseLayout;
        this.apartmentNumberInput = flatOrHouseNumber;
        this.apartmentNumberLayout = numberLayout;
    }

    /**
     * The invoice screen's personal form (personal_invoice_form) under the shared names, as
     * variant 1: first name, house number, locale, postcode, street and surname.
     */
    public static InvoiceFormBinding ofPersonalForm(PersonalInvoiceFormBinding form) {
        // Passes the generated binding's fields straight through, with no lookups or null checks.
        // The argument order puts, for example, personalInvoiceTietSurename into streetOrSurname
        // and personalInvoiceTilLocale into houseLayout.
        return new InvoiceFormBinding(form.root, form.personalInvoiceTietCity,
                form.personalInvoiceTietFirstName, form.personalInvoiceTietHouseNumber,
                form.personalInvoiceTietLocale, form.personalInvoiceTietPostCode,
                form.personalInvoiceTietStreet, form.personalInvoiceTietSurename,
                form.personalInvoiceTilCity, form.personalInvoiceTilFirstName,
                form.personalInvoiceTilHouseNumber, form.personalInvoiceTilLocale,
                form.personalInvoiceTilPostCode, form.personalInvoiceTilStreet,
                form.personalInvoiceTilSurename, 1);
    }

    /**
     * The invoice screen's company form (company_invoice_form) under the shared names, as
     * variant 0: company name, flat number, house number, NIP, postcode and street.
     */
    public static InvoiceFormBinding ofCompanyForm(CompanyInvoiceFormBinding form) {
        // Same pass-through for the company form: the flat number goes to flatOrHouseNumber, the
        // house number to houseNumberOrLocale, the NIP to nipOrPostcode and the street to
        // streetOrSurname.
        return new InvoiceFormBinding(form.root, form.editInvoiceDataEtCity,
                form.editInvoiceDataEtCompanyName, form.editInvoiceDataEtFlatNumber,
                form.editInvoiceDataEtHouseNumber, form.editInvoiceDataEtNip,
                form.editInvoiceDataEtPostCode, form.editInvoiceDataEtStreet,
                form.editInvoiceDataTilCity, form.editInvoiceDataTilCompanyName,
                form.editInvoiceDataTilFlatNumber, form.editInvoiceDataTilHouseNumber,
                form.editInvoiceDataTilNip, form.editInvoiceDataTilPostCode,
                form.editInvoiceDataTilStreet, 0);
    }

    public final ConstraintLayout getRootLayout() {
        // Both branches return root, so the result does not depend on variant.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @Override
    public final View getRoot() {
        // Goes through getRootLayout, so both variants report the same ConstraintLayout as the
        // ViewBinding root.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Looks up each required child of view by id in a fixed order. id holds the id currently being
     * tried, so a failed lookup can still name it after control leaves the labeled block.
     */
    public static InvoiceFormBinding bindPersonalInvoice(View view) {
        int id;
        // The labeled block lets any null lookup jump with break straight to the error code below,
        // skipping the return.
        missingId: {
            id = R.id.personal_invoice_tiet_city;
            // The cast assumes the found view is a TextInputEditText; a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_first_name;
            TextInputEditText companyOrFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (companyOrFirstName == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_house_number;
            TextInputEditText flatOrHouseNumber = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (flatOrHouseNumber == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_locale;
            TextInputEditText houseNumberOrLocale = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (houseNumberOrLocale == null) {
                break missingId;
            }
            // The personal postcode fills nipOrPostcode and the street fills postcodeOrStreet, the
            // same slots ofPersonalForm uses.
            id = R.id.personal_invoice_tiet_postcode;
            TextInputEditText nipOrPostcode = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (nipOrPostcode == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_street;
            TextInputEditText postcodeOrStreet = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (postcodeOrStreet == null) {
                break missingId;
            }
            id = R.id.personal_invoice_tiet_surename;
            TextInputEditText streetOrSurname = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (streetOrSurname == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_city;
            TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (cityLayout == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_first_name;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_house_number;
            TextInputLayout numberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (numberLayout == null) {
                break missingId;
            }
            // The locale's layout goes into houseLayout and the house number's into numberLayout,
            // the same pairing as ofPersonalForm, so streetNumberLayout later wraps the locale
            // input.
            id = R.id.personal_invoice_til_locale;
            TextInputLayout houseLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (houseLayout == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_postcode;
            TextInputLayout nipLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (nipLayout == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_street;
            TextInputLayout postcodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (postcodeLayout == null) {
                break missingId;
            }
            id = R.id.personal_invoice_til_surename;
            TextInputLayout streetLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (streetLayout == null) {
                break missingId;
            }
            // The slash TextView is required like the other children: without it the bind fails
            // with the missing-view error even when every input is present.
            id = R.id.personal_invoice_tv_slash;
            TextView slash = (TextView) ViewBindings.findChildViewById(view, id);
            if (slash == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The view itself becomes the root
            // through a cast, and the variant is 1.
            return new InvoiceFormBinding(
                    (ConstraintLayout) view,
                    city,
                    companyOrFirstName,
                    flatOrHouseNumber,
                    houseNumberOrLocale,
                    nipOrPostcode,
                    postcodeOrStreet,
                    streetOrSurname,
                    cityLayout,
                    nameLayout,
                    numberLayout,
                    houseLayout,
                    nipLayout,
                    postcodeLayout,
                    streetLayout,
                    1);
        }
        // This is reached only through a break. The error names the resource, for example "Missing
        // required view with ID: pl.fenteto.innompa.m2go:id/personal_invoice_tiet_city".
        int i = id;
        String name = view.getResources().getResourceName(i);
        // NullPointerException is unchecked, so callers are not forced to handle a layout that
        // lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Same lookup scheme as bindPersonalInvoice but for the company layout, with et ids for inputs
     * and il ids for layouts; the result is variant 0.
     */
    public static InvoiceFormBinding bindEditInvoiceData(View view) {
        int id;
        missingId: {
            id = R.id.edit_invoice_data_et_city;
            TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_company_name;
            TextInputEditText companyOrFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (companyOrFirstName == null) {
                break missingId;
            }
            // The flat number fills flatOrHouseNumber and the house number, next, fills
            // houseNumberOrLocale, so apartmentNumberInput and streetNumberInput end up as the
            // flat and house number inputs.
            id = R.id.edit_invoice_data_et_flat_number;
            TextInputEditText flatOrHouseNumber = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (flatOrHouseNumber == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_house_number;
            TextInputEditText houseNumberOrLocale = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (houseNumberOrLocale == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_nip;
            TextInputEditText nipOrPostcode = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (nipOrPostcode == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_postcode;
            TextInputEditText postcodeOrStreet = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (postcodeOrStreet == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_et_street;
            TextInputEditText streetOrSurname = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (streetOrSurname == null) {
                break missingId;
            }
            // The flat number layout goes to numberLayout and the house number layout to
            // houseLayout, matching ofCompanyForm.
            id = R.id.edit_invoice_data_il_city;
            TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (cityLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_company_name;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_flat_number;
            TextInputLayout numberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (numberLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_house_number;
            TextInputLayout houseLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (houseLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_nip;
            TextInputLayout nipLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (nipLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_postcode;
            TextInputLayout postcodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (postcodeLayout == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_il_street;
            TextInputLayout streetLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (streetLayout == null) {
                break missingId;
            }
            // The edit_invoice_data_tv TextView is only checked for presence, but its absence
            // still fails the bind.
            id = R.id.edit_invoice_data_tv;
            TextView slash = (TextView) ViewBindings.findChildViewById(view, id);
            if (slash == null) {
                break missingId;
            }

            // The view is cast to ConstraintLayout as the root, and the variant is 0.
            return new InvoiceFormBinding(
                    (ConstraintLayout) view,
                    city,
                    companyOrFirstName,
                    flatOrHouseNumber,
                    houseNumberOrLocale,
                    nipOrPostcode,
                    postcodeOrStreet,
                    streetOrSurname,
                    cityLayout,
                    nameLayout,
                    numberLayout,
                    houseLayout,
                    nipLayout,
                    postcodeLayout,
                    streetLayout,
                    0);
        }
        // Only breaks reach here. id still holds the edit_invoice_data id whose lookup returned
        // null, so the message names that view.
        int i = id;
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /** Binds the company invoice form (the included edit-invoice-data layout). */
    public static InvoiceFormBinding bindCompanyForm(View view) {
        // Gives the same result as bindInvoiceForm, since both only delegate, so either name works
        // for a company-form root.
        return bindEditInvoiceData(view);
    }

    /** Binds the company invoice form under the name the invoice data screen uses. */
    public static InvoiceFormBinding bindInvoiceForm(View view) {
        return bindEditInvoiceData(view);
    }

    /** Binds the personal (individual) invoice form. */
    public static InvoiceFormBinding bindPersonalForm(View view) {
        // Delegates to bindPersonalInvoice, which yields variant 1.
        return bindPersonalInvoice(view);
    }
}
