package app.ui.mydata

import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel

/*
 * The invoice form's flags on its view model, under the names the form's watchers read and write
 * them by.
 */

/** The user has changed something in the form (latched: once true it stays true). */
var EditInvoiceDataFragmentViewModel.isEditable: Boolean
    get() = invoiceDataChanged
    set(value) {
        invoiceDataChanged = value
    }

var EditInvoiceDataFragmentViewModel.isCityValid: Boolean
    get() = cityValid
    set(value) {
        cityValid = value
    }

var EditInvoiceDataFragmentViewModel.isStreetValid: Boolean
    get() = streetValid
    set(value) {
        streetValid = value
    }

var EditInvoiceDataFragmentViewModel.isEmailValid: Boolean
    get() = emailValid
    set(value) {
        emailValid = value
    }

var EditInvoiceDataFragmentViewModel.isCountryValid: Boolean
    get() = countryValid
    set(value) {
        countryValid = value
    }

var EditInvoiceDataFragmentViewModel.isPostCodeValid: Boolean
    get() = postalCodeValid
    set(value) {
        postalCodeValid = value
    }

/** The tax identification number (NIP) is valid. */
var EditInvoiceDataFragmentViewModel.isNipValid: Boolean
    get() = taxIdValid
    set(value) {
        taxIdValid = value
    }

/*
 * The names the company form's save check reads, each on the flag its field's watcher writes: the
 * company name (isStreetValid), the NIP (isCityValid), the post code (isPostCodeValid), the city
 * (isCountryValid) and the house number (isEmailValid).
 */
var EditInvoiceDataFragmentViewModel.isNameValid: Boolean
    get() = streetValid
    set(value) {
        streetValid = value
    }

var EditInvoiceDataFragmentViewModel.isPeselValid: Boolean
    get() = cityValid
    set(value) {
        cityValid = value
    }

var EditInvoiceDataFragmentViewModel.isSurnameValid: Boolean
    get() = postalCodeValid
    set(value) {
        postalCodeValid = value
    }

var EditInvoiceDataFragmentViewModel.isCompanyCityValid: Boolean
    get() = countryValid
    set(value) {
        countryValid = value
    }

var EditInvoiceDataFragmentViewModel.isCompanyHouseNumberValid: Boolean
    get() = emailValid
    set(value) {
        emailValid = value
    }

/**
 * The application the view model was made with (its public application field, which hides the
 * inherited getApplication from Kotlin callers).
 */
@Suppress("UNCHECKED_CAST")
fun <T : android.app.Application> EditInvoiceDataFragmentViewModel.getApplication(): T = application as T
