/*
 * Click handler that starts the claim-update coroutine in the activity's lifecycle scope. The
 * click returns at once while the work runs asynchronously, and the coroutine is cancelled if the
 * activity is destroyed. Each click launches a separate coroutine, so quick repeated clicks start
 * several.
 */
package app.reportlog.work;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartExportAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ReportLogActivity activity;

    public StartExportAction(ReportLogActivity reportLogActivity) {
        super(1);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateClaimCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
