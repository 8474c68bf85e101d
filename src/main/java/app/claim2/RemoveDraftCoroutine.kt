/*
 * Deletes stored drafts by calling deleteAll on the view model's lorveZoDao.
 */
package app.claim2

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel

suspend fun RemoveDraftCoroutine(viewModel: ClaimDialogViewModel){
    viewModel.dialogInteractor.lorveZoDao.deleteAll()
}
