/*
 * Contract that HiltBottomSheetResultsFragment casts its generated Hilt component to, so it can
 * inject a BottomSheetResultsFragment.
 */
package app.planner;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;

public interface BottomSheetResultsInjector {
    void inject(BottomSheetResultsFragment fragment);
}
