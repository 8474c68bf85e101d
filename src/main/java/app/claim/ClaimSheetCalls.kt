package app.claim

import application.ui.ApplicationBottomSheet

/** Closes the applications sheet that hosts the claim screens. */
internal fun ApplicationBottomSheet.dismissSheet() = dismiss()

/** The claim is done (its sheet was closed): hands control back through onClose, when set. */
internal fun ClaimFragment.onDone() {
    onClose?.invoke()
}
