/*
 * Function reference that forwards a location and its status to onLocation$lambda$9. initObservers
 * uses it for the first location request on screen setup.
 */
package app.cico.gps;

import android.location.Location;

import app.location.LocationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnLocationRefC extends FunctionReferenceImpl implements Function2 {
    public OnLocationRefC(Object receiver) {
        super(2, receiver, GpsPermissionGrantedCicoFragment.class, "onLocation", "onLocation(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The receiver is typed Object, but it is cast to the fragment here, so any other type
        // fails at the first result.
        GpsPermissionGrantedCicoFragment.onLocation$lambda$9((GpsPermissionGrantedCicoFragment) this.receiver, (Location) p1, (LocationStatus) p2);
        return Unit.INSTANCE;
    }
}
