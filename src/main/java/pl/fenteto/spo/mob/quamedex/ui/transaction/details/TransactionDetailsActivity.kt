/*
 * Shows one sale transaction whose id arrives as an intent extra. initViews inflates the binding,
 * and loadData reads the id and asks the view model for the fetch. setupListeners sends each state
 * event to showTransaction, showCompany or showError. Every show method works through the binding
 * and does nothing while it is null: before initViews and after onDestroy. Rows whose value is
 * missing or blank stay hidden, so the screen never shows empty labels.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details

import android.view.View
import androidx.activity.viewModels
import app.model2.ConsumableValue
import app.support.observeEvent
import app.transaction.details.TransactionDetailsActivityBase
import app.transactions3.TransactionInfo
import databinding.ActivityTransactionDetailsBinding
import pl.fenteto.innompa.m2go.R
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale

/**
 * Details of one sale transaction, given by its id in [EXTRA_TRANSACTION_ID]: date, amount,
 * status and carrier type as the dictionaries name them, the reference and the carrier company.
 */
class TransactionDetailsActivity : TransactionDetailsActivityBase() {

    val viewModel by viewModels<TransactionDetailsViewModel>()
    /**
     * Held as nullable so it can be dropped in onDestroy; events that arrive later then change
     * nothing.
     */
    private var binding: ActivityTransactionDetailsBinding? = null

    override fun initViews() {
        val inflated = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
    }

    override fun setupListeners() {
        viewModel.state.observeEvent(this) { event: ConsumableValue<app.model2.ActionMessage<*>> ->
            val message = event.value ?: return@observeEvent
            // Any action besides the two success ones, such as FetchState.FETCH_ERROR, falls to
            // the error view.
            when (message.action) {
                // A FETCH_SUCCESS whose data is not a TransactionInfo reaches showTransaction as
                // null and so shows the error view.
                TransactionDetailsViewModel.Action.FETCH_SUCCESS -> showTransaction(message.data as? TransactionInfo)
                TransactionDetailsViewModel.Action.FETCH_COMPANY_SUCCESS -> showCompany(message.data as? String)
                else -> showError()
            }
        }
    }

    override fun loadData() {
        // The -1 default marks a missing extra; any negative id is rejected before a fetch starts,
        // while 0 is still fetched.
        val transactionId = intent.getIntExtra(EXTRA_TRANSACTION_ID, -1)
        if (transactionId < 0) {
            viewModel.logError("TransactionDetailsActivity: no transaction id")
            showError()
            return
        }
        viewModel.logScreen("TransactionDetailsActivity screen")
        viewModel.fetchTransaction(transactionId)
    }

    private fun showTransaction(info: TransactionInfo?) {
        val views = binding ?: return
        val transaction = info?.transaction
        if (transaction == null) {
            showError()
            return
        }
        views.transactionDetailsPb.visibility = View.GONE
        views.transactionDetailsTvError.visibility = View.GONE
        views.transactionDetailsLlContent.visibility = View.VISIBLE
        // A null saleTransactionId gives the title an empty id rather than hiding it.
        views.transactionDetailsTvTitle.text =
            getString(R.string.transaction_details_title, transaction.saleTransactionId?.toString() ?: "")
        setRow(views.transactionDetailsTvDate, R.string.transaction_details_date, formatDate(transaction.saleDate))
        // A null amount skips formatting and hides the row.
        setRow(views.transactionDetailsTvAmount, R.string.transaction_details_amount, transaction.amount?.let { formatAmount(it) })
        setRow(views.transactionDetailsTvStatus, R.string.transaction_details_status, info.status)
        setRow(views.transactionDetailsTvCardType, R.string.transaction_details_card_type, info.carrierType)
        setRow(views.transactionDetailsTvReference, R.string.transaction_details_reference, transaction.saleReference)
    }

    private fun showCompany(shortName: String?) {
        val views = binding ?: return
        // Touches only the company row; the progress, error and content visibility set by the
        // other events stays as it was.
        setRow(views.transactionDetailsTvCompany, R.string.transaction_details_company, shortName)
    }

    private fun showError() {
        val views = binding ?: return
        views.transactionDetailsPb.visibility = View.GONE
        views.transactionDetailsLlContent.visibility = View.GONE
        views.transactionDetailsTvError.visibility = View.VISIBLE
    }

    /** A row without a value is hidden. */
    private fun setRow(view: android.widget.TextView, format: Int, value: String?) {
        // Blank text such as "  " counts as missing, the same as null.
        if (value.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = getString(format, value)
            view.visibility = View.VISIBLE
        }
    }

    /** An ISO date-time shown as day, month, year and time; any other text as it came. */
    private fun formatDate(date: String?): String? = date?.let {
        try {
            // Text without a zone offset fails to parse and is shown unchanged; a parsed time
            // keeps the offset it carries and is not converted to the device zone.
            OffsetDateTime.parse(it).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
        } catch (e: Exception) {
            it
        }
    }

    /** Amounts come in grosze. */
    private fun formatAmount(amount: Int): String {
        val format = NumberFormat.getCurrencyInstance(Locale("pl", "PL"))
        format.currency = Currency.getInstance("PLN")
        // Dividing by 100.0 keeps the fraction: 465 gives 4.65, where integer division would give
        // 4.
        return format.format(amount / 100.0)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * The key's text differs from the constant's name, so senders must use this constant
         * rather than a literal.
         */
        const val EXTRA_TRANSACTION_ID = "ARG_TRANSACTION_ID"
    }
}
