/*
 * Checks a buy request before and after the user swipes to confirm, then starts payment. First it
 * checks that a tariff and a valid quantity are chosen. It then asks the repository, in the view's
 * lifecycle scope, whether the client's identifier is blocked. Only an open identifier leads on:
 * aliases are loaded and one carrier state is awaited from messageLiveData, which decides whether
 * payment starts with the method held in fragment.payMethod. Every branch of that handler unchecks
 * the switch, and all state lives in the fragment and its view model.
 */
package app.sale.buy

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.sale.buy.CarrierStates as TicketState
import app.errors.simpleRetryWithHandler
import app.ui.BlikDialogFragment
import app.model2.ErrorName
import app.model2.UiState
import app.support.observeOnceForever
import app.ui.binding2.BuyFragmentBinding
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.IdentificationState
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import swipe.SwipeListener

/**
 * Of the four SwipeListener callbacks, only canConfirmSwipe has a body; the press, cancel and
 * confirm callbacks do nothing.
 */
class BuyCheckedAction(
    val fragment: BuyFragment,
    val switchView: BuyFragmentBinding
) : SwipeListener {

    override fun onSwipePressed() {
    }

    override fun onSwipeCancelled() {
    }

    /**
     * Returns false only when the synchronous check fails. Otherwise it returns true at once,
     * while the identifier check and the payment start run later in the launched coroutine, so
     * their outcome does not change this return value.
     */
    override fun canConfirmSwipe(): Boolean {

        // Picks the message from the tariff alone: with no tariff the tariff message is shown;
        // with a tariff present the quantity must be the failing part, so the zone message is
        // shown.
        fun empty() {
            Toast.makeText(
                fragment.context,
                fragment.getString(
                    if (fragment.viewModel.selectedTariff == null) R.string.sale_tariff_choose_valid
                    else R.string.sale_zone_choose_valid
                ),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (fragment.viewModel.selectedTariff == null || !fragment.isQuantityValid()) {
            empty()
            return false
        }

        // lifecycleScope of viewLifecycleOwner cancels this coroutine when the fragment's view is
        // destroyed, so a late repository answer does not touch a dead view.
        fragment.viewLifecycleOwner.lifecycleScope.launch {

            fun checkIsIdentifierIsBlockedFlow(): Flow<UiState<IdentificationState>> {
                val viewModel = fragment.viewModel
                // A null account id skips the repository entirely and takes the error branch
                // below.
                val clientAccountId = viewModel.clientAccountId.value
                val identifierStateFlow: Flow<UiState<IdentificationState>> =
                    if (clientAccountId != null) {
                        val identificationStates = viewModel.userDataRepository.checkIsIdentifierIsBlocked(
                            clientAccountId.toInt(),
                            viewModel.installationRepository.getFirebaseInstallationId().value ?: ""
                        )
                        // Each repository value is wrapped as UiState.Success here, while
                        // exceptions are not turned into UiState.Error; they reach the catch
                        // further down.
                        flow<UiState<IdentificationState>> {
                            emitAll(identificationStates.map { UiState.Success(data = it) })
                        }
                    } else {
                        // A StateFlow holding one error value, so firstOrNull below returns that
                        // error at once and the user sees the fetch-error toast.
                        MutableStateFlow<UiState<IdentificationState>>(
                            UiState.Error(error = ErrorName(Throwable("fetchClientAccountId empty")))
                        ).asStateFlow()
                    }
                return identifierStateFlow
            }

            // Only the first value is used, and collection stops after it. If the flow fails,
            // catch logs and completes without emitting, firstOrNull yields null, no branch of the
            // when below matches, and nothing is shown.
            val res =
                checkIsIdentifierIsBlockedFlow().simpleRetryWithHandler()
                    .catch {
                        fragment.viewModel.logError("viewModel.checkIsIdentifierIsBlocked() catch error")
                    }
                    .firstOrNull()

            when (res) {
                is UiState.Error -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.cards_fetch_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is UiState.Success -> {
                    when (res.data) {
                        // Blocked and Locked open different dialogs of the same blockedDialog; any
                        // other state does nothing.
                        IdentificationState.Blocked -> {
                            fragment.viewModel.blockedDialog.show(fragment.requireContext())
                        }
                        IdentificationState.Locked -> {
                            fragment.viewModel.blockedDialog.showLocked(fragment.requireContext())
                        }
                        IdentificationState.Open -> {
                            // Alias loading is launched in the view model's scope and is not
                            // awaited; it runs alongside the observer registered next.
                            fragment.viewModel.viewModelScope.launch {
                                fragment.viewModel.loadBlikAliases()
                            }

                            // Payment starts only inside this handler, once messageLiveData
                            // delivers a carrier state.
                            fragment.viewModel.messageLiveData.observeOnceForever {
                                when (it) {
                                    TicketState.DriverReadyToConfirm, TicketState.DeviceRegistered -> {

                                        // A method number outside 1 to 6 starts nothing, but the
                                        // switch is still unchecked afterwards.
                                        when (fragment.payMethod.method) {
                                            // Blik code dialog
                                            1 -> {
                                                // The dialog is stored as fragment.ticketListener
                                                // before it is shown.
                                                BlikDialogFragment(fragment)
                                                    .also { dialog -> fragment.ticketListener = dialog }
                                                    .show(fragment.parentFragmentManager, "BlikDialogFragment")
                                            }
                                            // PeP payment form
                                            2 -> {

                                                // totalAmount is in hundredths and truncated to Int
                                                // first, e.g. 1250 / 100.0 = 12.5, sent as "12.5".
                                                val saleRequest = fragment.viewModel
                                                    .createSaleRequest(fragment.tripData, fragment.vehicleCode)
                                                    .copy(
                                                        totalPrice = (fragment.viewModel.totalAmount.toInt() / 100.0).toString()
                                                    )

                                                fragment.viewModel.analytics.track("count_down_ticket_page_timeout")

                                                fragment.paymentLauncher.launch(
                                                    Intent(
                                                        fragment.context,
                                                        PePPayFormActivity::class.java
                                                    ).apply {
                                                        // The activity gets the selected route, the request
                                                        // with the overridden price, and SHOW_RESULT set to
                                                        // false; its result comes back through
                                                        // fragment.paymentLauncher.
                                                        putExtra("PRODUCT_KEY", fragment.viewModel.selectedRoute)
                                                        putExtra("PARAMS", saleRequest)
                                                        putExtra("SHOW_RESULT", false)
                                                    }
                                                )
                                            }
                                            // Blik aliases
                                            4 -> {
                                                // When no aliases are loaded yet, they are fetched
                                                // instead of paying; the payment path is not entered
                                                // from here in that case.
                                                if (fragment.viewModel.blikAliases.isEmpty()) {
                                                    fragment.viewModel.viewModelScope.launch {
                                                        fragment.viewModel.obtainBlikAliases()
                                                    }
                                                } else {
                                                    fragment.showBlikAliasesOrPay()
                                                }
                                            }
                                            // wallet
                                            5 -> {
                                                // With no selected route nothing happens, not even
                                                // the waiting screen. alreadyPaid is set before any
                                                // payment completes.
                                                fragment.viewModel.selectedRoute?.let { selectedRoute ->
                                                    fragment.showPaymentWaiting()

                                                    fragment.viewModel.analytics.track("count_down_ticket_page_timeout")

                                                    fragment.viewModel.alreadyPaid = true

                                                    // The PIN check depends on the amount: 12000 gives
                                                    // 12000 > 10000, so VerifyPinActivity is launched;
                                                    // exactly 10000 skips it and registers the product
                                                    // at once with payByWallet set.
                                                    if (fragment.viewModel.totalAmount.toInt() > 10000) {
                                                        fragment.requestPinAuth.launch(
                                                            Intent(
                                                                fragment.requireActivity(),
                                                                VerifyPinActivity::class.java
                                                            )
                                                        )
                                                    } else {
                                                        val saleRequest = fragment.viewModel
                                                            .createSaleRequest(fragment.tripData, fragment.vehicleCode).copy(payByWallet = true)
                                                        fragment.viewModel.registerProduct(selectedRoute, saleRequest)
                                                    }
                                                }
                                            }
                                            // payment card
                                            3 -> {
                                                // With no selected route nothing happens. The card's
                                                // emvCardId is copied onto the request, which is
                                                // then sent through registerBlikTransaction in the
                                                // view model's scope.
                                                fragment.viewModel.selectedRoute?.let { selectedRoute ->
                                                    fragment.showPaymentWaiting()

                                                    fragment.viewModel.analytics.track("count_down_ticket_page_timeout")

                                                    val saleRequest = fragment.viewModel
                                                        .createSaleRequest(fragment.tripData, fragment.vehicleCode)
                                                        .copy(emvCardId = fragment.payMethod.emvCardId)

                                                    fragment.viewModel.viewModelScope.launch {
                                                        fragment.viewModel.registerBlikTransaction(selectedRoute, saleRequest)
                                                    }
                                                }
                                            }
                                            // Google Pay
                                            6 -> {
                                                // The waiting screen and alreadyPaid are set before
                                                // the request is built. If createPaymentData returns
                                                // null, nothing further runs and the waiting screen
                                                // stays.
                                                fragment.showPaymentWaiting()

                                                fragment.viewModel.alreadyPaid = true

                                                fragment.viewModel.analytics.track("count_down_ticket_page_timeout")

                                                // The amount is divided by 100 without the toInt
                                                // step used for method 2, e.g. 1250 becomes "12.5".
                                                val usdCents = (fragment.viewModel.totalAmount / 100.0).toString().replace(",", ".")
                                                val request = fragment.viewModel.paymentDataRequestBuilder.createPaymentData(usdCents)

                                                request?.let { r ->
                                                    val gPayRequest =
                                                        PaymentDataRequest.fromJson(r.toString())

                                                    // loadPaymentData returns a Task.
                                                    // AutoResolveHelper.resolveTask shows the payment
                                                    // sheet if needed and delivers the result to the
                                                    // activity's onActivityResult under BCGPAY_REQ_CODE.
                                                    fragment.viewModel.paymentClient.loadPaymentData(gPayRequest)
                                                        .let {
                                                            AutoResolveHelper.resolveTask(
                                                                it,
                                                                fragment.requireActivity(),
                                                                fragment.viewModel.BCGPAY_REQ_CODE
                                                            )
                                                        }
                                                }
                                            }
                                        }

                                        // The switch is reset after the chosen method has been
                                        // started, whichever method it was.
                                        switchView.switchView.isChecked = false
                                    }
                                    TicketState.NoTicket -> {
                                        switchView.switchView.isChecked = false
                                    }
                                    // This state opens the same dialog as an identifier reported
                                    // as Blocked.
                                    TicketState.DriverReadyToRegister -> {
                                        fragment.viewModel.blockedDialog.show(fragment.requireContext())

                                        switchView.switchView.isChecked = false
                                    }
                                    else -> {
                                        switchView.switchView.isChecked = false
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

        return true
    }

    override fun onSwipeConfirmed() {
    }
}
