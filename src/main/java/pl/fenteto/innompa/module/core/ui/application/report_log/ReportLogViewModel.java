/*
 * Holds the state for a report log screen in three flows: the list model, the selected log index,
 * and the details of one attachment. The list and details flows each keep a mutable flow for
 * writes and a read-only asStateFlow view for observers. selectedLog has no read-only view. The
 * photo and document Uris are mutable fields with no initial value, and the eight collaborators
 * are stored exactly as passed.
 */
package pl.fenteto.innompa.module.core.ui.application.report_log;

import android.net.Uri;

import reportlog.ReportLogRepository;

import app.attachment.UpdateClaimUseCase;
import app.attachment.DictionaryUseCase;
import app.attachment.AttachmentLoader;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.events.MainViewModelHelper;

import app.claim.model.ReportLogUiModel;

import app.repository.AttachmentCache;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.location.EncryptedPrefsStore;

import app.viewmodel2.BaseViewModel;

import app.resources.StringResources;

public final class ReportLogViewModel extends BaseViewModel {
    public Uri photoUri;
    public Uri documentUri;
    public final ReportLogRepository reportLogRepository;
    public final UpdateClaimUseCase userDataRepository;
    public final DictionaryUseCase applicationRepository;
    public final AttachmentLoader timeRepository;
    public final MainViewModelHelper mainViewModelHelper;
    public final StringResources stringResourceProvider;
    public final AttachmentCache attachmentCache;
    public final EncryptedPrefsStore encryptStoreManager;
    /**
     * Starts with a ReportLogUiModel built with no arguments, so readers of reportLogsState always
     * see a model and never null.
     */
    public final MutableStateFlow reportLogs;
    public final StateFlow<ReportLogUiModel> reportLogsState;
    /**
     * selectedLog and logDetails both start at null, so anything collecting them must handle null
     * until a value is set.
     */
    public final MutableStateFlow<Integer> selectedLog;
    public final MutableStateFlow<app.claim.model.AttachmentModel> logDetails;
    public final StateFlow logDetailsState;

    /**
     * A null stringResourceProvider or encryptStoreManager throws before any field is assigned.
     * The other six may be stored as null.
     */
    public ReportLogViewModel(
        ReportLogRepository reportLogRepository,
        UpdateClaimUseCase userDataRepository,
        DictionaryUseCase applicationRepository,
        AttachmentLoader timeRepository,
        MainViewModelHelper mainViewModelHelper,
        StringResources stringResourceProvider,
        AttachmentCache attachmentCache,
        EncryptedPrefsStore encryptStoreManager
    ) {
        // Only these two arguments are passed to Intrinsics.checkNotNullParameter with their names. The rest are
        // stored without that call.
        Intrinsics.checkNotNullParameter(stringResourceProvider, "stringResourceProvider");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");

        this.reportLogRepository = reportLogRepository;
        this.userDataRepository = userDataRepository;
        this.applicationRepository = applicationRepository;
        this.timeRepository = timeRepository;
        this.mainViewModelHelper = mainViewModelHelper;
        this.stringResourceProvider = stringResourceProvider;
        this.attachmentCache = attachmentCache;
        this.encryptStoreManager = encryptStoreManager;
        MutableStateFlow reportLogs = StateFlowKt.MutableStateFlow(new ReportLogUiModel());
        this.reportLogs = reportLogs;
        // asStateFlow wraps the same flow instead of collecting it, so each write to reportLogs
        // shows up in reportLogsState at once, with no scope or extra coroutine, unlike stateIn.
        this.reportLogsState = FlowKt.asStateFlow(reportLogs);
        MutableStateFlow selectedLog = StateFlowKt.MutableStateFlow(null);
        this.selectedLog = selectedLog;
        MutableStateFlow logDetails = StateFlowKt.MutableStateFlow(null);
        this.logDetails = logDetails;
        // Same wiring as the list flow: writes go to logDetails, and observers get the read-only
        // view.
        this.logDetailsState = FlowKt.asStateFlow(logDetails);
    }
}
