/*
 * Zero-argument action that starts the attachment-removal coroutine in the view model's scope; it
 * is the remove handler of the attachment management sheet. Because of that scope, the removal
 * keeps running across configuration changes of the activity until the view model is cleared.
 */
package app.reportlog.work;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;

public final class SubmitReportAction extends Lambda<Unit> implements Function0<Unit> {

    public final ReportLogActivity activity;

    public SubmitReportAction(ReportLogActivity reportLogActivity) {
        super(0);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke() {
        ReportLogViewModel viewModel = this.activity.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveAttachmentCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
