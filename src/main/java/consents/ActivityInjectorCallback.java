/*
 * Bridges the androidx context-available hook to InjectingActivity, so dependency injection starts
 * once the activity has a Context.
 */
package consents;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards OnContextAvailableListener's onContextAvailable() callback to the activity's inject().
 */
public final class ActivityInjectorCallback implements OnContextAvailableListener {
    public final InjectingActivity activity;

    public ActivityInjectorCallback(final InjectingActivity injectingActivity) {
        this.activity = injectingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is ignored, and inject() guards against running twice.
        this.activity.inject();
    }
}
