/*
 * A bound function reference to MainActivity.center. The activity passed to the constructor
 * becomes the receiver, and invoke casts its two untyped arguments to Location and LocationStatus
 * before forwarding them.
 */
package app.mainui;

import android.location.Location;

import app.location.LocationStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class LocationCenterFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public LocationCenterFunction(MainActivity mainActivity) {
        super(2, mainActivity, MainActivity.class, "center", "center(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Location p1 = (Location) obj;
        LocationStatus p2 = (LocationStatus) obj2;
        // Only the status is null-checked; the Location is forwarded even when it is null.
        Intrinsics.checkNotNullParameter(p2, "p1");
        ((MainActivity) this.receiver).center(p1, p2);
        return Unit.INSTANCE;
    }
}
