/*
 * Zero-argument action that, when invoked, starts an activity from the captured
 * AnonymousAccountActivity through ActivityIntentSource.ActivityStarter, passing MainActivityArgs
 * with FLAG_ACTIVITY_CLEAR_TOP. On Android that flag closes any activities above an existing
 * instance of the target in the task.
 */
package anonymous.coroutines;

import android.content.Intent;

import app.mainui.MainActivityArgs;
import app.base2.ActivityIntentSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;

public final class ClearTopRestartAction extends Lambda<Unit> implements Function0<Unit> {

    public final AnonymousAccountActivity activity;


    public ClearTopRestartAction(final AnonymousAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ActivityIntentSource.ActivityStarter.start(new MainActivityArgs(Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TOP), false, 6), activity);
        return Unit.INSTANCE;
    }
}
