/*
 * Context-available listener that performs one-time injection for the report log activity by
 * fetching the generated component and calling onInjected on it.
 */
package app.reportlog.work;

import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReportLogActivityInjector implements OnContextAvailableListener {
    public final ReportLogActivityBase activity;

    public ReportLogActivityInjector(ReportLogActivityBase reportLogActivityBase) {
        this.activity = reportLogActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ReportLogActivityBase activity = this.activity;
        // The flag is set before injecting, so any later context-available call skips the work.
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement ReportLogCallback, or this cast throws
            // ClassCastException.
            ReportLogCallback reportLogCallback = (ReportLogCallback) activity.generatedComponent();
            // This cast also requires the activity to be a ReportLogActivity, or it throws
            // ClassCastException.
            ReportLogActivity reportLogActivity = (ReportLogActivity) activity;
            reportLogCallback.onInjected();
        }
    }
}
