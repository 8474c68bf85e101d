package planner;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by PlannerActivityBase's constructor; every run delegates to inject, which
 * acts only once.
 */
public final class PlannerStartCallback implements OnContextAvailableListener {

    public final PlannerActivityBase activity;

    public PlannerStartCallback(PlannerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
