package app.claim

import app.claim.model.Claimant2
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

/**
 * The claimant being drafted: the form's personal, address and account fields, which the jobs of
 * this package prefill from the client's data and the saved draft.
 */
val ClaimViewModel.draftClaim: Claimant2
    get() = claimant
