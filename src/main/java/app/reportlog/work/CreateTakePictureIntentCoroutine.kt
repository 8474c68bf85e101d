/*
 * Builds the camera-capture Intent and emits it into the collecting flow, creating the target
 * image file only when the view model holds no photoUriProvider yet. Both URIs are kept in the
 * view model, so later calls reuse the same target.
 */
package app.reportlog.work

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel
import java.io.File

class CreateTakePictureIntentCoroutine constructor(
    private val viewModel: ReportLogViewModel,
    private val context: Context
) {
    suspend operator fun FlowCollector<Intent>.invoke() {
        // Reuse the already created photo target if there is one
        if (viewModel.photoUriProvider != null) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.photoUriProvider)
            emit(takePictureIntent)
            return
        }

        // first() suspends for the first emitted file and throws if that flow completes empty; a
        // null file leads to no Intent being emitted.
        val photoFile = viewModel.fileUtils.createImageFile(context, "ATTACHMENT").first()
        invokeForBaseFileCreation(photoFile)
    }

    private suspend fun FlowCollector<Intent>.invokeForBaseFileCreation(photoFile: File?) {
        if (photoFile != null) {
            viewModel.exportedFileUri = Uri.parse("file://${photoFile.absolutePath}")
            // The authority must match a FileProvider declared for the app, and getUriForFile
            // throws if the file is outside that provider's configured paths.
            viewModel.photoUriProvider = FileProvider.getUriForFile(
                context,
                "pl.fenteto.innompa.m2go.provider",
                photoFile
            )
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.photoUriProvider)
            emit(takePictureIntent)
        }
    }
}
