/*
 * Injection entry point that the planner base activity casts its generated component to.
 */
package planner;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;

public interface PlannerNavigator {

    void showPlanner(PlannerActivity target);
}
