/*
 * Asks the discount downloader to delete a discount along with its consent, passing a callback
 * that reloads the consents.
 */
package consents2

import app.claim.model.Consent
import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel

suspend fun ConsentsViewModel.deleteDiscountAndConsent(discountId: Int, consent: Consent) {
    discountDownloader.deleteDiscountWithConsent(discountId, consent, null) {
        loadConsents()
    }
}
