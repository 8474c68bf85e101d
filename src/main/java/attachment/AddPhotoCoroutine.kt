/*
 * Adds a photo as an attachment by collecting the flow from fileRepository.createAttachment,
 * appending each emitted item to attachments and calling onSuccess once per item. A failure ends
 * collection without being rethrown: an InvalidExtensionException sets errors to WRONG_EXTENSION,
 * and any other error is logged by class name and sets UNKNOWN.
 */
package attachment

import android.content.Context
import android.net.Uri
import errors.InvalidExtensionException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel

suspend fun AttachmentViewModel.addPhotoCoroutine(
    position: Int,
    photoUri: Uri,
    context: Context,
    currentAttachments: List<String>,
    rotate: Boolean,
    onSuccess: () -> Unit,
) {
    // The call suspends until collect() finishes the flow, because collect() drives both the
    // onEach and catch stages.
    fileRepository.createAttachment(position, photoUri, context, currentAttachments, rotate)
        .onEach { photo ->
            attachments.add(photo)
            onSuccess()
        }
        .catch { error ->
            if (error is InvalidExtensionException) {
                errors.value = AttachmentViewModel.AttachmentError.WRONG_EXTENSION
            } else {
                logError("addPhoto exception: ${error::class.java.simpleName}")
                errors.value = AttachmentViewModel.AttachmentError.UNKNOWN
            }
        }
        .collect()
}
