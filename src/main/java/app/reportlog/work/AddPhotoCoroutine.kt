/*
 * Attaches a picked file to the report. It sets reportLogProgress visible, then collects the view
 * model's addAttachmentFile flow for the given origin and uri. Each emitted AttachmentModel goes
 * to AddPhotoSuccessCoroutine, and a thrown error goes to AddPhotoErrorCoroutine. The class is
 * itself a suspend (CoroutineScope) -> Unit, so an instance can be passed directly as a launch
 * block. Both handlers hide the progress view again, so it stays visible until the flow emits or
 * fails.
 */
package app.reportlog.work

import android.net.Uri
import app.claim.model.AttachmentModel
import app.location.AllowedFileTypes
import app.ixmenix.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity
import app.cymeren.CymeRenFragment as BottomCymeRenFragment
import app.cymeren.ProgressState

class AddPhotoCoroutine constructor(
    private val activity: ReportLogActivity,
    private val origin: Int,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /** The form ReportLogResultCallback launches; the completion is supplied by the launch. */
    constructor(activity: ReportLogActivity, origin: Int, uri: Uri, completion: Continuation<*>?) : this(activity, origin, uri)

    override suspend fun invoke(scope: CoroutineScope) = scope.invoke()

    /**
     * The member invoke(scope) and this extension invoke compile to the same JVM signature, so the
     * extension needs its own JvmName; the override only forwards the launch scope as receiver.
     */
    @JvmName("invokeIn")
    suspend operator fun CoroutineScope.invoke() {
        AppHelpers.setVisible(activity.binding.reportLogProgress, true)
        val flow = activity.viewModel.addAttachmentFile(
            origin,
            uri,
            activity,
            AllowedFileTypes.allowedExtensions
        )
        val successFlow = AddPhotoSuccessCoroutine(activity)
        val mapped = flow.onEach { successFlow(it) }
        val errorFlow = AddPhotoErrorCoroutine(activity)
        // Because catch sits after onEach, an exception thrown inside the success handler also
        // reaches errorFlow, along with any from addAttachmentFile; the flow is cold, so nothing
        // runs until collect() below.
        val catching = mapped.catch { errorFlow(it) }
        catching.collect()
    }

    class AddPhotoSuccessCoroutine(private val activity: ReportLogActivity) {
        /**
         * Runs once per emitted item, so every emission adds an attachment to the view model and
         * shows its own success sheet.
         */
        suspend operator fun invoke(item: AttachmentModel) {
            activity.viewModel.addAttachment(item)
            val sheet = BottomCymeRenFragment.newInstance(
                message = activity.getString(R.string.report_log_activity_attachment_added),
                state = ProgressState.SUCCESS
            )
            sheet.show(activity.supportFragmentManager, "BottomCymeRen")
            sheet.onHideCallback = { sheet.dismiss() }
            AppHelpers.setVisible(activity.binding.reportLogProgress, false)
        }
    }

    class AddPhotoErrorCoroutine(private val activity: ReportLogActivity) {
        /**
         * The throwable is not inspected; every failure logs the same text and shows the generic
         * attachment error.
         */
        suspend operator fun invoke(value: Throwable) {
            AppHelpers.setVisible(activity.binding.reportLogProgress, false)
            activity.viewModel.logError("addPhoto error")
            activity.showErrorSheet(activity.getString(R.string.attachment_unknown_error))
        }
    }
}
