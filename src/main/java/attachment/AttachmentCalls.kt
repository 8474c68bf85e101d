package attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.attachment.AttachmentLoader
import app.attachment.DictionaryUseCase
import app.attachment.FilePhotoFlow
import app.claim.model.AttachmentModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel
import java.io.File

/*
 * The names the attachment screen's coroutines use for its view model, loaders and launchers.
 */

/** The content URI of the photo file the camera writes into (null until one is made). */
internal var AttachmentViewModel.photoUriProvider: Uri?
    get() = photoUri
    set(value) {
        photoUri = value
    }

/** The camera launcher of the screen. */
internal val AttachmentFragment.photoFromCameraResultLauncher: ActivityResultLauncher<Intent>
    get() = photoFromCameraLauncher

/** Makes a new empty photo file named after [prefix], on the helper's dispatcher. */
internal fun DictionaryUseCase.createPhotoFile(context: Context, prefix: String): Flow<File> =
    flow { FilePhotoFlow(context, prefix).invoke(this) }.flowOn(preferences)

/**
 * Reads the file at [uri] as an attachment of the given origin: [allowedExtensions] are the
 * accepted file types and [compress] shrinks photos before they are encoded.
 */
@Suppress("UNCHECKED_CAST")
internal fun AttachmentLoader.createAttachment(
    origin: Int,
    uri: Uri,
    context: Context,
    allowedExtensions: List<String>,
    compress: Boolean
): Flow<AttachmentModel> = loadAttachment(origin, uri, context, allowedExtensions, compress) as Flow<AttachmentModel>
