package app.discount.ui

import app.claim.model.Consent
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Saves the given consent as "ACTIVE" when the selected consent is checked among the pending ones,
 * then marks the update as completed.
 */
class CheckedConsentSaver(
    private val model: DiscountConsentsViewModel,
    private val consentType: Int,
    private val consent: Consent,
    private val discountId: Int?,
    private val completion: Ref.BooleanRef,
    private val selectedConsent: Consent,
    private val consents: MutableList<Consent>,
    private val onUpdated: (List<Consent>) -> Unit,
) {
    suspend fun update() {
        val pending = model.pendingConsents.firstOrNull { it.consentId == selectedConsent.consentId }
        // A missing pending entry (null) counts as unchecked, so nothing is saved, yet completion
        // is still set below.
        if (pending?.isChecked == true) {
            model.saveConsent(consentType, consent, discountId, "ACTIVE", ConsentsCollector(consents, completion, onUpdated))
        }
        // Set after saveConsent returns, so callbacks arriving later are not reported.
        completion.element = true
    }

    // Collects saved consents and reports them while the update is still running.
    private class ConsentsCollector(
        private val consents: MutableList<Consent>,
        private val completion: Ref.BooleanRef,
        private val onUpdated: (List<Consent>) -> Unit,
    ) : Lambda<Unit>(1), Function1<Consent, Unit> {
        override fun invoke(p1: Consent) {
            consents.add(p1)
            // Once update() has set completion, saved consents are still appended but no longer
            // reported.
            if (!completion.element) {
                // Passes the shared mutable list itself, not a copy.
                onUpdated(consents)
            }
        }
    }
}
