/*
 * Click handling for SearchFragment's bottom sheet. The current-location action hands
 * CurrentLocationHandler to the fragment's location provider, which answers asynchronously. The
 * place-chooser action launches PlaceChooserActivity through the fragment's result launcher, with
 * extras chosen by the fragment's stopIndex.
 */
package planner.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import app.location.LocationFinder;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

/**
 * One listener class serves three buttons, chosen by action: 0 requests the current location, 1
 * opens the place chooser, and any other value calls dismiss on the fragment.
 */
public final class PlannerClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public PlannerClickListener(SearchFragment searchFragment, int action) {
        this.action = action;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SearchFragment searchFragment = this.fragment;
                int defaultStopIndex = SearchFragment.DEFAULT_STOP_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");

                // The provider must be set before this button is clicked; otherwise this throws an
                // uninitialized-property error that names "locationManager".
                LocationFinder locationFinder = searchFragment.locationProvider;
                if (locationFinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
                locationFinder.requestLocation(new CurrentLocationHandler(searchFragment));
                return;
            case 1:
                SearchFragment searchFragment2 = this.fragment;
                int defaultStopIndex2 = SearchFragment.DEFAULT_STOP_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");

                Intent intent2 = new Intent(searchFragment2.requireContext(), PlaceChooserActivity.class);
                // This extra is always true. The start or destination flag is added only for stop
                // index 0 or 1.
                intent2.putExtra("REMAINING_RESPONSE_ARG", true);
                int stopIndex = searchFragment2.stopIndex;
                // Example: stopIndex 0 adds START_PLACE_ARG, 1 adds DESTINATION_PLACE_ARG, and any
                // other index, such as 2, adds neither.
                if (stopIndex == 0) {
                    intent2.putExtra("START_PLACE_ARG", true);
                } else if (stopIndex == 1) {
                    intent2.putExtra("DESTINATION_PLACE_ARG", true);
                }
                ActivityResultLauncher launcher = searchFragment2.resultLauncher;
                // The launcher must be registered before the click; a null launcher throws instead
                // of starting the activity.
                if (launcher != null) {
                    launcher.launch(intent2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            // Any action other than 0 or 1 lands here and closes the sheet.
            default:
                BottomSheetDialogFragment sheet = this.fragment;
                int defaultStopIndex3 = SearchFragment.DEFAULT_STOP_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
        }
    }
}
