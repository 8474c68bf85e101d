package app.claim

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType
import app.error.AppError

internal suspend fun ClaimViewModel.subjectsFetchCoroutine() {
    flow {
        emit(claimStateHolder.getSubjects())
    }
        .onEach { claim: List<SpoClaimType> ->
            if (claim.isNotEmpty()) {
                // The same text is both the lookup key and the title posted when no subject
                // matches or the match has no description.
                var subjectTypeDescription = if (featureManager.isTgzmEnabled) "TGZM" else "SYSTEM TRANSPORT GZM"
                val systemSubject = claim.find {
                    it.claimType == subjectTypeDescription
                }
                // Falls back to the claim type code when no description is available
                systemSubject?.claimTypeDescri?.let {
                    subjectTypeDescription = it
                }
                messageLiveData.postValue(subjectTypeDescription)
            } else {
                resultLiveData.postValue(
                    AppError("Subjects are empty")
                )
            }
            // Loading is cleared on both success and error paths, and catch also receives
            // exceptions thrown inside onEach.
            isLoadingLiveData.postValue(false)
        }
        .catch { cause ->
            resultLiveData.postValue(
                AppError(cause.message)
            )
            isLoadingLiveData.postValue(false)
        }
        .collect()
}
