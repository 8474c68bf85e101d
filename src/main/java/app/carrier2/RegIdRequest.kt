/*
 * Sends the current regIdFlow value to regIdChannel, and does nothing while that value is null.
 */
package app.carrier2

import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel

internal suspend fun AddCarrierChooserFragmentViewModel.regIdRequest() {
	val state = regIdFlow.value ?: return
	regIdChannel.send(state)
}
