package planner;

import tasks.ActivityTask;

/**
 * Registered by PlannerActivityBase's constructor; every run delegates to startPlannerOnce, which
 * acts only once.
 */
public final class PlannerStartCallback implements ActivityTask {

    public final PlannerActivityBase activity;

    public PlannerStartCallback(PlannerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        activity.startPlannerOnce();
    }
}
