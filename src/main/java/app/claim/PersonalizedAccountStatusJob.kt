/*
 * Publishes into validState whether the user's personalized account is active.
 */
package app.claim

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

class PersonalizedAccountStatusJob(private val model: ClaimViewModel) {
    suspend operator fun invoke() {
        model.validState.value = model.userManager.isPersonalizedAccountActive()
    }
}
