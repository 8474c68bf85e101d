/*
 * Function reference that forwards a location and its status to onLocation$lambda$9 for the
 * fragment held as receiver. The refresh listener on binding.refreshView passes it to
 * LocationFinder.requestLocation.
 */
package app.cico.gps;

import android.location.Location;

import app.location.LocationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnLocationRefB extends FunctionReferenceImpl implements Function2 {
    public OnLocationRefB(GpsPermissionGrantedCicoFragment fragment) {
        super(2, fragment, GpsPermissionGrantedCicoFragment.class, "onLocation", "onLocation(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The stored receiver is cast back to the fragment given to the constructor.
        GpsPermissionGrantedCicoFragment.onLocation$lambda$9((GpsPermissionGrantedCicoFragment) this.receiver, (Location) p1, (LocationStatus) p2);
        return Unit.INSTANCE;
    }
}
