/*
 * Asks the view model for a camera-capture intent and hands each emitted intent to the photo
 * result launcher.
 */
package attachment

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun AttachmentFragment.takePictureIntentCoroutine() {
    // Errors from building the intent are only logged by class name and are not rethrown.
    return getViewModel().createTakePictureIntent(requireContext())
        .onEach { takePictureIntent -> photoFromCameraResultLauncher.launch(takePictureIntent) }
        .catch { error ->
            getViewModel().logError("createTakePictureIntent error: ${error::class.java.simpleName}")
        }
        .collect()
}
