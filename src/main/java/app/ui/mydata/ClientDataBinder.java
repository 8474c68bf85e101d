/*
 * One-argument Kotlin callback bound to an EditInvoiceDataFragment. It switches that fragment's
 * invoice type and copies each non-null field of a client-data response into the form of that
 * type, then returns Unit.
 */
package app.ui.mydata;

import app.ui2.InvoiceFormBinding;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse;
import ui.binding2.TravelDiscountBinding;
import pl.fenteto.innompa.m2go.databinding.FragmentEditInvoiceDataBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Fills an invoice form from client data. A null response, or one without an identification
 * number, selects invoice type 1 and the personal form. Otherwise type 2 and the company
 * form are used.
 */
public final class ClientDataBinder extends Lambda implements Function1 {
    public final EditInvoiceDataFragment this$0;

    public ClientDataBinder(EditInvoiceDataFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument passes the cast; an object of any other type throws ClassCastException.
        ClientDataForInvoicesResponse.ClientDataForInvoiceResource clientData = (ClientDataForInvoicesResponse.ClientDataForInvoiceResource) o;
        // The check is null-safe: for null clientData the whole expression is null, so a missing
        // response also takes the personal branch.
        if ((clientData != null ? clientData.getIdentificationNumber() : null) == null) {
            this.this$0.selectInvoiceType(1, true);
            FragmentEditInvoiceDataBinding travelDiscountBindingPrimary = this.this$0.getBinding();
            // Throws NullPointerException when getBinding returns null.
            Intrinsics.checkNotNull(travelDiscountBindingPrimary);
            // The personal-form mapping follows the getters, not the names of the locals. Short
            // name goes to companyOrFirstName, name to streetOrSurname, post code to
            // nipOrPostcode, street to postcodeOrStreet, street number to flatOrHouseNumber, and
            // apartment number to houseNumberOrLocale.
            InvoiceFormBinding formBinding = InvoiceFormBinding.ofPersonalForm(travelDiscountBindingPrimary.personalInvoiceForm);
            // clientData may be null in this branch, so every field repeats the check. A null
            // value leaves that field's current text unchanged.
            if (clientData != null) {
                String postCode = clientData.getShortName();
                if (postCode != null) {
                    formBinding.companyOrFirstName.setText(postCode);
                }
            }
            if (clientData != null) {
                String nameOrSurname = clientData.getName();
                if (nameOrSurname != null) {
                    formBinding.streetOrSurname.setText(nameOrSurname);
                }
            }
            if (clientData != null) {
                String identnum = clientData.getPostCode();
                if (identnum != null) {
                    formBinding.nipOrPostcode.setText(identnum);
                }
            }
            if (clientData != null) {
                String city = clientData.getTown();
                if (city != null) {
                    formBinding.city.setText(city);
                }
            }
            if (clientData != null) {
                String postcode = clientData.getStreet();
                if (postcode != null) {
                    formBinding.postcodeOrStreet.setText(postcode);
                }
            }
            if (clientData != null) {
                String field7 = clientData.getStreetNumber();
                if (field7 != null) {
                    formBinding.flatOrHouseNumber.setText(field7);
                }
            }
            if (clientData != null) {
                String field4 = clientData.getApartmentNumber();
                if (field4 != null) {
                    formBinding.houseNumberOrLocale.setText(field4);
                }
            }
        } else {
            // In this branch the identification number is non-null, so clientData is too, and the
            // reads below need no null checks.
            this.this$0.selectInvoiceType(2, true);
            FragmentEditInvoiceDataBinding travelDiscountBindingSecondary = this.this$0.getBinding();
            Intrinsics.checkNotNull(travelDiscountBindingSecondary);
            // The company-form mapping differs. Name goes to companyOrFirstName, identification
            // number to nipOrPostcode, post code to postcodeOrStreet, and street to
            // streetOrSurname. Street number goes to houseNumberOrLocale and apartment number to
            // flatOrHouseNumber, the reverse of the personal form.
            InvoiceFormBinding invoiceFormBinding = InvoiceFormBinding.ofCompanyForm(travelDiscountBindingSecondary.companyInvoiceForm);
            String identnum = clientData.getName();
            if (identnum != null) {
                invoiceFormBinding.companyOrFirstName.setText(identnum);
            }
            String name = clientData.getIdentificationNumber();
            if (name != null) {
                invoiceFormBinding.nipOrPostcode.setText(name);
            }
            String name2 = clientData.getPostCode();
            if (name2 != null) {
                invoiceFormBinding.postcodeOrStreet.setText(name2);
            }
            String mailId = clientData.getTown();
            if (mailId != null) {
                invoiceFormBinding.city.setText(mailId);
            }
            String idIssuingCountryIsoCountryCode = clientData.getStreet();
            if (idIssuingCountryIsoCountryCode != null) {
                invoiceFormBinding.streetOrSurname.setText(idIssuingCountryIsoCountryCode);
            }
            String idIssuingCountryIsoID = clientData.getStreetNumber();
            if (idIssuingCountryIsoID != null) {
                invoiceFormBinding.houseNumberOrLocale.setText(idIssuingCountryIsoID);
            }
            String idNumber = clientData.getApartmentNumber();
            if (idNumber != null) {
                invoiceFormBinding.flatOrHouseNumber.setText(idNumber);
            }
        }
        return Unit.INSTANCE;
    }
}
