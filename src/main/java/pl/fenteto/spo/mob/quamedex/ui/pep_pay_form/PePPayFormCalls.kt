package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form

import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterTask
import app.model2.ConsumableValue
import app.transactions2.BuyParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pep.payform.coroutines.FetchUserAndBuyContinuation
import pep.payform.coroutines.fetchContractWithDepends
import pep.payform.coroutines.fetchUserAndBuy
import pep.payform.coroutines.detectPageChanged as checkReturnedPage
import sale.model.ClockSource
import ui.binding2.StatusBinding

/*
 * The calls PePPayFormActivity makes, under the names it makes them.
 */

/** The payload of a one-shot result (observeEvent delivers each once). */
internal val <T> ConsumableValue<T>.content: T get() = value

// The loading_processing layout (StatusBinding.bindLoadingProcessing): the spinner and its text.
internal val StatusBinding.loadingProcessingPb: View get() = secondaryView as View
internal val StatusBinding.loadingProcessingTvDescription: TextView get() = tertiaryView as TextView

/** A bottom dialog with the given texts; [icon] is the dialog's style (e.g. IMPORTANT). */
internal fun BottomDialogFragment.Companion.newCustomInstance(
    mode: BottomDialogFragment.Mode,
    title: String?,
    message: String?,
    okText: String?,
    cancelText: String?,
    icon: BottomDialogFragment.Style,
): BottomDialogFragment = newInstance(
    mode = mode,
    title = title,
    description = message,
    okText = okText,
    cancelText = cancelText,
    style = icon,
)

/** What the dialog's cancel button runs. */
internal var BottomDialogFragment.cancelTask: PresenterTask?
    get() = taskListener
    set(value) {
        taskListener = value
    }

/** The pay transaction the payment belongs to (set once the sale is registered). */
internal val PePPayFormViewModel.paymentId: Int get() = selectedIndex

/**
 * Sends the payment's status for the pay transaction [paymentId] and sale [id_]: [tokenize] tells
 * whether the payment went through, [isBackPress] that the user cancelled it (back button).
 */
internal fun PePPayFormViewModel.check(paymentId: Int, id_: String, tokenize: Boolean, isBackPress: Boolean): Job =
    launchPaymentCheck(paymentId, id_, tokenize, isBackPress)

/**
 * Reads the sale item's contracts (and the sales page of the first one), then runs [onFetched].
 */
internal fun PePPayFormViewModel.fetchProduct(product: ClockSource, onFetched: () -> Unit): Job =
    viewModelScope.launch {
        fetchContractWithDepends(product)
        onFetched()
    }

/**
 * Registers the sale of [product] (none: a zero-amount card tokenization) and opens the secure
 * form for it.
 */
internal fun PePPayFormViewModel.loadUserAndBuy(product: ClockSource?, buyParams: BuyParams?, isTokenize: Boolean): Job =
    viewModelScope.launch {
        fetchUserAndBuy(product, isTokenize, buyParams)
    }

/**
 * Tops the wallet up by [amount] (in grosze) and opens the secure form for it, with
 * [description] as the transaction's description.
 */
internal fun PePPayFormViewModel.fetchPartner(amount: Int, description: String, isTokenize: Boolean): Job =
    viewModelScope.launch {
        FetchUserAndBuyContinuation(this@fetchPartner, amount, description, isTokenize).run()
    }

/**
 * Checks a request of the secure form for the result page. The web view may call this on a
 * background thread, so the check runs in the view model's scope (on the main thread).
 */
internal fun PePPayFormViewModel.detectPageChanged(request: WebResourceRequest): Job =
    viewModelScope.launch {
        checkReturnedPage(request)
    }
