/*
 * Adapts MainActivity.center into a two-argument function object bound to one activity, so it can
 * be passed where a Function2 of Location? and LocationStatus is expected.
 */
package pl.fenteto.innompa.module.core.ui.main

import android.location.Location
import kotlin.jvm.internal.FunctionReferenceImpl
import app.location.LocationStatus

class LocationCenterReference(activity: MainActivity) : FunctionReferenceImpl(
    2, activity, MainActivity::class.java, "center",
    "center(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0
), Function2<Location?, LocationStatus, Any?> {
    override fun invoke(p1: Location?, p2: LocationStatus): Any? {
        return (receiver as MainActivity).center(p1, p2)
    }
}
