package app.reportlog.work

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.attachment.FilePhotoFlow
import app.claim.model.AttachmentModel
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel
import ui.binding2.MainScreenBinding
import ui.binding2.MultiStateBinding
import java.io.File

/*
 * The names the report log screen's coroutines use for its views, its view model and the claim
 * update they send.
 */

/** The stages of sending the additional information of a claim. */
sealed class ClaimUpdateState {
    /** Sending has started. */
    object Pending : ClaimUpdateState()

    /** The claim (and its attachment, if one was chosen) was accepted. */
    object Ready : ClaimUpdateState()

    /** The server refused the update. */
    class Error(val error: Throwable) : ClaimUpdateState()
}

/** The progress view of the report log screen. */
internal val MainScreenBinding.reportLogProgress: View
    get() = progressView

/** The additional information form of the report log screen. */
internal val MainScreenBinding.attachment: MultiStateBinding
    get() = groupOne as MultiStateBinding

/** The text the user adds to the claim. */
internal val MultiStateBinding.textInputField: TextInputEditText
    get() = contentCard as TextInputEditText

/** Shows the failure sheet with [message]. */
internal fun ReportLogActivity.showErrorSheet(message: String) = ReportLogActivity.showErrorSheet(this, message)

/** The launcher whose result (code 1) adds the photo the camera took. */
internal val ReportLogActivity.photoFromCameraResultLauncher: ActivityResultLauncher<Intent>
    get() = filePickResultLauncher

/** The content URI the camera writes the photo to. */
internal var ReportLogViewModel.photoUriProvider: Uri?
    get() = photoUri
    set(value) {
        photoUri = value
    }

/** The file URI of the photo the camera writes. */
internal var ReportLogViewModel.exportedFileUri: Uri?
    get() = documentUri
    set(value) {
        documentUri = value
    }

/** Makes the files the camera writes into. */
internal object ReportLogFiles {
    /** Emits a new empty photo file named after [prefix]. */
    fun createImageFile(context: Context, prefix: String): Flow<File> =
        flow { FilePhotoFlow(context, prefix).invoke(this) }.flowOn(Dispatchers.IO)
}

/** The file helper of the report log screen. */
internal val ReportLogViewModel.fileUtils: ReportLogFiles
    get() = ReportLogFiles

/** Emits the camera intent, making the photo file first when there is none yet. */
internal fun ReportLogViewModel.createTakePictureIntent(context: Context): Flow<Intent> = flow {
    with(CreateTakePictureIntentCoroutine(this@createTakePictureIntent, context)) { invoke() }
}

/** Reads the file at [uri] as an attachment of the given origin, if its type is allowed. */
@Suppress("UNCHECKED_CAST")
internal fun ReportLogViewModel.addAttachmentFile(
    origin: Int,
    uri: Uri,
    context: Context,
    allowedExtensions: List<String>
): Flow<AttachmentModel> =
    timeRepository.loadAttachment(origin, uri, context, allowedExtensions, true) as Flow<AttachmentModel>

/** Keeps [attachment] as the one sent with the next claim update. */
internal fun ReportLogViewModel.addAttachment(attachment: AttachmentModel) {
    logDetails.value = attachment
}

/**
 * Sends [content] as additional information of the selected claim, with the chosen attachment
 * first when there is one (SendClaimUpdateCoroutine does the sending): Pending, then Ready once the
 * server took the update, or Error with the server's refusal or a missing claim.
 */
internal fun ReportLogViewModel.updateClaim(content: String): Flow<ClaimUpdateState> =
    flow<ReportLogUiState> { SendClaimUpdateCoroutine(this@updateClaim, content).invoke(this) }
        .mapNotNull { state ->
            when (state) {
                is ReportLogUiState.PendingState -> ClaimUpdateState.Pending
                is ReportLogUiState.SuccessState -> ClaimUpdateState.Ready
                is ReportLogUiState.ErrorState -> ClaimUpdateState.Error(state.throwable)
                is ReportLogUiState.ReadyState -> null
            }
        }
