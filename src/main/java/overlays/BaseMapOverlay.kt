package overlays

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * A map marker of the app: an osmdroid Marker whose place, anchor and click listener are set as
 * properties (location, anchorX/anchorY, markerListener), with the box it covers and a refresh
 * step that redraws the map once the marker has moved.
 */
open class BaseMapOverlay(val mapView: MapView) : Marker(mapView) {

    /** The point the marker stands on; setting it moves the marker. */
    var location: GeoPoint?
        get() = position
        set(value) {
            if (value != null) position = value
        }

    /** The box the marker covers (a single point for a stop), used to zoom the map to it. */
    var boundingBox: BoundingBox? = null

    /** Horizontal anchor of the icon, 0 (left) to 1 (right). */
    var anchorX: Float
        get() = mAnchorU
        set(value) = setAnchor(value, mAnchorV)

    /** Vertical anchor of the icon, 0 (top) to 1 (bottom). */
    var anchorY: Float
        get() = mAnchorV
        set(value) = setAnchor(mAnchorU, value)

    /** Called when the marker is tapped; null falls back to osmdroid's default (info window). */
    var markerListener: OnMarkerClickListener? = null
        set(value) {
            field = value
            setOnMarkerClickListener(value)
        }

    /** The location drawn at the last refresh; null before the first one. */
    private var drawnLocation: GeoPoint? = null

    /** True when the marker's location differs from the one last drawn. */
    fun needsRefresh(): Boolean = drawnLocation == null || drawnLocation != location

    /** Drops what was drawn for the old location: the open info window and the remembered point. */
    fun clearCache() {
        closeInfoWindow()
        drawnLocation = null
    }

    /** Remembers the current location as drawn and redraws the map. */
    fun refresh() {
        drawnLocation = location?.clone()
        mapView.postInvalidate()
    }
}
