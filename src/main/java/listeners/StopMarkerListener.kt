package listeners

import app.map.overlay2.StopMarkerBuilder
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import overlays.BaseMapOverlay
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop

/**
 * Tap on a per-platform stop marker: the map centres on the marker and the main screen's stop
 * sheet shows [nearestStop], the stop cut down to that one platform and its lines.
 */
class StopMarkerListener(
    val builder: StopMarkerBuilder,
    val overlay: BaseMapOverlay,
    val nearestStop: NearestStop
) : Marker.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        mapView.controller.animateTo(marker.position)
        (builder.context as? MainActivity)?.stopInfoFragment?.showStop(nearestStop)
        return true
    }
}
