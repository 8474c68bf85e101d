/*
 * Fills ChoosePayMethodFragment's payment-method chooser from the view model's stream of UI
 * states. The fragment launches an instance as a suspend lambda, and invoke hands off to bind.
 * bind collects the flow returned by getPaymentMethodsToDisplay. For each emitted state it toggles
 * the progress views, reveals the rows the data allows, wires click listeners and marks the stored
 * last-used method. All view access goes through the fragment's binding, so those views must exist
 * while the flow is being collected, and stream errors are logged rather than rethrown.
 */
package app.paymethod

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.model2.UiState
import app.transactions2.PayMethodType
import app.location.lastPayMethod
import com.bumptech.glide.Glide
import extensions.eventLoop
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pl.fenteto.innompa.m2go.R

internal class ChoosePayMethodBindCoroutine(private val fragment: ChoosePayMethodFragment) : suspend (CoroutineScope) -> Unit {

    /** The form the fragment launches (from Java); [completion] is the launch's continuation slot. */
    constructor(fragment: ChoosePayMethodFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * Called with the launching scope, which is not used; all the work runs inside bind.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bind()
    }

    /**
     * with(fragment) makes viewModel, binding, arguments, storageManager, getString and
     * setNewSelectedOption resolve against the fragment, so this body reads like fragment code.
     */
    suspend fun bind() = with(fragment) {
        eventLoop {
            launch {
                // The e-wallet flag defaults to true both when arguments is null and when the key
                // is absent.
                val payMethodToDisplay = viewModel.getPaymentMethodsToDisplay(
                    arguments?.getBoolean("USE_EWALLET", true) ?: true
                )
                // A null flow means nothing is collected and the screen is left untouched.
                payMethodToDisplay?.let {
                    // onEach does the UI work for each state, while the terminal collect() below
                    // is what actually starts the flow and suspends until it completes.
                    it.onEach { state ->
                        when (state) {
                            is UiState.Idle -> binding.progressGroup.isVisible = true
                            is UiState.Success -> {
                                binding.progressGroup.isVisible = false
                                // Inside run the receiver is the success data, so
                                // shouldShowBlikAlias, shouldShowGooglePay, price and isInDebt are
                                // read from it.
                                state.data.run {
                                    // Rows are only ever switched to VISIBLE here, so a later
                                    // Success with the flag false does not hide a row shown by an
                                    // earlier one.
                                    if (shouldShowBlikAlias) {
                                        binding.method3Layout.visibility = View.VISIBLE
                                    }

                                    if (shouldShowGooglePay) {
                                        binding.googlePayLayout.visibility = View.VISIBLE
                                        binding.googlePayIcon.setImageResource(R.drawable.ic_google_pay)
                                        // Google Pay is wired with listener code 5, while the rows
                                        // wired further down use codes 1 to 4.
                                        binding.googlePayLayout.setOnClickListener(MethodClickListener(fragment, 5))
                                    }

                                    if (viewModel.featureManager.isDebtFeatureEnabled) {
                                        binding.method2Layout.visibility = View.VISIBLE
                                    }

                                    // The saved-card row appears only when the view model has a
                                    // selected option, and tapping it passes that same card to
                                    // setNewSelectedOption.
                                    val card = viewModel.getSelectedOption()
                                    if (card != null) {
                                        binding.method5Layout.visibility = View.VISIBLE
                                        Glide.with(fragment)
                                            .load(card.asset).into(binding.aliasImage)
                                        binding.aliasName.text = card.cardName
                                        // The expiry year is cut to its last two digits, so 2027
                                        // becomes "27", and a null year yields an empty string.
                                        binding.aliasExpiry.text = getString(
                                            R.string.cards_item_expire,
                                            card.expiryMonth,
                                            card.expiryYear?.toString()?.takeLast(2).orEmpty()
                                        )
                                        binding.method5Layout.setOnClickListener {
                                            setNewSelectedOption(card)
                                        }
                                    }
                                    binding.methodTypeLlAutoBlock.isVisible = true
                                    // The e-wallet row is shown only when price is non-null,
                                    // though its click listener below is set either way.
                                    binding.methodTypeLlItemEwallet.isVisible = price != null
                                    binding.method1Layout.setOnClickListener(MethodClickListener(fragment, 1))
                                    binding.method2Layout.setOnClickListener(MethodClickListener(fragment, 2))
                                    binding.method3Layout.setOnClickListener(MethodClickListener(fragment, 3))
                                    binding.methodTypeLlItemEwallet.setOnClickListener(MethodClickListener(fragment, 4))
                                    // Highlight the payment method that was used last time
                                    val lastPayMethodType =
                                        storageManager.lastPayMethod
                                    // The stored method value decides which row gets the selected
                                    // background and check icon. Because it is a single value, at
                                    // most one of the six branches runs, and a null or a value
                                    // outside 1 to 6 leaves every row unmarked.
                                    if (lastPayMethodType != null && lastPayMethodType.method == 1) {
                                        binding.method1Layout.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.method1Icon.setImageResource(R.drawable.ic_check_on_black_18)
                                    }

                                    if (lastPayMethodType != null && lastPayMethodType.method == 2) {
                                        binding.method2Layout.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.method2Icon.setImageResource(R.drawable.ic_check_on_black_18)
                                    }

                                    if (lastPayMethodType != null && lastPayMethodType.method == 4) {
                                        binding.method3Layout.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.method4Icon.setImageResource(R.drawable.ic_check_on_black_18)
                                    }
                                    if (lastPayMethodType != null && lastPayMethodType.method == 5) {
                                        binding.methodTypeLlItemEwallet.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.method5Icon.setImageResource(R.drawable.ic_check_on_black_18)
                                    }
                                    if (lastPayMethodType != null && lastPayMethodType.method == 3) {
                                        binding.method5Layout.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.method3Icon.setImageResource(R.drawable.ic_check_on_black_18)
                                    }
                                    if (lastPayMethodType != null && lastPayMethodType.method == 6) {
                                        binding.googlePayLayout.setBackgroundResource(R.drawable.list_item_background_payment_selected)
                                        binding.googlePayIcon2.setImageResource(R.drawable.ic_check_on_black_18)
                                    }
                                    // This runs on every Success, so the price text is rewritten
                                    // each time a new state arrives.
                                    binding.priceText.text = getString(R.string.zloty, price)
                                    // isInDebt is nullable, so the explicit == true treats null
                                    // like false, and the red and grey colours set here are never
                                    // reset by this code.
                                    if (isInDebt == true) {
                                        binding.priceText.setTextColor(Color.RED)
                                        binding.priceLabel.setTextColor(Color.LTGRAY)
                                    }
                                }
                            }

                            is UiState.Error -> {
                                // The error branch hides progressLoading, shows a fixed message
                                // from resources and logs the failure.
                                binding.progressLoading.isVisible = false
                                binding.errorText.setText(getString(R.string.cards_fetch_error))
                                viewModel.logError("cardsListAndBlikAliases error")
                            }

                            else -> binding.progressGroup.isVisible = false
                        }
                    }.catch {
                        // Exceptions from the upstream flow or from the onEach handler end up
                        // here. After logging, the flow finishes normally, so no further states
                        // reach the screen.
                        viewModel.logError("cardsListAndBlikAliases error")
                    }.collect()
                }
            }
        }
    }
}
