/*
 * Runs the wallet top-up screen. It shows the current balance and a charge amount, and lets the
 * user open an amount screen and a pay-method chooser. A swipe on the buy button checks the
 * session, then starts a payment for the selected method type. Outcomes arrive from view-model
 * charge events, the pay-form launcher and onActivityResult. Each outcome ends in showResultSheet,
 * which restores the form and shows a success or failure sheet. The amount sent to payment is
 * parsed from the amount text, while the button label and defaults use chargeAmount in the
 * activity-scoped view model; binding works only between inflateBinding and onDestroyView.
 */
package wallet.charge

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.ui.BlikAliasesDialog as AliasSelectionDialog
import app.ui.AliasSelectionListener
import app.ui.BlikDialogFragment
import app.ui.BlikDialogListener
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.Gson
import databinding.FragmentWalletChargeBinding
import formatting.toPrice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.support.observeEvent
import app.support.observeNonNull
import app.support.observeOnceForever
import app.paymethod.ChoosePayMethodFragment
import app.transactions2.PayMethodType as PayMethod
import payment.PePPayParams
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import swipe.SwipeListener
import app.transactions.filter.FilterEvents as TransactionFilter
import wallet.charge.WalletChargeAmountFragment as ChargeAmountFragment

/**
 * Acts as the listener for the BLIK code dialog (onCodeReady, onResult) and the alias dialog
 * (onAliasSelected), so both dialogs report back into this fragment.
 */
