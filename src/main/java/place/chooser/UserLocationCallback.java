/*
 * Kotlin function reference to PlaceChooserActivity.getUserLocation, passed to
 * LocationFinder.requestLocation. invoke gets a Location and a LocationStatus and branches on the
 * status ordinal. Ordinal 0 with a non-null location centres the map at zoom 15. Ordinal 3 shows
 * the location manager's dialog, and every other case shows a toast.
 */
package place.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;

import android.location.Location;
import android.widget.Toast;

import ui.binding2.FormScreenBinding;

import app.location.LocationFinder;
import app.location.LocationStatus;

import org.osmdroid.views.MapView;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

public final class UserLocationCallback extends FunctionReferenceImpl implements Function2 {
   public UserLocationCallback(PlaceChooserActivity activity) {
      // Arity 2 with the activity as receiver; the name and signature string identify the
      // referenced method to Kotlin's reflection and equality.
      super(2, activity, PlaceChooserActivity.class, "getUserLocation", "getUserLocation(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Location location = (Location) p1;
      LocationStatus status = (LocationStatus) p2;
      PlaceChooserActivity activity = (PlaceChooserActivity) this.receiver;
      // The branch depends on the constant order in LocationStatus, so reordering its constants
      // changes which case runs.
      int ordinal = status.ordinal();
      if (ordinal != 0) {
         if (ordinal == 3) {
            LocationFinder locationManager = activity.locationManager;
            if (locationManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("locationManager");
               throw null;
            }
            locationManager.showLocationDialog(activity);
         } else {
            // The last argument, 0, is Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_null), 0).show();
         }
      } else if (location != null) {
         FormScreenBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Center the map on the user's location.
         MapController controller = (MapController) ((MapView) binding.fourthPanel).getController();
         // The zoom is set first and then the map is centred on the reported latitude and
         // longitude.
         controller.setZoom(15.0);
         controller.setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
      } else {
         Toast.makeText(activity, activity.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_null), 0).show();
      }

      // Returns Unit because the referenced Kotlin function returns nothing.
      return Unit.INSTANCE;
   }
}
