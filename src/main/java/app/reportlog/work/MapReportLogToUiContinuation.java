/*
 * Coroutine body that turns a report log model into the UI model the view model publishes, then
 * records which claim is selected. The UI model combines the model's fields, a status background
 * resolved from the external status, a length filter for the content and the user photo decoded
 * from encrypted storage. It is written to the reportLogs flow, and the model's claim id is then
 * written to the selectedLog flow. Both writes use compare-and-set loops, so if another writer
 * changes a flow between the read and the write, that step starts over instead of losing either
 * value.
 */
package app.reportlog.work;

import android.text.InputFilter;
import android.util.Base64;

import app.claim.model.ReportLogModel;
import app.claim.model.ReportLogUiModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import status.StatusResolver;

import java.util.List;

@DebugMetadata(m = "invokeSuspend", c = "pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel$mapReportLogModelToUi$1", f = "ReportLogViewModel.kt", l = {})
public final class MapReportLogToUiContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ReportLogModel reportLog;
    public final ReportLogViewModel viewModel;

    public MapReportLogToUiContinuation(ReportLogModel reportLogModel, ReportLogViewModel reportLogViewModel, Continuation<? super MapReportLogToUiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.reportLog = reportLogModel;
        this.viewModel = reportLogViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same model and view model.
        return (Continuation<Unit>) (Continuation) new MapReportLogToUiContinuation(this.reportLog, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {

        return ((MapReportLogToUiContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ReportLogModel reportLogModel = this.reportLog;
        // A null model leaves both flows unchanged, and the coroutine simply completes.
        if (reportLogModel != null) {
            ReportLogViewModel reportLogViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow = reportLogViewModel.reportLogs;
            Object expectedUiModel;
            ReportLogUiModel reportLogUiModel;
            // Retry until the UI state is replaced without a concurrent change in between
            do {
                // The whole UI model is rebuilt on every retry, so the photo decode and the status
                // lookup repeat whenever another writer wins the race.
                expectedUiModel = mutableStateFlow.getValue();
                String str = reportLogModel.title;
                String str2 = reportLogModel.externalStatusDesc;
                String str3 = reportLogModel.content;
                String str4 = reportLogModel.claimDate;
                boolean z = reportLogModel.additionalInfoRequired;
                String str5 = reportLogModel.responseDate;
                String str6 = reportLogModel.response;
                String str7 = reportLogModel.expectations;
                StatusResolver statusResolver = reportLogViewModel.reportLogRepository;
                String str8 = reportLogModel.externalStatus;
                statusResolver.getClass();
                // The background is resolved statically from the external status string; the
                // instance is only null-checked through getClass.
                int statusBackground = StatusResolver.resolveBackground(str8);
                List<String> attachments = reportLogModel.attachments;
                // Caps the content at the model's maxContentLength characters. For example, a
                // limit of 500 makes the field reject a 501st character.
                InputFilter.LengthFilter[] filters = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(reportLogModel.maxContentLength)};
                // Reads USER_PHOTO from encrypted storage and decodes it as standard Base64, since
                // flag 0 is DEFAULT. Base64.decode throws IllegalArgumentException on malformed
                // input.
                byte[] userPhoto = Base64.decode(reportLogViewModel.encryptStoreManager.getString("USER_PHOTO", ""), 0);
                // The constructor order differs from the order the fields are read: expectations
                // goes fifth, before the status background.
                reportLogUiModel = new ReportLogUiModel(str, str2, str3, str4, str7, statusBackground, attachments, z, str5, str6, filters, userPhoto);
            } while (!mutableStateFlow.compareAndSet(expectedUiModel, reportLogUiModel));
            MutableStateFlow selectedLog = reportLogViewModel.selectedLog;
            Object expectedClaimId;
            int claimId;
            // Same compare-and-set retry for the selected claim id, boxed as an Integer to store
            // it in the flow.
            do {
                expectedClaimId = selectedLog.getValue();
                claimId = reportLogModel.claimId;
            } while (!selectedLog.compareAndSet(expectedClaimId, new Integer(claimId)));
        }
        return Unit.INSTANCE;
    }
}
