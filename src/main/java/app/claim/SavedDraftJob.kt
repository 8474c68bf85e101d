/*
 * Loads the saved claim draft from the local store and restores the form from it, or prefills a
 * fresh draft when none exists. Each value from fetchSavedDraft goes to SavedDraftLoader, and
 * errors are only logged. With no draft, the address fields come from billing data, and the
 * user-data and bank-account jobs start in viewModelScope, each reporting readiness through model
 * flags and submitIfReady. With a draft, its JSON is parsed into ClaimRequest2, and the model's
 * selections, attachments and state are set from it.
 */
package app.claim

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.claim.model.AttachmentModel
import app.claim.model.ClaimRequest2
import app.lorvezo.LorveZo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel

class SavedDraftJob(private val model: ClaimViewModel) {
    suspend operator fun invoke() {
        model.eventTracker.lorveZoDao.fetchSavedDraft().onEach { SavedDraftLoader(model).load(it) }
            .catch { SavedDraftErrorHandler(model).handle(it) }
            .collect()
    }

    class SavedDraftLoader(private val model: ClaimViewModel) {
        suspend fun load(draft: LorveZo?) {
            if (draft == null) {
                // No saved draft: prefill from billing data and load user data
                model.securityConfig.userBillingSource.getUserBilling()?.let { userBilling ->
                    model.draftClaim.postCode = userBilling.companyPostcode
                    model.draftClaim.street = userBilling.companyStreet
                    model.draftClaim.streetNumber = userBilling.companyStreetNumber
                    model.draftClaim.apartmentNumber = userBilling.companyApartmentNumber
                    model.draftClaim.towne = userBilling.companyCity
                }
                // Damage details are marked ready at once, unlike hasPolicy and hasClaimType,
                // which the launched jobs set later.
                model.hasDamageDetails = true
                model.claimStateHolder.userManager.getClientAccountId()?.let { clientAccountId ->
                    model.viewModelScope.launch { UserDataFetchCoroutine(model, clientAccountId).invoke() }
                } ?: run {
                    model.logRepository.error("ClaimViewModel.getUserData, clientAccountId is null", null)
                    model.hasPolicy = true
                    model.submitIfReady()
                }
                model.viewModelScope.launch { ClientBankAccountJob(model).invoke() }
                return
            }

            val claimRequest2 = com.google.gson.Gson().fromJson(draft.content, ClaimRequest2::class.java)
            // The stored codes are the chosen ones again, as the pickers set them, for the send.
            model.selectedPolicyId = claimRequest2.requestedFormOfResponse.orEmpty()
            model.selectedClaimType = claimRequest2.requestedFormOfPayment.orEmpty()
            // The codes are swapped for descriptions only on the request object, and only after
            // the raw codes were copied into the selections above. Reversing these lines would
            // store descriptions as the selections.
            claimRequest2.requestedFormOfPayment = model.claimStateHolder.getRequestedFormOfPaymentDescription(claimRequest2.requestedFormOfPayment)
            claimRequest2.requestedFormOfResponse = model.claimStateHolder.getRequestedFormOfResponseDescription(claimRequest2.requestedFormOfResponse)

            model.claims = claimRequest2.claimDocuments?.map { document ->
                val attachment = Base64.decode(document.content, 0)
                AttachmentModel(
                    document.documentName,
                    "",
                    BitmapFactory.decodeByteArray(attachment, 0, attachment.size),
                    document.content,
                    document.mimeType,
                )
            } ?: emptyList()
            Log.d("ClaimFragment", "saved attachments size: " + model.claims.size)

            // Observers receive the restored request through stateLiveData before isSubmitting is
            // set.
            model.stateLiveData.value = claimRequest2
            model.isSubmitting = true
        }
    }

    class SavedDraftErrorHandler(private val model: ClaimViewModel) {
        fun handle(error: Throwable) {
            model.logRepository.error("getSavedDraft error", model.className)
        }
    }
}
