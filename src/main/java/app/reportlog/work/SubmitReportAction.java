package app.reportlog.work;

import androidx.fragment.app.s0_2;

import core.Unit;
import functions.Function0;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import runtime.Lambda;
import viewmodelscope.ViewModelScopes;

public final class SubmitReportAction extends Lambda implements Function0<Unit> {

    public final ReportLogActivity activity;

    public SubmitReportAction(ReportLogActivity reportLogActivity) {
        super(0);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke() {
        ReportLogViewModel viewModel = this.activity.getViewModel();
        // Started in the view model's scope rather than the activity's. AddAttachmentClickListener
        // wires this in as the remove handler.
        s0_2.s(ViewModelScopes.getScope(viewModel), null, 0, new RemoveAttachmentCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
