/*
 * Dismisses the host's parent bottom sheet first, then calls the owner's onDone.
 */
package app.claim

import app.cymeren.CymeRenFragment
import application.ui.ApplicationBottomSheet

class BottomSheetDismissAction(
    private val host: CymeRenFragment,
    private val owner: ClaimFragment,
) : () -> Unit {
    override fun invoke() {
        (host.parentFragment as ApplicationBottomSheet).dismissSheet()
        owner.onDone()
    }
}
