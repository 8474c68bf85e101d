/*
 * Carries the report log model that the report log screen needs and builds the launching Intent
 * with the model attached as an extra. Two argument objects are equal, and hash alike, exactly
 * when their models are equal, so this value behaviour rests on the model's own equals and
 * hashCode.
 */
package app.reportlog.work;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.claim.model.ReportLogModel;
import app.di2.IntentsKt;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReportLogActivityArgs implements ActivityIntentSource {
    public final ReportLogModel reportLogModel;

    public ReportLogActivityArgs(ReportLogModel reportLogModel) {
        // A null model is rejected here, so hashCode, toString and createIntent never see null.
        Intrinsics.checkNotNullParameter(reportLogModel, "reportLogModel");
        this.reportLogModel = reportLogModel;
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, ReportLogActivity.class);
        // The receiving activity reads the model back under this same extra key, so both sides
        // must keep it identical.
        createIntent.putExtra("INTENT_REPORT_LOG_MODEL", this.reportLogModel);
        return createIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportLogActivityArgs)) {
            return false;
        }
        ReportLogActivityArgs other = (ReportLogActivityArgs) obj;
        return Intrinsics.areEqual(this.reportLogModel, other.reportLogModel);
    }

    @Override
    public final int hashCode() {
        return this.reportLogModel.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportLogActivityArgs(reportLogModel=" + this.reportLogModel + ')';
    }
}
