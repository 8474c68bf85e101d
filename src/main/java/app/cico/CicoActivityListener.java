/*
 * Cast target for the generated component; CicoActivityBase passes the activity to it once.
 */
package app.cico;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;

public interface CicoActivityListener {
  void onActivityReady(CicoActivity cicoActivity);
}
