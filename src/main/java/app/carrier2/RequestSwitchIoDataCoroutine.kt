/*
 * Forwards the requested IO toggle state into the view model's switch toggle channel.
 */
package app.carrier2

import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel

suspend fun AddCarrierChooserFragmentViewModel.requestSwitchIoData(ioEnabled: Boolean) {
    switchToggleChannel.send(ioEnabled)
}