internal class WalletChargeFragment :
    BaseFragment(), BlikDialogListener, AliasSelectionListener {

    /**
     * Scoped to the activity, so the view model and its chargeAmount outlive this fragment's view;
     * that is why onDestroyView zeroes chargeAmount.
     */
    private val viewModelDelegate = activityViewModels<WalletChargeViewModel>()

    private var _binding: FragmentWalletChargeBinding? = null
    /**
     * Throws before inflateBinding has stored a binding and after onDestroyView clears it, so any
     * callback that touches the UI must run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Read from the arguments; when non-null, bindUI shows the warning row with this text.
     */
    private var chargeWarning: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all; null makes a successful charge show its sheet without waiting for a
     * balance change.
     */
    private var walletCurrentBalance: Int? = null
    /**
     * Set in bindUI through showPayMethod and replaced whenever the chooser returns a method; the
     * swipe handler switches on its type.
     */
    private lateinit var payMethod: PayMethod
    /**
     * Empty means the alias branch of the swipe fetches aliases first; a non-empty list is used
     * directly.
     */
    private var blikAliases = emptyList<BlikAliasesResponseV1.Pair>()

    private lateinit var requestPePLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated, before the fragment starts; RESULT_OK from the pay form
        // shows the success sheet and any other code shows the failure sheet.
        requestPePLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                showResultSheet(isSuccess = result.resultCode == Activity.RESULT_OK)
            }
    }

    override fun inflateBinding(): View =
        FragmentWalletChargeBinding.inflate(layoutInflater).also { _binding = it }.root

    override fun bindUI() {
        // Receives the amount chosen on the charge-amount screen; a missing key gives 0. The
        // amount field and button label are both refreshed from it.
        setFragmentResultListener("charge_result_key") { _, bundle ->
            viewModel.chargeAmount = bundle.getInt("charge_amount", 0)
            binding.walletChargeTvChargeAmount.setText(viewModel.chargeAmount.toPrice())
            binding.walletChargeBtBuy.text = getString(R.string.wallet_charge_now_amount,
                viewModel.chargeAmount.toPrice()
            )
            binding.walletChargeBtBuy.launchAnimate(viewLifecycleOwner.lifecycleScope, true)
        }

        arguments?.let {
            chargeWarning = it.getString("charge_warning")
            walletCurrentBalance = it.getInt("charge_wallet_current_balance")
        }

        // Picks the initial method; it is shown and kept in payMethod before any swipe can read
        // it.
        payMethod = viewModel.payMethodsProvider.getSelectedPayMethod(false)
        showPayMethod(payMethod)

        // Resets the swipe button to unchecked and enabled each time the UI is bound, so a
        // previous swipe does not leave it stuck.
        binding.walletChargeBtBuy.isChecked = false
        binding.walletChargeBtBuy.buttonEnabled = true
        binding.walletChargeBtBuy.text = getString(R.string.wallet_charge_now_amount,
            viewModel.chargeAmount.toPrice()
        )
        binding.walletChargeTvChargeAmount.setText(viewModel.chargeAmount.toPrice())

        binding.walletChargeClCharge.setOnClickListener { openChargeAmount() }
        binding.walletChargePayTypeCl.setOnClickListener { choosePayMethod() }

        binding.walletChargeBtBuy.setOnSwipeActions(
            object : SwipeListener {
                override fun onSwipePressed() {}
                // Runs the whole payment start but returns true at once, so the swipe confirms
                // before the session check has answered; the payment itself begins later inside
                // the sessionState callback.
                override fun canConfirmSwipe(): Boolean {
                    with(viewModel) {
                        // Stops the wallet timeout countdown if it is running, so it cannot fire
                        // while a payment is under way.
                        if (countDownTimers.isRunning("count_down_wallet_timeout")) {
                            countDownTimers.stop("count_down_wallet_timeout")
                        }
                    }
                    viewModel.launchCheckBalance()
                    viewModel.sessionState.observeOnceForever { state ->
                        // only states with ordinal 0 and 3 continue to payment
                        when (state.ordinal) {
                            0, 3 -> {}

                            // Ordinal 2 hands control to sessionHandler and starts no payment.
                            2 -> {
                                viewModel.sessionHandler.handle(requireContext())
                                return@observeOnceForever
                            }

                            else -> return@observeOnceForever
                        }

                        // Type 1 opens the BLIK code dialog, type 2 starts the pay-form activity,
                        // type 3 pays by card, type 4 uses aliases and type 6 uses Google Pay; any
                        // other type starts nothing.
                        when (payMethod.type) {
                            1 -> {
                                BlikDialogFragment(this@WalletChargeFragment)
                                    .show(parentFragmentManager, "BlikDialogFragment")
                            }

                            2 -> {
                                // SHOW_RESULT false keeps the form from showing its own result,
                                // because the launcher callback here shows the sheet. An
                                // unparsable amount is sent as 0.
                                val params = PePPayParams(walletTopUp = true)
                                requestPePLauncher.launch(
                                    Intent(context, PePPayFormActivity::class.java).apply {
                                        putExtra(
                                            "AMOUNT_KEY",
                                            viewModel.parseAmountToGrosze(binding.walletChargeTvChargeAmount.text.toString()) ?: 0
                                        )
                                        putExtra("PARAMS", params)
                                        putExtra("SHOW_RESULT", false)
                                    })
                            }

                            // alias selection
                            4 -> {
                                // With no aliases yet, the fetch result returns as charge status
                                // ordinal 13, which stores the list and opens the alias dialog.
                                if (blikAliases.isEmpty()) {
                                    viewModel.launchAliasFetch()
                                } else showBlikAliasDialog()
                            }

                            3 -> {
                                // Hides the form and shows the loader; the card result comes back
                                // through chargeEvents.
                                showLoading()
                                viewModel.launchPaymentByCard(
                                    viewModel.parseAmountToGrosze(binding.walletChargeTvChargeAmount.text.toString()) ?: 0,
                                    payMethod.cardId
                                )
                            }

                            6 -> {
                                // The formatted price has a decimal comma turned into a dot, for
                                // example "25,00" becomes "25.00", before it goes into the payment
                                // request.
                                val price = viewModel.chargeAmount.toPrice()
                                    .replace(",", ".")

                                // If the factory returns null, no request is made and nothing else
                                // happens on this swipe. Otherwise resolveTask delivers the
                                // outcome to onActivityResult under request code 69.
                                viewModel.googlePayRequestFactory.createPaymentDataRequest(price)?.toString()?.let { jsonString ->
                                    val paymentDataRequest = PaymentDataRequest.fromJson(jsonString)

                                    val task = viewModel.paymentsClient.loadPaymentData(paymentDataRequest)
                                    AutoResolveHelper.resolveTask(task, requireActivity(), 69)
                                }
                            }
                        }
                    }
                    return true
                }
                override fun onSwipeConfirmed() {}
                override fun onSwipeCancelled() {}
            }
        )

        if (chargeWarning != null) {
            binding.walletChargeLlWarning.visibility = View.VISIBLE
            binding.walletChargeTvWarning.text = chargeWarning
        }
    }

    /**
     * Reads the limits before building the amount screen: the first value from the max-balance
     * flow, with null as 0, and the current balance and today's limit, each with null as 0. The
     * current amount is passed as display text, and the minimum is fixed at 100.
     */
    private fun openChargeAmount() {
        viewLifecycleOwner.lifecycleScope.launch {
            val maxAmount = viewModel.walletRepository.maxWalletBalance().first() ?: 0
            val currentBalance = viewModel.walletRepository.getWalletBalance().value ?: 0
            val amount = binding.walletChargeTvChargeAmount.text.toString()
            val todayLimit = viewModel.todayTopUpLimit.value ?: 0
            val maxDailyAmount = viewModel.maxDailyAmount

            val fragment = ChargeAmountFragment()
            fragment.arguments = Bundle().apply {
                putString("charge_amount", amount)
                putInt("charge_min_amount", 100)
                putInt("charge_max_amount", maxAmount)
                putInt("charge_current_balance", currentBalance)
                putInt("charge_max_daily_amount", maxDailyAmount)
                putInt("charge_today_limit_amount", todayLimit)
            }
            // Replaces this fragment and adds it to the back stack, so its view is destroyed and
            // chargeAmount reset. On return, the amount comes from the "charge_result_key"
            // listener, or from the balance observer's defaults.
            parentFragmentManager.beginTransaction()
                .replace(R.id.navigation_container, fragment, "WalletFragment")
                .addToBackStack("WalletFragment")
                .commit()
        }
    }

    /**
     * Registers the result listener before showing the chooser. A later registration under the
     * same key replaces the earlier one, so repeated taps do not stack listeners.
     */
    private fun choosePayMethod() {
        setFragmentResultListener("ChoosePayMethodFragment") { requestId, data ->
            if (requestId == "ChoosePayMethodFragment") {
                data.getParcelable<PayMethod>("method_type_key")?.let {
                    showPayMethod(it)
                }
                data.getString("method_type_aliases_key")?.let {
                    // Aliases arrive as a JSON array string and are parsed with Gson into the list
                    // used by the alias pay method.
                    blikAliases = Gson().fromJson(it, Array<BlikAliasesResponseV1.Pair>::class.java).toList()
                }
            }
        }
        ChoosePayMethodFragment().show(parentFragmentManager, "ChoosePayMethodFragment")
    }

    /**
     * Starts a balance wait with no target, then filters transactions of type "TopUp" with status
     * "Paid", from the start of today, formatted dd.MM.yyyy.
     */
    override fun observeViewModel() {
        viewModel.launchBalanceWait(null, null)

        val config = TrsFilterConfig(null, null, null, null, "TopUp")
        val dateUtils = viewModel.dateUtils
        val today = dateUtils.format("dd.MM.yyyy", dateUtils.startOfDay(viewModel.timeProvider.now()))
        val criteria = TransactionFilter.FilterCriteria(config, "Paid", today, null, 0)
        viewModel.launchFilter(criteria)
        val result = viewModel.todayTopUpLimit
        // Recomputes the limit state when today's limit changes, but only if a balance is already
        // known; the balance observer below covers the opposite order, so the update runs once
        // both values exist.
        result.observe(this) { todayTopUpLimit ->
            viewModel.walletRepository.getWalletBalance().value?.let { balance ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.launchLimitUpdate(balance, todayTopUpLimit)
                }
            }
        }

        // Fills in a default amount only while chargeAmount is 0, so a user-chosen amount is kept.
        // For example, a balance of -1250 gives a charge of 1250 to clear the debt, while a
        // balance of 0 or more gives 25 * 100 = 2500.
        viewModel.walletRepository.getWalletBalance().observeNonNull(this) { balance ->
            binding.walletChargeTvCurrentAmount.text = balance.toPrice()

            // set balance color based on sign
            if (balance < 0) {
                // charge amount to cover debt
                if (viewModel.chargeAmount == 0) viewModel.chargeAmount = -balance

                binding.walletChargeTvCurrentAmount.setTextColor(Color.RED)
                binding.walletChargeBtBuy.text = getString(R.string.wallet_charge_now_amount,
                    viewModel.chargeAmount.toPrice()
                )
            } else {
                // default charge amount
                if (viewModel.chargeAmount == 0) viewModel.chargeAmount = 25 * 100

                binding.walletChargeTvCurrentAmount.setTextColor(requireContext().getColor(R.color.color_neutral_600))
                binding.walletChargeBtBuy.text = getString(R.string.wallet_charge_now_amount,
                    viewModel.chargeAmount.toPrice()
                )
            }
            binding.walletChargeTvChargeAmount.setText(viewModel.chargeAmount.toPrice())
            // Animates the swipe button with false here, where the amount-result listener passes
            // true.
            binding.walletChargeBtBuy.launchAnimate(viewLifecycleOwner.lifecycleScope, false)

            val limit = viewModel.todayTopUpLimit
            limit.value?.let { todayTopUpLimit ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.launchLimitUpdate(balance, todayTopUpLimit)
                }
            }
        }

        // sheets handling
        viewModel.chargeEvents.observeEvent(viewLifecycleOwner) {
            // ordinals of the view model's charge status
            when (it.content.status.ordinal) {
                // These charge statuses all end in the failure sheet.
                3, 4, 5, 6, 7, 8, 9, 14 -> showResultSheet(
                    isSuccess = false
                )

                // On status 10, the paid amount is recorded first. When a starting balance was
                // passed in, the success sheet waits for the balance wait to finish; otherwise it
                // shows at once.
                10 -> {
                    viewModel.launchAmountUpdate(
                        viewModel.parseAmountToGrosze(binding.walletChargeTvChargeAmount.text.toString()) ?: 0
                    )

                    if (walletCurrentBalance != null) {
                        viewModel.launchBalanceWait(walletCurrentBalance) {
                            showResultSheet(isSuccess = true)
                        }
                    } else showResultSheet(isSuccess = true)
                }

                // Statuses 11 and 12 reopen the BLIK code dialog so a new code can be entered.
                11, 12 -> {
                    BlikDialogFragment(this@WalletChargeFragment)
                        .show(parentFragmentManager, "BlikDialogFragment")
                }

                // Uses the event's data only if it casts to a non-empty alias list; anything else
                // leaves aliases unchanged and opens no dialog.
                13 -> {
                    (it.content.data as? List<BlikAliasesResponseV1.Pair>)?.let { list ->
                        if (list.isNotEmpty()) {
                            blikAliases = list
                            showBlikAliasDialog()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Called by the BLIK dialog with the entered code; the amount is taken from the amount text,
     * not from chargeAmount.
     */
    override fun onCodeReady(blik: String) {
        showLoading()
        viewModel.launchBlikCharge(
            viewModel.parseAmountToGrosze(binding.walletChargeTvChargeAmount.text.toString()) ?: 0,
            blik
        )
    }

    /**
     * Called by the alias dialog, or directly by showBlikAliasDialog when there is only one alias.
     */
    override fun onAliasSelected(alias: BlikAliasesResponseV1.Pair) {
        showLoading()
        viewModel.buyWithAlias(
            alias,
            viewModel.parseAmountToGrosze(binding.walletChargeTvChargeAmount.text.toString()) ?: 0
        )
    }

    /**
     * A failed dialog result restores the swipe button so the user can try again; on success the
     * button is left as it is.
     */
    override fun onResult(success: Boolean) {
        if (!success) {
            binding.walletChargeBtBuy.buttonEnabled = true
            binding.walletChargeBtBuy.isChecked = false
            binding.walletChargeBtBuy.text = getString(R.string.wallet_charge_now_amount,
                viewModel.chargeAmount.toPrice()
            )
        }
    }

    /**
     * Undoes showLoading, then shows the sheet. Both branches set the same hide callback, which
     * reads newBalance only when the sheet is hidden and posts it under
     * "charge_wallet_result_key".
     */
    private fun showResultSheet(isSuccess: Boolean) {
        binding.walletChargeFormContainer.isVisible = true
        binding.walletChargeBtBuy.isVisible = true
        binding.walletChargePayTypeCl.isVisible = true

        binding.loadingView.root.isVisible = false
        val sheet: CymeRenFragment
        val onHideCallback: () -> Unit
        if (isSuccess) {
            sheet = CymeRenFragment.newInstance(
                message = getString(R.string.wallet_wait_few_seconds),
                state = ProgressState.SUCCESS
            )
            sheet.show(parentFragmentManager, "BottomCymeRen")
            onHideCallback = {
                sheet.setFragmentResult(
                    "charge_wallet_result_key",
                    bundleOf(
                        "charge_wallet_new_balance_key" to viewModel.newBalance
                    )
                )
            }
        } else {
            sheet = CymeRenFragment.newInstance(
                title = getString(R.string.transaction_error_title),
                message = getString(R.string.transaction_error_message),
                state = ProgressState.FAIL
            )
            sheet.show(parentFragmentManager, "BottomCymeRen")
            onHideCallback = {
                sheet.setFragmentResult(
                    "charge_wallet_result_key",
                    bundleOf(
                        "charge_wallet_new_balance_key" to viewModel.newBalance
                    )
                )
            }
        }
        sheet.onHideCallback = onHideCallback
    }

    /**
     * Two or more aliases open the picker. Exactly one alias pays with it at once, with no dialog.
     * Both callers reach this only with a non-empty list.
     */
    private fun showBlikAliasDialog() {
        if (blikAliases.size > 1) {
            AliasSelectionDialog(this, blikAliases).show(
                parentFragmentManager,
                "BlikAliasesDialogFragment"
            )
        } else onAliasSelected(blikAliases.last())
    }

    /**
     * Shows the method's icon and extra text, hiding the text when it is null, and stores the
     * method for the next swipe.
     */
    private fun showPayMethod(payMethod: PayMethod) {
        binding.walletChargePayTypeCl.visibility = View.VISIBLE
        binding.walletChargePayTypeIv.setImageResource(payMethod.iconRes)
        binding.walletChargePayTypeAdditionalInfo.text = payMethod.additionalInfo
        binding.walletChargePayTypeAdditionalInfo.visibility =
            if (payMethod.additionalInfo == null) View.GONE else View.VISIBLE
        this.payMethod = payMethod
    }

    /**
     * The exact reverse of the first four steps in showResultSheet.
     */
    private fun showLoading() {
        binding.walletChargeFormContainer.isVisible = false
        binding.walletChargeBtBuy.isVisible = false
        binding.walletChargePayTypeCl.isVisible = false

        binding.loadingView.root.isVisible = true
    }

    /**
     * Only request code 69 is handled. RESULT_OK charges with the returned payment data, if the
     * intent carries any, and a cancel shows the failure sheet. RESULT_ERROR only reports the
     * status code and shows no sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // request code used for AutoResolveHelper.resolveTask
            69 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let { paymentData ->
                            lifecycleScope.launch {
                                viewModel.chargeWithGooglePay(paymentData)
                            }
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        showResultSheet(isSuccess = false)
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let { status ->
                            viewModel.reportError("Payment error code: ${status.statusCode}")
                        }
                    }
                }
            }
        }
    }

    /**
     * chargeAmount is reset because the shared view model outlives this view. The animation is
     * cancelled before the binding is cleared, since binding throws afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.chargeAmount = 0
        binding.walletChargeBtBuy.cancelAnimation()
        _binding = null
    }

    /**
     * Resolved lazily from the delegate on first read, so it is available once the fragment is
     * attached to its activity.
     */
    val viewModel: WalletChargeViewModel
        get() = viewModelDelegate.value

    /**
     * Shows or hides the limit warning and enables the buy button for [balance] and what may
     * still be topped up today ([todayTopUpLimit], 0 when unknown).
     */
    private suspend fun WalletChargeViewModel.launchLimitUpdate(balance: Int, todayTopUpLimit: Int?) =
        updateWalletAmountData(balance, todayTopUpLimit ?: 0)

    // The two click handlers as WalletChargeClickListener (the Java form) reaches them.

    /** Opens the charge-amount screen, as a tap on the amount does. */
    fun openChargeAmountFromListener() = openChargeAmount()

    /** Shows the pay method picked in the chooser and keeps it for the next swipe. */
    fun showChosenPayMethod(payMethod: PayMethod) = showPayMethod(payMethod)

    /** Keeps the BLIK aliases the chooser returned, for the alias pay method (type 4). */
    fun keepBlikAliases(aliases: List<BlikAliasesResponseV1.Pair>) {
        // Replaces any earlier list; a non-empty list lets the next alias swipe skip the fetch.
        blikAliases = aliases
    }

    companion object {
        /** The zero the Java listener reads before each handler; no other use. */
        @JvmField
        val ZERO: Int = 0
    }
}
