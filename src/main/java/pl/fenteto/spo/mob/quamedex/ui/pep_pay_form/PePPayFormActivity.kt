/*
 * Hosts a secure payment or card-tokenization web form and turns the view model's payment states
 * into activity result codes and on-screen outcomes. setupListeners subscribes to resultLiveData
 * first, then reads the intent extras and starts one of three flows: product fetch then buy,
 * partner fetch by id, or a tokenize-only user load. On contract success the form URL is posted
 * into the web view, and each page request is passed back to the view model through onRequest.
 * Outcomes go through showResult or showCymeRen, whose sheet finishes the activity when hidden.
 * Back navigation either leaves at once or asks for confirmation and triggers a final status
 * check.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form

import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import androidx.activity.viewModels
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTaskAdapter
import sale.model.ClockSource
import pep.payform.coroutines.PaymentResult
import pep.payform.coroutines.SecureFormActivityBase
import pep.payform.coroutines.SecureFormWebListener
import pl.fenteto.innompa.m2go.R
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.support.observeEvent
import app.transactions2.BuyParams
import app.ui.binding2.ActivityPepPayFormBinding

class PePPayFormActivity : SecureFormActivityBase(), SecureFormWebListener {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes while the
     * activity lives.
     */
    private val viewModel: PePPayFormViewModel by viewModels()
    private lateinit var binding: ActivityPepPayFormBinding
    /**
     * Built once in initViews and reused by every confirmed back press; its listeners are
     * reassigned on each show.
     */
    private var bottomDialog: BottomDialogFragment? = null
    /**
     * Set from the TOKENIZE extra in setupListeners; when true, back press leaves without
     * confirmation.
     */
    private var isTokenize = false
    private var pendingAction: (() -> Unit)? = null
    /**
     * Read from BuyParams; selects wallet top-up texts for payment success and failure.
     */
    private var isWalletCharge = false

    override fun initViews() {
        binding = ActivityPepPayFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Confirmation sheet for cancelling a started payment; its OK action runs the status check
        // in onBackPressed.
        bottomDialog = BottomDialogFragment.newCustomInstance(
                mode = BottomDialogFragment.Mode.OK_CANCEL,
                title = getString(R.string.pep_pay_from_cancel_title),
                message = getString(R.string.pep_pay_from_cancel_description),
                okText = getString(R.string.yes_text),
                cancelText = getString(R.string.common_no),
                icon = BottomDialogFragment.Style.IMPORTANT
        )
    }

    override fun loadData() {
        // Registers this activity as the page-change listener, so onRequest receives the form's
        // requests.
        binding.pepPayForm.setPageChanged(this)
        binding.pepPayIvBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setupListeners() {
        // The loading view stays up until a contract result arrives.
        binding.loadingView.root.visibility = View.VISIBLE
        viewModel.resultLiveData.observeEvent(this) {
            when (it.content.action) {
                PePPayFormViewModel.PaymentState.CONTRACT_SUCCESS -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.pepPayForm.visibility = View.VISIBLE
                    // CONTRACT_SUCCESS carries a pair of form URL and POST body; the body string
                    // is sent as UTF-8 bytes.
                    val data = it.content.data as Pair<String, String>
                    binding.pepPayForm.postUrl(data.first, data.second.toByteArray())
                }
                PePPayFormViewModel.PaymentState.CONTRACT_FAILED -> {
                    // Result codes used here: 0 success, 1 payment or tokenize failure, 2
                    // registration or pending failure, 3 security error, 5 cancel or error;
                    // CONTRACT_EXCEPTION and CONTRACT_HASH_ERROR set none.
                    setResult(2)
                    showResult(R.string.pep_pay_error_registration, null) {}
                }
                PePPayFormViewModel.PaymentState.CONTRACT_EXCEPTION -> {
                    showResult(R.string.pep_pay_error_registration, null) {}
                }
                PePPayFormViewModel.PaymentState.CONTRACT_HASH_ERROR -> {
                    showResult(R.string.pep_pay_error_wrong_hash, null) {}
                }
                // These three states share one branch; their data, when it is a PaymentResult,
                // adds server error details in showResult.
                PePPayFormViewModel.PaymentState.PAYMENT_FAILED,
                PePPayFormViewModel.PaymentState.PAYMENT_EXCEPTION,
                PePPayFormViewModel.PaymentState.STATUS_ERROR -> {
                    setResult(1)
                    if (isWalletCharge) {
                        showResult(R.string.sale_ewallet_top_up_error, it.content.data) {}
                    } else {
                        showResult(R.string.pep_pay_error_secure_form, it.content.data) {}
                    }
                }
                PePPayFormViewModel.PaymentState.PAYMENT_SUCCESS -> {
                    setResult(0)
                    val details = if (isWalletCharge) getString(R.string.wallet_wait_few_seconds) else getString(R.string.sale_ticket_success)
                    showCymeRen(details, { finish() }, success = true)
                }
                // No result is set, so the screen waits on the pending text until a later state
                // decides the outcome.
                PePPayFormViewModel.PaymentState.PAYMENT_PENDING -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.loadingView.loadingProcessingPb.visibility = View.VISIBLE
                    binding.loadingView.loadingProcessingTvDescription.visibility = View.VISIBLE
                    binding.loadingView.loadingProcessingTvDescription.text = getText(R.string.pep_pay_status_pending)
                }
                PePPayFormViewModel.PaymentState.PAYMENT_PENDING_ERROR -> {
                    setResult(2)
                    showResult(R.string.pep_pay_status_pending_error, null) {}
                }
                PePPayFormViewModel.PaymentState.TOKENIZE_REGISTER -> {
                    showLoadingState()
                }
                PePPayFormViewModel.PaymentState.TOKENIZE_SUCCESS -> {
                    setResult(0)
                    val details = getString(R.string.cards_tokenize_success)
                    showCymeRen(details, { finish() }, success = true)
                }
                PePPayFormViewModel.PaymentState.TOKENIZE_FAILED -> {
                    setResult(1)
                    showResult(R.string.pep_tokenize_error, null) {}
                }
                PePPayFormViewModel.PaymentState.SECURITY_ERROR -> {
                    setResult(3)
                    showResult(R.string.sale_secure_form_prepare, null) { finish() }
                }
                // Both error states finish at once with code 5 and show no message.
                PePPayFormViewModel.PaymentState.ERROR,
                PePPayFormViewModel.PaymentState.ERROR_FINISH -> {
                    setResult(5)
                    finish()
                }
                else -> {
                }
            }
        }
        // Flow choice: a ClockSource product wins; otherwise a nonzero AMOUNT_KEY starts the
        // partner fetch, so product null and AMOUNT_KEY 42 calls fetchPartner(42, ...); with
        // neither, the user load runs with tokenize forced to true.
        isTokenize = intent.getBooleanExtra("TOKENIZE", false)
        val product = intent.getParcelableExtra<Parcelable>("PRODUCT_KEY") as? ClockSource
        val buyId = intent.getIntExtra("AMOUNT_KEY", 0)
        val buyParams = intent.getParcelableExtra<Parcelable>("PARAMS") as? BuyParams
        isWalletCharge = buyParams?.isWalletCharge ?: false
        if (product != null) {
            // loadUserAndBuy runs only in fetchProduct's callback, after the product has been
            // fetched.
            viewModel.fetchProduct(product) {
                viewModel.loadUserAndBuy(product, buyParams, isTokenize)
            }
        } else if (buyId != 0) {
            viewModel.fetchPartner(buyId, getString(R.string.pep_pay_no_product_description), isTokenize)
        } else {
            viewModel.loadUserAndBuy(null, null, true)
        }
    }

    /**
     * Hides the web form and shows the spinner without text, used while tokenizing or after a
     * confirmed back press.
     */
    private fun showLoadingState() {
        with(binding) {
            pepPayForm.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            loadingView.loadingProcessingPb.visibility = View.VISIBLE
            loadingView.loadingProcessingTvDescription.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Leaves directly with code 5 when tokenizing or before the view model reports the payment
        // started; otherwise asks first.
        if (isTokenize || !viewModel.isStarted) {
            setResult(5)
            super.onBackPressed()
        } else {
            bottomDialog?.show(supportFragmentManager, "BottomDialogFragmentTag")
            // Cancel only dismisses the sheet, leaving the payment form in place.
            bottomDialog?.cancelTask = PresenterTaskAdapter {
                bottomDialog?.dismiss()
            }
            bottomDialog?.listener = PresenterActionAdapter {
                with(viewModel) {
                    // Without a payment state the sale id falls back to -1 and is sent as the
                    // string "-1".
                    val id = this.paymentState?.saleId ?: -1
                    // The check's outcome comes back through resultLiveData, which decides the
                    // final screen and result code.
                    check(paymentId, id_ = id.toString(), tokenize = false, isBackPress = true)
                    bottomDialog?.dismiss()
                    showLoadingState()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Sets the header and back arrow; the arrow's home item is routed in
        // onOptionsItemSelected.
        supportActionBar?.run {
            title = getString(R.string.pep_pay_from_header)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRequest(request: WebResourceRequest) {
        // Every request made by the form is forwarded so the view model can detect page changes.
        viewModel.detectPageChanged(request)
    }

    /**
     * The load and SSL callbacks take no action; outcomes come only through onRequest and
     * resultLiveData.
     */
    override fun onLoadStarted() {

    }

    override fun onLoadFinished() {

    }

    override fun onSslError() {

    }

    override fun onLoadError() {

    }

    fun showCymeRen(
            details: String,
            onClose: (() -> Unit)?,
            success: Boolean) {
        // SHOW_RESULT defaults to true; when false the activity finishes without a sheet or log
        // entry.
        if (!intent.getBooleanExtra("SHOW_RESULT", true)) {
            finish()
        } else {
            pendingAction = onClose
            // On success the text is the sheet's details; on failure it becomes the header.
            if (success) {
                val cymeRen = CymeRenFragment.CymeRenFactory.cymeRen(
                        details = details,
                        state = ProgressState.SUCCESS
                )
                cymeRen.show(supportFragmentManager, TAG_SUCCESS_PROGRESS)
                // The hide callback finishes the activity whatever onClose was passed.
                cymeRen.onHideCallback = {
                    finish()
                }
            } else {
                val cymeRen = CymeRenFragment.CymeRenFactory.cymeRen(
                        header = details,
                        state = ProgressState.FAIL
                )
                cymeRen.show(supportFragmentManager, TAG_SUCCESS_PROGRESS)
                cymeRen.onHideCallback = {
                    finish()
                }
            }
            // Logged after the sheet is shown, with the same text the sheet received.
            viewModel.logInfo("endProcessing. success: $success, message:  $details")
        }
    }

    /**
     * The progress sheet is given only the resource text, because showCymeRen runs before
     * the server details are appended. The appended error text, id and code reach only the status
     * text view. The onClose argument is not used here; the sheet's hide callback always finishes
     * the activity.
     */
    fun showResult(detailsRes: Int, data: Any?, onClose: () -> Unit) {
        var str = getText(detailsRes).toString()
        showCymeRen(str, {}, false)
        val result = data as? PaymentResult
        // Example: params error_text "Declined", id_error "7", error_code "51" append a new line "
        // (Declined id: 7 code: 51 )"; a missing key prints as null.
        if (result != null) {
            // Server error details are shown below the message
            str = "$str\n (${result.params["error_text"]} id: ${result.params["id_error"]} code: ${result.params["error_code"]} )"
        }
        with(binding) {
            pepPayForm.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            loadingView.loadingProcessingPb.visibility = View.GONE
            loadingView.loadingProcessingTvDescription.visibility = View.VISIBLE
            loadingView.loadingProcessingTvDescription.text = str
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow goes through the same back logic as the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Tag used for both the success and the failure sheet.
         */
        const val TAG_SUCCESS_PROGRESS = "BottomCymeRen"
    }

}
