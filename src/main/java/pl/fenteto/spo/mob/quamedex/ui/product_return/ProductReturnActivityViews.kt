package pl.fenteto.spo.mob.quamedex.ui.product_return

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.instance.UserManager
import app.model2.ConsumableValue
import app.productreturn.RefundData
import app.ui2.SwipeButtonBinding
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import ui.binding2.StatusBinding

/*
 * The views and values ProductReturnActivity reads, under the names it reads them by.
 */

/** The payload of a one-shot result (the result is delivered once by observeWith). */
internal val <T> ConsumableValue<T>.content: T get() = value

/** Whether the product can be returned now. */
internal val RefundData.isRefundAvailable: Boolean get() = refundAvailable

/** The client account of the signed-in user; null when there is none. */
internal val UserManager.uiValue: Int? get() = getClientAccountId()

// The loading_processing layout (StatusBinding.bindLoadingProcessing): the spinner and its text.
internal val StatusBinding.loadingProcessingPb: View get() = secondaryView as View
internal val StatusBinding.loadingProcessingTvDescription: TextView get() = tertiaryView as TextView

/** The views of the swipe button. */
internal val SwipeButton.swipeBinding: SwipeButtonBinding get() = binding

/** The thumb the user drags; the swipe listener dims it to half opacity once a swipe confirms. */
internal val SwipeButtonBinding.thumb: ImageView get() = swipeButtonIcon

/**
 * The screen is about to close with the refund's outcome: resultIntent becomes the activity's
 * result now (RESULT_OK), so the caller gets it however the screen is left from here on.
 */
internal fun ProductReturnActivity.finishRequested() = setResult(android.app.Activity.RESULT_OK, resultIntent)
