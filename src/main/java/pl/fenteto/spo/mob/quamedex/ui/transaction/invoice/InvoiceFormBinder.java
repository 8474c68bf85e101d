/*
 * A one-argument Kotlin function that takes a UserBilling, or null, and fills one of two
 * InvoiceFormBinding forms on GenerateInvoiceFragment. A non-empty companyNip chooses the company
 * form; otherwise the individual form is filled. Each non-empty value clears that field's error
 * and sets its text, and empty values leave the field as it was. The invoice type radio is then
 * chosen separately, from isPersonal alone.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import android.widget.RadioGroup;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui2.InvoiceFormBinding;
import pl.fenteto.innompa.m2go.R;

import kotlin.jvm.internal.Lambda;

import billing.UserBilling;

/**
 * Fills the invoice form with the user's saved billing data and selects the matching invoice type.
 */
public final class InvoiceFormBinder
        extends Lambda
        implements Function1 {

    /**
     * The fragment's binding must already hold both forms and the radio group when invoke runs.
     */
    public final GenerateInvoiceFragment fragment;

    public InvoiceFormBinder(GenerateInvoiceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        UserBilling event = (UserBilling) o;
        GenerateInvoiceFragment fragment = this.fragment;
        int i = GenerateInvoiceFragment.defaultFlag;
        // With a null event no field is touched, and the radio falls through to the company
        // option.
        if (event != null) {
            // Each billing field is read with length(), so every field used on a branch is
            // expected to be non-null.
            if (event.companyNip.length() > 0) {
                InvoiceFormBinding invoiceFormBinding = (InvoiceFormBinding) fragment.binding.companyForm;
                String str = event.companyName;
                // An empty value becomes null so the next check skips it; for example, an empty
                // companyName leaves whatever nameInput already holds.
                if (str.length() <= 0) {
                    str = null;
                }
                if (str != null) {
                    // The error is cleared before the text is set, so a message from earlier
                    // validation does not stay on a prefilled field.
                    invoiceFormBinding.nameLayout.setError(null);
                    invoiceFormBinding.nameInput.setText(str);
                }
                String str2 = event.companyNip;
                if (str2.length() <= 0) {
                    str2 = null;
                }
                if (str2 != null) {
                    invoiceFormBinding.nipLayout.setError(null);
                    invoiceFormBinding.nipInput.setText(str2);
                }
                String str3 = event.companyPostcode;
                if (str3.length() <= 0) {
                    str3 = null;
                }
                if (str3 != null) {
                    invoiceFormBinding.postcodeLayout.setError(null);
                    invoiceFormBinding.postcodeInput.setText(str3);
                }
                String str4 = event.companyCity;
                if (str4.length() <= 0) {
                    str4 = null;
                }
                if (str4 != null) {
                    invoiceFormBinding.cityLayout.setError(null);
                    invoiceFormBinding.cityInput.setText(str4);
                }
                String str5 = event.companyStreet;
                if (str5.length() <= 0) {
                    str5 = null;
                }
                if (str5 != null) {
                    invoiceFormBinding.streetLayout.setError(null);
                    invoiceFormBinding.streetInput.setText(str5);
                }
                String str6 = event.companyStreetNumber;
                if (str6.length() <= 0) {
                    str6 = null;
                }
                if (str6 != null) {
                    invoiceFormBinding.streetNumberLayout.setError(null);
                    invoiceFormBinding.streetNumberInput.setText(str6);
                }
                String str7 = event.companyApartmentNumber;
                if (str7.length() <= 0) {
                    str7 = null;
                }
                if (str7 != null) {
                    invoiceFormBinding.apartmentNumberLayout.setError(null);
                    invoiceFormBinding.apartmentNumberInput.setText(str7);
                }
            } else {
                // Reached when companyNip is empty; this form is filled even if isPersonal is
                // false.
                InvoiceFormBinding invoiceFormBinding2 = (InvoiceFormBinding) fragment.binding.individualForm;
                String str8 = event.personalFirstName;
                if (str8.length() <= 0) {
                    str8 = null;
                }
                if (str8 != null) {
                    invoiceFormBinding2.nameLayout.setError(null);
                    invoiceFormBinding2.nameInput.setText(str8);
                }
                String str9 = event.personalLastName;
                if (str9.length() <= 0) {
                    str9 = null;
                }
                if (str9 != null) {
                    invoiceFormBinding2.streetLayout.setError(null);
                    invoiceFormBinding2.streetInput.setText(str9);
                }
                String str10 = event.personalPostcode;
                if (str10.length() <= 0) {
                    str10 = null;
                }
                if (str10 != null) {
                    invoiceFormBinding2.nipLayout.setError(null);
                    invoiceFormBinding2.nipInput.setText(str10);
                }
                String str11 = event.personalCity;
                if (str11.length() <= 0) {
                    str11 = null;
                }
                if (str11 != null) {
                    invoiceFormBinding2.cityLayout.setError(null);
                    invoiceFormBinding2.cityInput.setText(str11);
                }
                String str12 = event.personalStreet;
                if (str12.length() <= 0) {
                    str12 = null;
                }
                if (str12 != null) {
                    invoiceFormBinding2.postcodeLayout.setError(null);
                    invoiceFormBinding2.postcodeInput.setText(str12);
                }
                String str13 = event.personalStreetNumber;
                if (str13.length() <= 0) {
                    str13 = null;
                }
                if (str13 != null) {
                    invoiceFormBinding2.apartmentNumberLayout.setError(null);
                    invoiceFormBinding2.apartmentNumberInput.setText(str13);
                }
                String str14 = event.personalApartmentNumber;
                if (str14.length() <= 0) {
                    str14 = null;
                }
                if (str14 != null) {
                    invoiceFormBinding2.streetNumberLayout.setError(null);
                    invoiceFormBinding2.streetNumberInput.setText(str14);
                }
            }
        }
        // True only for a non-null event with isPersonal set; null and non-personal both select
        // the company option.
        boolean z = (event == null || !event.isPersonal) ? false : true;
        RadioGroup radioGroup = (RadioGroup) fragment.binding.invoiceTypeGroup;
        if (z) {
            radioGroup.check(R.id.invoice_rb_individual);
        } else {
            radioGroup.check(R.id.invoice_rb_company);
        }
        return Unit.INSTANCE;
    }

}
