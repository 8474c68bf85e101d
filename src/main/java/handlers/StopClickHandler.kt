package handlers

import app.map.overlay2.NearestStopOverlay
import app.map.overlay2.StopMarkerBuilder
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import pl.fenteto.innompa.module.core.ui.main.MainActivity

/**
 * Tap on a whole-stop marker: the map centres on the marker and the main screen's stop sheet shows
 * the stop the overlay was built for.
 */
class StopClickHandler(
    val builder: StopMarkerBuilder,
    val overlay: NearestStopOverlay
) : Marker.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        mapView.controller.animateTo(marker.position)
        (builder.context as? MainActivity)?.stopInfoFragment?.showStop(overlay.nearestStop)
        return true
    }
}
