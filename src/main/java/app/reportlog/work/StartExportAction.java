package app.reportlog.work;

import android.view.View;

import androidx.fragment.app.s0_2;

import core.Unit;
import functions.Function1;
import lifecyclescope.FragmentScopes;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import runtime.Intrinsics;
import runtime.Lambda;

public final class StartExportAction extends Lambda implements Function1<View, Unit> {
    public final ReportLogActivity activity;

    public StartExportAction(ReportLogActivity reportLogActivity) {
        super(1);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The clicked view is unused. UpdateClaimCoroutine starts in the scope FragmentScopes
        // gives for the activity.
        s0_2.s(FragmentScopes.getScope(this.activity), null, 0, new UpdateClaimCoroutine(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
