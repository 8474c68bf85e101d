/*
 * No-argument callback that starts the main activity from a TravelActivity, passing
 * Intent.FLAG_ACTIVITY_CLEAR_TOP, which in Android closes the activities above an existing
 * instance of the target in the task.
 */
package gardario;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import app.mainui.MainActivityArgs;

import app.base2.ActivityIntentSource.ActivityStarter;

import pl.fenteto.innompa.module.core.ui.travel.TravelActivity;

public final class ClearTopActivityAction extends Lambda implements Function0 {
    public final TravelActivity activity;
    
    public ClearTopActivityAction(TravelActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        // The flag is wrapped in an Integer because MainActivityArgs takes it as an object.
        MainActivityArgs args = new MainActivityArgs(Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TOP), false, 6);
        ActivityStarter.Companion.start(args, this.activity);
        return Unit.INSTANCE;
    }
}
