/*
 * Click handler that opens a details fragment for the report log the activity currently holds. The
 * model is handed over through a field before show, and with no model loaded the click does
 * nothing.
 */
package app.reportlog.work;

import android.view.View;

import app.claim.model.ReportLogModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import brarino.BrariNoFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLogDetailsAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ReportLogActivity activity;

    public ShowLogDetailsAction(ReportLogActivity reportLogActivity) {
        super(1);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ReportLogModel reportLogModel = this.activity.reportLogModel;
        if (reportLogModel != null) {
            BrariNoFragment brariNoFragment = new BrariNoFragment();
            // The model is assigned before show, so it is in place before the fragment manager
            // starts the fragment.
            brariNoFragment.reportLogModel = reportLogModel;
            brariNoFragment.show(this.activity.getSupportFragmentManager(), "BrariNoFragment");
        }
        return Unit.INSTANCE;
    }
}
