/*
 * Wraps MainActivity as a function value; each call passes the nullable location and status to
 * center.
 */
package pl.fenteto.innompa.module.core.ui.main

import android.location.Location
import app.location.LocationStatus

class CenterLocationRefFirst(private val activity: MainActivity) : (Location?, LocationStatus) -> Unit {
    override fun invoke(p1: Location?, p2: LocationStatus) {
        activity.center(p1, p2)
    }
}
