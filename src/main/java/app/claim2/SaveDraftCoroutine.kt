/*
 * Saves a claim request as a draft: the request is turned into JSON with Gson, wrapped in a
 * LorveZo row and inserted through the view model's DAO.
 */
package app.claim2

import app.claim.model.ClaimRequest2
import app.lorvezo.LorveZo
import com.google.gson.Gson
import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel

suspend fun SaveDraftCoroutine(request: ClaimRequest2, viewModel: ClaimDialogViewModel){
    // The request is stored as serialized JSON content
    val lorveZo = LorveZo(0, Gson().toJson(request), null, null, null)
    viewModel.dialogInteractor.lorveZoDao.insert(lorveZo)
}
