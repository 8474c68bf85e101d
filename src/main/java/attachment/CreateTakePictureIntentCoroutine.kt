/*
 * Builds a cold flow that emits one camera-capture intent, whose output target is a content URI
 * for a photo file. The file and its URI are made once and kept in the view model's documentUri
 * and photoUriProvider, so later calls reuse the same target.
 */
package attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel

fun AttachmentViewModel.createTakePictureIntent(
    context: Context,
): Flow<Intent> {
    // Nothing runs until the flow is collected, and each collection checks photoUriProvider again.
    return flow {
        // Reuse the provider URI of a photo file that was already created
        if (photoUriProvider != null) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, photoUriProvider)
            }
            emit(takePictureIntent)
        } else {
            // If createPhotoFile emits nothing, the flow completes without emitting, so the
            // collector gets no intent.
            attachmentRepository.createPhotoFile(context, "ATTACHMENT")
                .firstOrNull()?.also { file ->
                    documentUri = Uri.parse("file://${file.absolutePath}")
                    photoUriProvider = FileProvider.getUriForFile(context, "pl.fenteto.innompa.m2go.provider", file)
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, photoUriProvider)
                    }
                    emit(takePictureIntent)
                }
        }
    }
}
