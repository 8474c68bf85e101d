/*
 * Base for the planner screen that registers a context-available listener and, on the first inject
 * call, hands the PlannerActivity to the generated component through PlannerNavigator.
 */
package planner;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;

import app.ui.base.MainActivity2;

public abstract class PlannerActivityBase extends MainActivity2 {

    public boolean started = false;

    public PlannerActivityBase() {
        addOnContextAvailableListener(new PlannerStartCallback(this));
    }

    @Override
    public final void inject() {
        // started keeps any later inject call from calling showPlanner again.
        if (!started) {
            started = true;
            ((PlannerNavigator) generatedComponent()).showPlanner((PlannerActivity) this);
        }
    }
}
