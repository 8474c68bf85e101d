package app.reportlog.work

import app.attachment.UpdateClaimUseCase
import app.claim.repository.ClaimRepository
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel
import pl.fenteto.module.network.repository.UserAccountRepository

/*
 * The names SendClaimUpdateCoroutine uses for the report log screen's claim-update use case.
 */

/** The use case that sends additions to a claim: the account store and the claim calls. */
internal val ReportLogViewModel.claimManager: UpdateClaimUseCase
    get() = userDataRepository

/** Where the client account id of the signed-in user comes from. */
internal val UpdateClaimUseCase.accountRepository: UserAccountRepository
    get() = userAccounts

/** The claim calls of the use case, as flows of ClaimRepository.ClaimResult. */
internal val UpdateClaimUseCase.claimRepository: ClaimRepository
    get() = ClaimRepository(claimOperations)
