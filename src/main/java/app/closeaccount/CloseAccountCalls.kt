package app.closeaccount

import app.repository.ApiClientConfig
import app.repository.SendClosingClientAccountContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import retrofit2.Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ResponseRefundAttrisData
import quamedex.utils.TicketUtils
import sale.repository.ProductRepository
import sale.repository.refundAttrisData
import ticket.TicketStatus

/*
 * The names the account closing checks use for the ticket helpers.
 */

/** The state of a check-in trip (see TicketUtils.tripState). */
internal fun TicketUtils.tripState(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?): TicketStatus =
    TicketUtils.tripState(trip)

/** The refund attributes of a product definition; null when it has none. */
internal fun ProductRepository.getRefundAttributes(
    productDefinitionId: Int?
): Flow<List<ResponseRefundAttrisData.SPORefundAttriData>?> = refundAttrisData(productDefinitionId)

/** The dispatcher the account requests run on. */
internal val ApiClientConfig.coroutineDispatcher: CoroutineDispatcher
    get() = dispatcher

/**
 * Sends the client account closing application: [accountNumber] is the bank account the balance
 * goes to and [confirmationCode] the code the user confirmed the closing with (the PIN). Anonymous
 * accounts ask for the anonymous transfer. With [resend] a failed sending is tried once more.
 * Emits the server's answer; a failure ends the flow with an exception.
 */
internal fun ApiClientConfig.sendClosingClientApplication(
    accountNumber: String?,
    confirmationCode: String,
    resend: Boolean
): Flow<Response<*>?> {
    val sending = flow {
        SendClosingClientAccountContinuation(
            this@sendClosingClientApplication,
            userManager.isAnonymous(),
            accountNumber.orEmpty(),
            confirmationCode
        ).invoke(this)
    }
    return if (resend) sending.retry(1) else sending
}
