/*
 * Works out the user's identity-confirmation state from their active discounts and account data,
 * and publishes it on idConfirmationState. As in the QR task, invoke runs run on the stored view
 * model and does nothing when none was given. run combines the active-discount flow with the
 * client account data flow. A new state is therefore computed whenever either flow emits, once
 * both have emitted. Errors go through retryWithHandler and are then logged by catch, which leaves
 * the last published state in place.
 */
package app.myaccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.logging.log
import app.errors.retryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel
import java.time.LocalDate

class IdentityStatusCoroutine() : suspend (CoroutineScope) -> Unit {
    private var target: UserIdQrViewModel? = null

    /** The form the QR fragment launches for [viewModel]; the completion is supplied by the launch. */
    constructor(viewModel: UserIdQrViewModel, completion: Continuation<*>?) : this() {
        target = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        target?.let { run(it) }
    }

    suspend fun run(viewModel: UserIdQrViewModel) {
        val clientAccountId = viewModel.userManager.clientAccountId()
        if (clientAccountId != null) {
            // Only discounts with status "Active" are requested, and null entries are dropped
            // before the pair is built.
            viewModel.discountRepository.getDiscounts(clientAccountId, "Active")
                .combine(
                    viewModel.userDataRepository.getClientAccountData(
                        clientAccountId
                    )
                ) { discounts, clientData ->
                    UserIdQrViewModel.UserDiscountAndData(
                        discounts = discounts?.filterNotNull(),
                        clientData = clientData
                    )
                }
                .onEach { q ->
                    var status = UserIdQrViewModel.IdConfirmationState.ID_NOT_CONFIRMED_INVALID_DISCOUNT
                    // A linked account is set to ID_NOT_CONFIRMED_ANONYMOUS without looking at
                    // identity or discount data.
                    if (viewModel.userManager.isAccountLinked()) {
                        status = UserIdQrViewModel.IdConfirmationState.ID_NOT_CONFIRMED_ANONYMOUS
                    } else {
                        // Only the first light client and the first discount are checked, and
                        // missing data counts as not confirmed.
                        val isConfirmed =
                            q.clientData?.caLightClients?.firstOrNull()?.isIdentityConfirmed ?: false
                        val hasDiscount = q.discounts?.firstOrNull() != null
                        val isConfirmedDiscount =
                            q.discounts?.firstOrNull()?.isConfirmed ?: false
                        // the discount is still valid when it does not end before today
                        val isDateValid = if (hasDiscount) {
                            // validTo is parsed with dateWithDashFormatter and compared with
                            // today's date in currentZone, with the time of day dropped. A
                            // discount whose validTo is today is still valid, while one that ended
                            // yesterday is not.
                            val dateTime =
                                LocalDate.parse(
                                    q.discounts?.firstOrNull()?.validTo ?: "",
                                    viewModel.timeRepository.dateWithDashFormatter
                                )
                            val dateTime2 =
                                viewModel.timeRepository.currentOffsetDateTime().toLocalDateTime()
                                    .toLocalDate()
                                    .atStartOfDay(viewModel.timeRepository.currentZone)
                                    .toOffsetDateTime()
                            !dateTime.isBefore(dateTime2.toLocalDate())
                        } else {
                            false
                        }
                        // The branches are checked in order, so a confirmed discount wins whatever
                        // its date. If the identity is confirmed and the discount is not, validTo
                        // tomorrow gives ID_CONFIRMED_INVALID_DISCOUNT and validTo last week gives
                        // ID_CONFIRMED_EMPTY_DISCOUNT. With no discount, isDateValid is false, so
                        // an unconfirmed identity gets ID_NOT_CONFIRMED_EMPTY_DISCOUNT.
                        status = if (isConfirmed && isConfirmedDiscount) {
                            UserIdQrViewModel.IdConfirmationState.ID_CONFIRMED_VALID_DISCOUNT
                        } else if (isConfirmed && !isDateValid) {
                            UserIdQrViewModel.IdConfirmationState.ID_CONFIRMED_EMPTY_DISCOUNT
                        } else if (isConfirmed) {
                            UserIdQrViewModel.IdConfirmationState.ID_CONFIRMED_INVALID_DISCOUNT
                        } else if (!isDateValid) {
                            UserIdQrViewModel.IdConfirmationState.ID_NOT_CONFIRMED_EMPTY_DISCOUNT
                        } else {
                            UserIdQrViewModel.IdConfirmationState.ID_NOT_CONFIRMED_INVALID_DISCOUNT
                        }
                    }
                    viewModel.idConfirmationState.value = status
                }
                .retryWithHandler()
                .catch { error ->
                    viewModel.logRepository.log(
                        "identityStatus error",
                        null
                    )
                }
                .collect()
        } else {
            // Without an account id, no flows are collected and idConfirmationState keeps its
            // previous value.
            viewModel.userDataRepository.logRepository.log(
                ".identityStatus(), clientAccountId is null",
                null
            )
        }
    }
}
