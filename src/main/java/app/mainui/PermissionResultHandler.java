/*
 * A String-and-Bundle callback that checks its arguments and that the activity's permissionManager
 * has been set. It then hands the activity to MainViewModelHelper.handlePermissionResult; the
 * content of neither argument is read.
 */
package app.mainui;

import android.os.Bundle;

import app.events.MainViewModelHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class PermissionResultHandler extends Lambda implements Function2<String, Bundle, Unit> {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(String str, Bundle bundle) {
        invoke2(str, bundle);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str, Bundle bundle) {
        // A null key or bundle throws from checkNotNullParameter before any permission handling
        // runs.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MainActivity mainActivity = this.activity;
        // permissionManager must be set before this callback fires; otherwise it throws
        // UninitializedPropertyAccessException naming permissionManager, and the helper is not
        // called.
        if (mainActivity.permissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
        MainViewModelHelper.handlePermissionResult(mainActivity);
    }
}
