/*
 * Shows a product return screen: it loads a product's refund details, lets the user confirm the
 * refund with a swipe button and returns the outcome to the caller. initViews builds the binding;
 * loadData puts the screen into a loading state; setupListeners observes the view model.
 * View-model result events either replace the spinner with an error message, fill in the product
 * details and arm the swipe button, or end the screen through a bottom sheet. binding is lateinit,
 * so initViews must run before any other method touches it.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return

import android.content.Intent
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import formatting.toPrice
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import errors.ErrorCodeException as FetchErrorResult
import app.scope.FragmentScopes
import app.support.observeAlways
import app.support.observeWith
import ui.binding2.StatusBinding
import app.ui.binding2.ActivityProductReturnBinding
import app.view.visible
import menu.MenuNavigator
import app.productreturn.CarrierStatusFlow
import app.productreturn.CloseWithResultAction
import app.productreturn.ProductFetchFlow
import app.productreturn.RefundButtonListener
import app.productreturn.RefundData
import app.productreturn.ResultOkAction
import app.productreturn.ReturnActivityBase

import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel.ResultType

import kotlinx.coroutines.launch

class ProductReturnActivity : ReturnActivityBase() {

    companion object {
        const val NO_ID = 0

        /**
         * Key under which resultIntent carries the refund outcome: true after REFUND_DONE, false
         * after REFUND_ERROR.
         */
        const val RETURN_RESULT_KEY = "return_result_key"
        /**
         * Intent extra keys read in setupListeners; a missing product id means no product is ever
         * fetched.
         */
        const val PRODUCT_ID_KEY = "product_id_key"
        const val IS_ACTIVE_KEY = "is_active_key"
    }

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProductReturnBinding
    val viewModel: ProductReturnViewModel by viewModels()
    /**
     * Read when a refund state with ordinal 2 arrives, so it must be assigned by then or that
     * access throws.
     */
    lateinit var navigator: MenuNavigator
    private var productId: Int? = null
    /**
     * Holds the RefundData from the latest PRODUCT event and is overwritten by each new one.
     */
    private var refundData: RefundData? = null
    @JvmField var isActive: Boolean = false
    /**
     * Created once per activity; showReturnResult writes the outcome into it before finishing is
     * requested.
     */
    @JvmField val resultIntent = Intent()

    override fun initViews() {
        // Inflated with no parent, so the root comes back detached and is attached only by
        // setContentView below.
        layoutInflater.inflate(R.layout.activity_product_return, null, false).also { view ->
            // Every child looked up here is required; a missing one fails with its resource name
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val buyTicketTvHeader = requireChild<TextView>(R.id.buy_ticket_tv_header)
            // This lookup and the one for sale_types_ll_item only check that the view exists; the
            // binding does not keep either view.
            requireChild<ConstraintLayout>(R.id.constraintLayout4)
            val constraintLayout5 = requireChild<ConstraintLayout>(R.id.constraintLayout5)
            val constraintLayout6 = requireChild<ConstraintLayout>(R.id.constraintLayout6)
            val loadingView = StatusBinding.bind(requireChild<View>(R.id.loading_view))
            val returnTicketBtRun = requireChild<SwipeButton>(R.id.return_ticket_bt_run)
            val returnTicketIbClose = requireChild<ImageButton>(R.id.return_ticket_ib_close)
            val returnTicketPeriodTv = requireChild<TextView>(R.id.return_ticket_period_tv)
            val returnTicketRlItem = requireChild<LinearLayout>(R.id.return_ticket_rl_item)
            val returnTicketTvDescription = requireChild<TextView>(R.id.return_ticket_tv_description)
            val returnTicketTvMainDescription = requireChild<TextView>(R.id.return_ticket_tv_main_description)
            val returnTicketTvSectionTitle = requireChild<TextView>(R.id.return_ticket_tv_section_title)
            val returnTicketTvTariff = requireChild<TextView>(R.id.return_ticket_tv_tariff)
            val returnTicketTvValid = requireChild<TextView>(R.id.return_ticket_tv_valid)
            requireChild<ConstraintLayout>(R.id.sale_types_ll_item)
            val ticketReturnNotAvailableTv = requireChild<TextView>(R.id.ticket_return_not_available_tv)
            val warningBanner = requireChild<LinearLayout>(R.id.warning_banner)

            // The root is cast to ConstraintLayout, so any other root type in the layout throws
            // ClassCastException. The arguments are positional and must follow the binding
            // constructor's order.
            binding = ActivityProductReturnBinding(
                view as ConstraintLayout,
                buyTicketTvHeader,
                constraintLayout5,
                constraintLayout6,
                loadingView,
                returnTicketBtRun,
                returnTicketIbClose,
                returnTicketPeriodTv,
                returnTicketRlItem,
                returnTicketTvDescription,
                returnTicketTvMainDescription,
                returnTicketTvSectionTitle,
                returnTicketTvTariff,
                returnTicketTvValid,
                ticketReturnNotAvailableTv,
                warningBanner
            )
            setContentView(view)
        }
    }

    override fun loadData() {
        binding.run {
            returnTicketIbClose.setOnClickListener { onBackPressed() }
            // The swipe button starts unchecked, disabled and unlabelled. It gets a label and a
            // swipe action only when a PRODUCT event reports that a refund is available.
            returnTicketBtRun.run {
                isChecked = false
                isButtonEnabled = false
                text = ""
            }
            // Spinner visible and message hidden; showError later reverses both while the loading
            // view stays on screen.
            loadingView.root.visible = true
            loadingView.loadingProcessingPb.visible = true
            loadingView.loadingProcessingTvDescription.visible = false
        }
    }

    override fun setupListeners() {
        with(viewModel) {
            // Each result event switches the screen. The three error results keep the loading view
            // and show a message, the two refund results go to showReturnResult, and PRODUCT hides
            // the loading view and fills in the details.
            resultLiveData.observeWith(this@ProductReturnActivity) { ev ->
                when (ev.content.action) {
                    ResultType.FETCH_PRODUCT_ERROR -> {
                        showError(R.string.ticket_return_fetch_error)
                    }
                    ResultType.REFUND_ERROR -> {
                        showReturnResult(false)
                    }
                    ResultType.CONNECTION_ERROR -> {
                        showError(R.string.product_connection_error)
                    }
                    ResultType.PRODUCT_NOT_AVAILABLE -> {
                        showError(R.string.ticket_return_not_available)
                    }
                    ResultType.REFUND_DONE -> {
                        showReturnResult(true)
                    }
                    ResultType.PRODUCT -> {
                        // PRODUCT must carry a RefundData; any other payload fails this cast
                        // with an exception.
                        refundData = ev.content.data as RefundData
                        val data = refundData
                        binding.run {
                            loadingView.root.visible = false
                            // When a refund is not available, only the not-available text is shown
                            // and the swipe button is disabled, so no swipe action is bound.
                            if (data != null && data.isRefundAvailable) {
                                returnTicketTvSectionTitle.visible = true
                                returnTicketBtRun.run {
                                    isChecked = false
                                }
                                returnTicketRlItem.visible = true
                                returnTicketTvMainDescription.text = data.titleTicket
                                // An empty tariff or description sets the view to GONE so it takes
                                // no space in the layout.
                                if (data.tariff.isEmpty()) {
                                    returnTicketTvTariff.visibility = View.GONE
                                } else {
                                    returnTicketTvTariff.text = data.tariff
                                }
                                if (data.fullDescription.isEmpty()) {
                                    returnTicketTvDescription.visibility = View.GONE
                                } else {
                                    returnTicketTvDescription.text = data.fullDescription
                                }
                                // validDates is inserted into the format string and the result is
                                // parsed as HTML, so any markup in that resource renders as
                                // styling.
                                returnTicketTvValid.text = Html.fromHtml(
                                    getString(R.string.ticket_return_valid_dates, data.validDates),
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                                // The amount goes through toPrice before it is placed in the
                                // button label, for example giving a label such as "Return for
                                // 12.50".
                                returnTicketBtRun.text = getString(
                                    R.string.ticket_return_btn_title, data.displayAmount.toPrice()
                                )
                                // The label animation runs in scopes tied to this activity;
                                // onDestroy cancels it.
                                FragmentScopes.scopeOf(this@ProductReturnActivity).also { scopes ->
                                    returnTicketBtRun.animateLabel(scopes, false)
                                }
                                // The swipe action is bound to this fetched data, so a later
                                // PRODUCT replaces it with the newer data.
                                returnTicketBtRun.setOnSwipeActions(RefundButtonListener(this@ProductReturnActivity, data))
                            } else {
                                ticketReturnNotAvailableTv.visibility = View.VISIBLE
                                returnTicketBtRun.disableButton()
                            }
                        }
                    }
                }
            }
        }
        // Safe casts turn a missing or wrongly typed extra into null. For example, a product id
        // stored as a Long gives null, and nothing is fetched.
        productId = intent.extras?.get(PRODUCT_ID_KEY) as? Int
        isActive = intent.extras?.get(IS_ACTIVE_KEY) as? Boolean ?: false
        productId?.let { productId ->
            with(viewModel) {
                // Launched in viewModelScope, so the carrier status work follows the view model's
                // lifetime and not only this screen's.
                viewModelScope.launch(block = CarrierStatusFlow(this, null))

                // Branches on the state's ordinal: 0 and 3 fetch the product, 2 opens the menu,
                // and any other value is ignored. Reordering the state's values would change which
                // branch runs.
                refundStateLiveData.observeAlways {
                    when (it.ordinal) {
                        0, 3 -> {
                            val clientId = userManager.uiValue
                            // Without a client account id, no fetch is launched; the gap is logged
                            // and reported as a fetch error with code 1.
                            if (clientId != null) {
                                viewModelScope.launch(block = ProductFetchFlow(this, productId, clientId, null))
                            } else {
                                logRepository.error("fetchProduct clientAccountId is null", null)
                                onFetchProductError(FetchErrorResult(1))
                            }
                        }
                        2 -> {
                            navigator.navigate(this@ProductReturnActivity)
                        }
                    }
                }
            }
        }

    }

    /**
     * Replaces the spinner with the message. The swipe button keeps the disabled state it got in
     * loadData.
     */
    private fun showError(@StringRes resId: Int) {
        binding.run {
            loadingView.loadingProcessingTvDescription.text = getString(resId)
            loadingView.loadingProcessingPb.visible = false
            loadingView.loadingProcessingTvDescription.visible = true
        }
    }

    private fun showReturnResult(isOk: Boolean) {
        this@ProductReturnActivity.apply {
            // The outcome goes into resultIntent before finishRequested and before the bottom
            // sheet is shown.
            resultIntent.putExtra(RETURN_RESULT_KEY, isOk)
            finishRequested()
            if (isOk) {
                // On success, a SUCCESS bottom sheet is shown, and ResultOkAction runs when the
                // sheet is hidden.
                CymeRenFragment
                    .newInstance(
                        getString(R.string.ticket_return_title_ok),
                        progressState = ProgressState.SUCCESS
                    ).apply {
                        show(supportFragmentManager, "BottomCymeRen")
                    }.onHideCallback = ResultOkAction(this@ProductReturnActivity) as () -> Unit
            } else {
                // On failure, the thumb is made fully opaque and the button is unchecked so the
                // swipe can be tried again. CloseWithResultAction then runs when the FAIL sheet is
                // hidden.
                binding.returnTicketBtRun.run {
                    swipeBinding.thumb.alpha = 1f
                    isChecked = false
                }
                CymeRenFragment
                    .newInstance(
                        getString(R.string.ticket_return_done_error),
                        progressState = ProgressState.FAIL
                    ).apply {
                        show(supportFragmentManager, "BottomCymeRen")
                    }.onHideCallback = CloseWithResultAction(this@ProductReturnActivity) as () -> Unit
            }
        }
    }

    /**
     * Called by the swipe listener once the refund swipe is confirmed, before the refund starts:
     * the button takes no further swipes while the refund runs. A failed refund unchecks it again
     * (showReturnResult), which enables it; a successful one closes the screen.
     */
    fun onRefundRequested() {
        binding.returnTicketBtRun.isButtonEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow is handled the same way as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the label animation started for a PRODUCT event.
        binding.returnTicketBtRun.cancelAnimation()
    }
}
