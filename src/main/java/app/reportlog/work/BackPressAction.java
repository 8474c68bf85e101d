/*
 * Function0 that dismisses the given sheet and then runs the activity's back handling. One
 * invocation both closes the sheet and navigates back as the system back key would.
 */
package app.reportlog.work;

import app.cymeren.CymeRenFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Lambda;

public final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
    public final ReportLogActivity activity;
    public final CymeRenFragment sheet;

    /**
     * The arguments are sheet first and activity second, the reverse of the field declarations.
     */
    public BackPressAction(CymeRenFragment cymeRenFragment, ReportLogActivity reportLogActivity) {
        super(0);
        this.sheet = cymeRenFragment;
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke() {
        // dismiss is called on the sheet before the activity's back press runs.
        this.sheet.dismiss();
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
