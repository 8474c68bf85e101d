package attachment

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel

/**
 * The launch form of [addPhotoCoroutine] that AttachmentViewModel.attachFiles starts in its scope:
 * adds the photo at [position] and runs [onSuccess] once it is among the attachments. The
 * completion is supplied by the launch.
 */
class AddPhotoCoroutine(
    private val viewModel: AttachmentViewModel,
    private val position: Int,
    private val photoUri: Uri,
    private val context: Context,
    private val currentAttachments: List<String>,
    private val rotate: Boolean,
    private val onSuccess: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.addPhotoCoroutine(position, photoUri, context, currentAttachments, rotate, onSuccess)
}

/**
 * The launch form of [takePictureIntentCoroutine] that AttachmentFragment starts in its view
 * lifecycle scope once the camera permission is granted.
 */
class TakePictureIntentCoroutine(
    private val fragment: AttachmentFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.takePictureIntentCoroutine()
}
