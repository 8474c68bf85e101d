package app.claim

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

/** Loads the client's data for the claim form (see ClaimViewModel.userDataFetchCoroutine). */
class UserDataFetchCoroutine(
    private val model: ClaimViewModel,
    private val clientAccountId: Int,
) {
    suspend operator fun invoke() {
        model.userDataFetchCoroutine(clientAccountId)
    }
}
