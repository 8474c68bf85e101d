package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice

import androidx.lifecycle.viewModelScope
import app.model2.ActionMessage
import app.model2.ConsumableValue
import consent.preview.PdfDocumentView
import billing.UserBilling
import invoice.tasks.DownloadPdfTask
import invoice.tasks.GenerateInvoiceTask
import invoice.tasks.PersonalInvoiceJob
import invoice.tasks.UserBillingDataJob
import invoice.tasks.InvoiceExistCoroutine
import kotlinx.coroutines.launch

/*
 * The names the invoice screens read on InvoiceViewModel and its events.
 */

/** What the event carries. */
val <T> ConsumableValue<T>.content: T get() = value

/** The outcome the message reports. */
val <T : Enum<T>> ActionMessage<T>.status: T get() = action

/**
 * Looks up the invoice issued for transaction transactionId and its PDF; invoiceState then
 * carries SUCCESS with the PDF, NOT_FOUND when there is none yet, or ERROR.
 */
fun InvoiceViewModel.loadInvoiceByTransactionId(transactionId: Int) {
    viewModelScope.launch { InvoiceExistCoroutine(transactionId) }
}

/** Downloads the PDF of invoice invoiceNumber; invoiceState then carries SUCCESS or ERROR. */
fun InvoiceViewModel.loadInvoiceByNumber(invoiceNumber: String) {
    viewModelScope.launch { DownloadPdfTask(this@loadInvoiceByNumber, invoiceNumber)() }
}

/** Logs that the screen screenName is shown. */
fun InvoiceViewModel.logScreenView(screenName: String) = logScreen(screenName)

/**
 * A PDF to show in a PdfDocumentView: defaultPage is the page to open at (the view shows every page
 * from the first), onLoad runs once the pages are on screen, load renders it.
 */
class PdfLoadRequest(private val view: PdfDocumentView, private val bytes: ByteArray) {
    private var page = 0
    private var onLoaded: (() -> Unit)? = null

    fun defaultPage(page: Int): PdfLoadRequest = apply { this.page = page }

    fun onLoad(action: () -> Unit): PdfLoadRequest = apply { onLoaded = action }

    /** Renders the document; one that can't be read leaves the view empty and onLoad not run. */
    fun load() {
        try {
            view.load(bytes) { onLoaded?.invoke() }
            if (page > 0) {
                // The view stacks the rendered pages in one column; scroll to the top of the page.
                view.post {
                    val pages = view.getChildAt(0) as? android.view.ViewGroup
                    pages?.getChildAt(page)?.let { view.scrollTo(0, it.top) }
                }
            }
        } catch (e: java.io.IOException) {
            android.util.Log.e("PdfLoadRequest", "PDF can't be read", e)
        }
    }
}

/** Starts showing the PDF document in bytes. */
fun PdfDocumentView.fromBytes(bytes: ByteArray): PdfLoadRequest = PdfLoadRequest(this, bytes)

/**
 * Asks for a company invoice for transactionIds (buyer name, NIP and address as typed); the
 * outcome arrives in invoiceState (SUCCESS with the PDF, INVOICE_NOT_AVAILABLE or ERROR).
 */
fun InvoiceViewModel.createCompanyInvoice(
    name: String,
    nip: String,
    postCode: String,
    city: String,
    street: String,
    houseNumber: String,
    flatNumber: String,
    transactionIds: IntArray?,
) {
    val ids = transactionIds?.toList().orEmpty()
    viewModelScope.launch {
        GenerateInvoiceTask(this@createCompanyInvoice, ids, name, nip, city, street, houseNumber, flatNumber, postCode)()
    }
}

/**
 * Asks for a personal invoice for transactionIds (first name, surname and address as typed); the
 * outcome arrives in invoiceState.
 */
fun InvoiceViewModel.createPersonalInvoice(
    firstName: String,
    surname: String,
    postCode: String,
    city: String,
    street: String,
    houseNumber: String,
    flatNumber: String,
    transactionIds: IntArray?,
) {
    val ids = transactionIds?.toList().orEmpty()
    viewModelScope.launch {
        PersonalInvoiceJob(
            this@createPersonalInvoice, ids, city, postCode, street, houseNumber,
            flatNumber.ifEmpty { null }, firstName, surname,
        )()
    }
}

/** Publishes the user's billing data (stored, else fetched) in sharingState to prefill the form. */
fun InvoiceViewModel.getLastUserData() {
    viewModelScope.launch { UserBillingDataJob(this@getLastUserData)() }
}

/** The company form fields of stored billing data, by the names the invoice form fills. */
val UserBilling.keys: Set<String>
    get() = setOf("name", "nip", "postcode", "address_city", "address_street", "address_nr_house", "address_nr_flat")

/** The company form field key of the billing data, or null for an unknown key. */
operator fun UserBilling.get(key: String): String? = when (key) {
    "name" -> companyName
    "nip" -> companyNip
    "postcode" -> companyPostcode
    "address_city" -> companyCity
    "address_street" -> companyStreet
    "address_nr_house" -> companyStreetNumber
    "address_nr_flat" -> companyApartmentNumber
    else -> null
}

/** The value as it goes into a form field: without surrounding blanks. */
fun String.idealText(): String = trim()
