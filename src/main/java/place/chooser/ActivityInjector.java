/*
 * Defines the injection entry point that InjectableActivity calls on its generated component with
 * a PlaceChooserActivity.
 */
package place.chooser;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

public interface ActivityInjector {
   void injectInto(PlaceChooserActivity activity);
}
