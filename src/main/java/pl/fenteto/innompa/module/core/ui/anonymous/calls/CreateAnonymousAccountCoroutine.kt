package pl.fenteto.innompa.module.core.ui.anonymous.calls

import app.dates.DateUtils2
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3
import anonymous.coroutines.CreateAnonymousAccountCoroutine as AccountCreation

/**
 * The launch form of anonymous.coroutines.CreateAnonymousAccountCoroutine.createAnonymousAccount
 * that ShowProgressAction starts in the view model's scope once the consents screen is done.
 *
 * The consents screen hands over the account consents ConsentsFragmentViewModel built
 * (SPOAccountConsent items, ACTIVE or CANCELED); they are sent as they are. A consent given only
 * by its id (a String or a number) is one the user accepted: it is sent as an ACTIVE consent with
 * that id, dated now in the same pattern the consents screen uses. Items of any other kind, and
 * ids that are not numbers, are dropped. The completion is supplied by the launch.
 */
class CreateAnonymousAccountCoroutine(
    private val viewModel: AnonymousAccountViewModel,
    private val pin: String,
    private val consents: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AccountCreation.createAnonymousAccount(viewModel, pin, accountConsents())
    }

    /** The consents in the form the account-creation request takes. */
    fun accountConsents(): List<CreateAnonymousAccountBodyV3.SPOAccountConsent> =
        consents.mapNotNull { item ->
            when (item) {
                is CreateAnonymousAccountBodyV3.SPOAccountConsent -> item
                is Number -> acceptedConsent(item.toInt())
                is String -> item.trim().toIntOrNull()?.let { acceptedConsent(it) }
                else -> null
            }
        }

    private fun acceptedConsent(consentId: Int) = CreateAnonymousAccountBodyV3.SPOAccountConsent(
        consentId = consentId,
        consentStatus = "ACTIVE",
        consentValidityStart = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Date())
    )
}
