package app.claim

import app.claim.model.ClaimRequest2
import claim.sendClaim
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

/**
 * The coroutine that ClaimClickListener launches in the view model's scope once every field of
 * the form is valid: it sends the claim (ClaimViewModel.sendClaim in claim/SendClaimCoroutine.kt).
 * The trailing continuation of the Java call is always null.
 */
class SendClaimCoroutine(
    private val viewModel: ClaimViewModel,
    private val claimRequest: ClaimRequest2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendClaim(claimRequest)
    }
}
