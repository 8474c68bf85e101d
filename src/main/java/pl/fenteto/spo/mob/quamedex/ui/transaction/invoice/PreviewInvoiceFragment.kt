package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice

import android.util.Base64
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import bindings.RootBinding
import consent.preview.PdfDocumentView as PDFView
import invoice.tasks.PreviewInvoiceFragmentBase as BasePreviewInvoiceFragment
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse
import androidx.viewbinding.ViewBindings

/**
 * PreviewInvoiceFragment
 *
 * This fragment is responsible for displaying a preview of an invoice in PDF format.
 * It utilizes a view model to access and present the invoice data and configures the
 * user interface accordingly.
 *
 * @property binding The view binding for the fragment's layout.
 * @see BasePreviewInvoiceFragment
 * @see InvoiceViewModel
 * @see InvoiceActivity
 * @see PDFView
 */
class PreviewInvoiceFragment : BasePreviewInvoiceFragment() {

    /**
     * Nullable because it is cleared in onDestroyView. Any `binding!!` after that point throws.
     */
    internal var binding: RootBinding? = null
    /**
     * Shared with CheckInvoiceFragment through the activity scope, so the PDF loaded there is
     * available here.
     */
    private val viewModel: InvoiceViewModel by activityViewModels()

    /**
     * Called when the fragment becomes visible to the user.
     *
     * It only calls the superclass's implementation.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Binds the content view for the fragment.
     *
     * This function inflates the fragment layout, sets up the toolbar
     * title and theme and stores the binding object for further use within the fragment.
     *
     * @return The root view of the binding.
     */
    override fun bindContentView2(): View {
        val view = layoutInflater.inflate(R.layout.fragment_preview_invoice, null, false)
        val pdfView = ViewBindings.findChildViewById(view, R.id.preview_invoice_pdfv) as PDFView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.preview_invoice_pdfv)
            )
        // Toolbar title and theme are set during binding, so the host must be InvoiceActivity.
        binding = RootBinding(7, view as ConstraintLayout, pdfView)
        (activity as InvoiceActivity).setToolbarTitle(getString(R.string.invoice))
        (requireActivity() as InvoiceActivity).applyToolbarTheme(false)
        return binding!!.root
    }

    /**
     * Initializes the views for the fragment.
     *
     * This function logs the screen view and retrieves the invoice document
     * from the view model's state. It decodes the Base64-encoded invoice document and
     * loads it into the PDFView for display.
     */
    override fun initViews() {
        viewModel.logScreenView("PreviewInvoiceFragment screen")
        // Reads the current value once and does not observe it. A null value shows nothing. A
        // non-null value of any type other than PdfDownloadResponse throws ClassCastException.
        val response = viewModel.invoiceState.value?.content?.data as PdfDownloadResponse?
        if (response != null) {
            // The same decoded bytes are handed to the activity once PDFView finishes loading.
            val decodedBytes = Base64.decode(response.pdfDownloadOut?.invoiceDocument, Base64.DEFAULT)
            (binding!!.content as PDFView).fromBytes(decodedBytes)
                .defaultPage(INITIAL_FLAG)
                .onLoad { (requireActivity() as InvoiceActivity).onInvoiceLoaded(decodedBytes) }
                .load()
        }
    }

    /**
     * Called when the view hierarchy associated with the fragment is being removed.
     *
     * It ensures that the binding is set to null to prevent memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * Used as the default page index; 0 opens the first page.
         */
        const val INITIAL_FLAG = 0
    }
}
