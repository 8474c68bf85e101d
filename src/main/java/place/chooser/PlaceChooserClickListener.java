/*
 * One click listener class serves several place-chooser buttons, chosen by action. Action 0 goes
 * back, and 1 requests the user's location with UserLocationCallback. Action 2 uses the current
 * address as the start place, and any other value uses it as the destination. When
 * remainingResponse is false the place opens the planner through PlannerArgs; otherwise it is
 * returned to the caller as a result intent.
 */
package place.chooser;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.location.LocationFinder;

import app.base2.ActivityIntentSource;

import planner.PlannerArgs;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

public final class PlaceChooserClickListener implements View.OnClickListener {

  public final int action;

  public final PlaceChooserActivity activity;

  public PlaceChooserClickListener(PlaceChooserActivity activity, int action) {

    super();

    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        // Go back.
        ComponentActivity activity = this.activity;
        activity.onBackPressed();
        return;
      }
      case 1: {
        // Request the user's location.
        PlaceChooserActivity activity = this.activity;
        LocationFinder locationManager = activity.locationManager;
        // locationManager must be set before the button is clicked; otherwise an
        // uninitialized-property exception is thrown.
        if (locationManager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("locationManager");
          throw null;
        }
        locationManager.requestLocation(new UserLocationCallback(activity));
        return;
      }
      case 2: {
        // Use the chosen place as the start place.
        PlaceChooserActivity activity = this.activity;
        if (!activity.remainingResponse) {
          // Reads the latest value of addressLiveData; when nothing has been resolved it is null
          // and no planner is started.
          FoundPlace place = (FoundPlace) activity.getViewModel().addressLiveData.getValue();
          if (place != null) {
            // Fills only the start coordinates and name, leaving the destination null.
            ActivityIntentSource.ActivityStarter.start(new PlannerArgs(place.coordinates, place.name, null, null, 12), activity);
          }
        } else {
          Intent intent = new Intent();
          FoundPlace place = (FoundPlace) activity.getViewModel().addressLiveData.getValue();
          if (place != null) {
            intent.putExtra("START_PLACE_COORDINATES_ARG", place.coordinates);
            intent.putExtra("START_PLACE_NAME_ARG", place.name);
          }

          // -1 is RESULT_OK; this branch finishes even without a place, returning an intent with
          // no extras.
          activity.setResult(-1, intent);
          activity.finish();
        }
        return;
      }
      default: {
        // Use the chosen place as the destination.
        PlaceChooserActivity activity = this.activity;
        if (!activity.remainingResponse) {
          FoundPlace place = (FoundPlace) activity.getViewModel().addressLiveData.getValue();
          if (place != null) {
            // Fills only the destination coordinates and name, leaving the start null.
            ActivityIntentSource.ActivityStarter.start(new PlannerArgs(null, null, place.coordinates, place.name, 3), activity);
          }
        } else {
          Intent intent = new Intent();
          FoundPlace place = (FoundPlace) activity.getViewModel().addressLiveData.getValue();
          if (place != null) {
            intent.putExtra("END_PLACE_COORDINATES_ARG", place.coordinates);
            intent.putExtra("END_PLACE_NAME_ARG", place.name);
            // In the destination branch the result is set and the activity finishes only when a
            // place exists; otherwise it stays open.
            activity.setResult(-1, intent);
            activity.finish();
          }
        }
        return;
      }
    }
  }
}
