package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import bindings.CompositeBinding
import bindings.RootBinding
import com.airbnb.lottie.LottieAnimationView
import invoice.tasks.CheckInvoiceFragmentBase as BaseCheckInvoiceFragment
import pl.fenteto.innompa.m2go.R
import androidx.viewbinding.ViewBindings

/**
 * CheckInvoiceFragment
 *
 * This fragment is responsible for checking the status of an invoice using the provided transaction IDs
 * or invoice number.
 * It utilizes a view model to observe changes in the invoice state and updates the UI accordingly.
 * Depending on the state, it switches to the PreviewInvoiceFragment or the GenerateInvoiceFragment.
 *
 * @property binding The binding object for the fragment's views.
 * @see BaseCheckInvoiceFragment
 * @see InvoiceViewModel
 * @see PreviewInvoiceFragment
 * @see InvoiceActivity
 */
class CheckInvoiceFragment : BaseCheckInvoiceFragment() {

    /**
     * Nullable because it is cleared in onDestroyView. Any `binding!!` after that point throws.
     */
    internal var binding: RootBinding? = null
    /**
     * Scoped to the activity, so PreviewInvoiceFragment reads the same invoiceState that this
     * fragment loads.
     */
    private val viewModel: InvoiceViewModel by activityViewModels()

    private var transactionIds: ArrayList<Int>? = null

    /**
     * Binds the content view for the fragment.
     *
     * This function inflates the fragment layout, initializes the view binding,
     * retrieves transaction IDs from the fragment arguments, and returns the root view of the binding.
     *
     * @return The root view of the binding.
     */
    override fun bindContentView2(): View {
        val view = layoutInflater.inflate(R.layout.fragment_check_invoice, null, false)
        val invoiceStatusView = ViewBindings.findChildViewById<View>(view, R.id.check_invoice_vl)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.check_invoice_vl)
            )
        binding = RootBinding(6, view as ConstraintLayout, CompositeBinding.bind(invoiceStatusView))
        // Null when the argument is absent. Only the first element is ever used.
        transactionIds = arguments?.getIntegerArrayList("transactionIdsKey")
        return binding!!.root
    }

    /**
     * Initializes the views and observes changes in the invoice state.
     *
     * This function sets up the initial views for the fragment and observes changes in the
     * invoice state using the view model. It updates the UI based on the state, which may
     * include hiding a loading animation and displaying error messages for different scenarios
     * such as download errors or expired invoices.
     */
    override fun initViews() {
        // An invoice number takes priority: when it is present, transaction IDs are ignored.
        val invoiceNumberToShow = arguments?.getString("invoiceNumberToShowKey")

        if (invoiceNumberToShow != null) {
            viewModel.loadInvoiceByNumber(invoiceNumberToShow)
        } else if (transactionIds?.firstOrNull() == null) {
            (binding!!.content as CompositeBinding).apply {
                (secondary as LottieAnimationView).visibility = View.GONE
                (tertiary as TextView).text = getString(R.string.invoice_error_no_transaction_id)
            }
        }

        viewModel.invoiceState.observe(viewLifecycleOwner) { state ->
            when (state.content.status.ordinal) {
                0 -> {
                    (binding!!.content as CompositeBinding).apply {
                        (secondary as LottieAnimationView).visibility = View.GONE
                        Log.e("CheckInvoiceFragment", state.content.data.toString())
                        (tertiary as TextView).text = getString(R.string.invoice_error_download)
                    }
                }

                1 -> {
                    // A success status without data is shown as a download error rather than
                    // opening the preview.
                    if (state.content.data == null) {
                        (binding!!.content as CompositeBinding).apply {
                            (secondary as LottieAnimationView).visibility = View.GONE
                            (tertiary as TextView).text = getString(R.string.invoice_error_download)
                        }
                    } else {
                        (activity as InvoiceActivity).showFragment("PreviewInvoiceFragment")
                    }
                }

                2 -> {
                    (activity as InvoiceActivity).showFragment("GenerateInvoiceFragment")
                }

                3 -> {
                    (binding!!.content as CompositeBinding).apply {
                        (secondary as LottieAnimationView).visibility = View.GONE
                        Log.e("CheckInvoiceFragment", state.content.data.toString())
                        (tertiary as TextView).text = getString(R.string.invoice_date_expired)
                    }
                }
            }
        }

        // Runs after the observer is registered. It is skipped when an invoice number was given,
        // because that load was already started above.
        transactionIds?.firstOrNull()?.let {
            if (invoiceNumberToShow == null) {
                viewModel.loadInvoiceByTransactionId(it)
            }
        }
    }

    /**
     * Called when the view hierarchy associated with the fragment is being removed.
     *
     * It sets the `binding` property to null to avoid memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class still sees the views while it tears down.
        binding = null
    }
}
