package place.chooser;

import ad.p_2;

import android.location.Location;
import android.widget.Toast;

import bd.j_2;
import bd.l_2;

import ui.binding2.FormScreenBinding;

import app.location.LocationFinder;
import app.location.LocationStatus;

import org.osmdroid.views.MapView;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

import ye.f_2;

public final class UserLocationCallback extends j_2 implements p_2 {
   public UserLocationCallback(PlaceChooserActivity activity) {
      // Binds to PlaceChooserActivity.getUserLocation, taking a location and a status.
      super(2, activity, PlaceChooserActivity.class, "getUserLocation", "getUserLocation(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Location location = (Location) p1;
      LocationStatus status = (LocationStatus) p2;
      PlaceChooserActivity activity = (PlaceChooserActivity) this.receiver;
      // Ordinal 0 with a location centers the map; ordinal 3 opens the location dialog; any other
      // status, or ordinal 0 without a location, shows a toast.
      int ordinal = status.ordinal();
      if (ordinal != 0) {
         if (ordinal == 3) {
            LocationFinder locationManager = activity.locationManager;
            // An unset locationManager ends in a NullPointerException.
            if (locationManager == null) {
               l_2.l("locationManager");
               throw null;
            }
            locationManager.showLocationDialog(activity);
         } else {
            Toast.makeText(activity, activity.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_null), 0).show();
         }
      } else if (location != null) {
         FormScreenBinding binding = activity.binding;
         if (binding == null) {
            l_2.l("binding");
            throw null;
         }
         // Center the map on the user's location.
         org.osmdroid.views.b_2 controller = (org.osmdroid.views.b_2) ((MapView) binding.fourthPanel).getController();
         // Zoom is set to 15 before moving to the user's position.
         controller.f(15.0);
         controller.e(new f_2(location.getLatitude(), location.getLongitude()));
      } else {
         Toast.makeText(activity, activity.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_null), 0).show();
      }

      return pc.j_2.a;
   }
}
