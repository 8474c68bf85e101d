/*
 * No-argument callback that starts the main activity from a CymeRenFragment's context, passing
 * Intent.FLAG_ACTIVITY_CLEAR_TOP in the arguments.
 */
package gardario;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import app.mainui.MainActivityArgs;

import app.base2.ActivityIntentSource.ActivityStarter;

import app.cymeren.CymeRenFragment;

public final class ClearTopIntentAction extends Lambda implements Function0 {
    public final CymeRenFragment host;
    
    public ClearTopIntentAction(CymeRenFragment host) {
        super(0);
        this.host = host;
    }
    
    @Override
    public final Object invoke() {
        MainActivityArgs args = new MainActivityArgs(Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TOP), false, 6);
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        ActivityStarter.Companion.start(args, host.requireContext());
        return Unit.INSTANCE;
    }
}
