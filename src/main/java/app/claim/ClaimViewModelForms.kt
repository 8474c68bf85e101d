package app.claim

import app.claim.model.Claimant2
import app.repository.getSubjects as subjectsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

/**
 * The claimant being drafted: the form's personal, address and account fields, which the jobs of
 * this package prefill from the client's data and the saved draft.
 */
val ClaimViewModel.draftClaim: Claimant2
    get() = claimant

/**
 * The active claim subjects (claim types), or an empty list when the answer carries none; a
 * failed call throws.
 */
suspend fun app.repository.ClaimRepository.getSubjects(): List<pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType> =
    subjectsFlow().firstOrNull() ?: emptyList()

/** Where the claim form reads the user's stored data from (the local user store). */
val ClaimViewModel.securityConfig: app.domain.UserRepository
    get() = userRepository

/** The stored invoice (billing) data of the user. */
val app.domain.UserRepository.userBillingSource: billing.UserBillingDao
    get() = userBillingDao

/** The newest stored billing data, or null when none is stored. */
fun billing.UserBillingDao.getUserBilling(): billing.UserBilling? = latest

/** The saved claim draft (the row the DAO keeps, id 0), or null when there is none; read once. */
fun app.lorvezo.LorveZoDao.fetchSavedDraft(): kotlinx.coroutines.flow.Flow<app.lorvezo.LorveZo?> =
    kotlinx.coroutines.flow.flow {
        emit(observeAll().first() as app.lorvezo.LorveZo?)
    }

/**
 * Fills the claimant's name and e-mail from the client's data and contacts (see
 * ClientContactsJob, which also marks the personal-data step as done).
 */
suspend fun ClaimViewModel.fetchUserBillingData(
    client: pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse.Embedded.SPOClient,
) {
    ClientContactsJob(this, client)()
}
