package app.ui3

import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel

/**
 * The member form Kotlin callers use for the static ConsentsFragmentViewModel.onConsentsLoaded:
 * adds the loaded consents as valid items, then checks the required ones and posts the update.
 */
fun ConsentsFragmentViewModel.onConsentsLoaded(consentResources: List<*>?) {
    ConsentsFragmentViewModel.onConsentsLoaded(this, consentResources)
}
