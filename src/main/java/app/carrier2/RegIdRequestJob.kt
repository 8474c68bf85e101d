package app.carrier2

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.carrier.dialogs.AddCarrierChooserFragmentViewModel
import kotlin.coroutines.Continuation

/**
 * The coroutine launched (from Java) once the user came back from the switch session: it asks
 * for the card of the last session's regId (regIdRequest). [completion] is the launch's
 * continuation slot; the coroutine machinery supplies its own.
 */
class RegIdRequest(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: AddCarrierChooserFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.regIdRequest()
    }
}
