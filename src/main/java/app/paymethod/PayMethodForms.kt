package app.paymethod

import androidx.lifecycle.LiveData
import app.feature.FeatureFlags
import app.logarchive.LogManager
import app.userstore.UserAccountProtoStore
import kotlinx.coroutines.flow.Flow
import pl.fenteto.module.network.repository.WalletRepository

/*
 * The names the payment method screen (ChoosePayMethodFragment and its steps) uses.
 */

/**
 * A payment card as the screen shows it: [emvCardNum] the card number, [emvCardDesc] the label
 * shown (the user's name for it, or "VISA *1234"), [emvCardDescFull] the card's own description,
 * [emvExpiryMonth] the two-digit month, [emvExpiryYear] the year and [emvCardDesign] its picture.
 */
internal fun CardItem(
    emvCardNum: String,
    emvCardId: Int?,
    emvCardDesc: String?,
    emvCardDescFull: String?,
    emvExpiryMonth: String,
    emvExpiryYear: Int?,
    emvCardDesign: String?,
): CardItemUI = CardItemUI(emvCardNum, emvCardId, emvCardDesc, emvCardDescFull, emvExpiryMonth, emvCardDesign, emvExpiryYear)

/** Google Pay may be offered (the "girod" token method). */
internal val FeatureFlags.girodEnabled: Boolean
    get() = googlePayEnabled

/** The payment by operator (the debt row, paid later) is on. */
internal val FeatureFlags.isDebtFeatureEnabled: Boolean
    get() = pepPayEnabled

/** Whether this device can pay with Google Pay, as stored after the availability check. */
internal val UserAccountProtoStore.isGirodTokens: Flow<Boolean?>
    get() = isUserDataReadyFlow

/** The last known wallet balance in grosze. */
internal fun WalletRepository.getWalletBalance(): LiveData<Int> = walletBalance

/** A picked card is paid with at once (method 3, card payment). */
internal fun ChoosePayMethodFragment.setNewSelectedOption(card: CardItemUI) = finishWithMethod(3, card)

/** Logs [throwable] with its stack trace under the message [errorId]. */
internal fun LogManager.logException(errorId: String, throwable: Throwable) = logException(errorId, null, throwable)
