/*
 * Builds osmdroid stop markers from NearestStop results and collects them in the stops
 * FolderOverlay. addStops either splits each stop into one marker per platform, narrowing a copy's
 * coordinates and passing lines to that platform, or makes one marker per stop. Each marker gets a
 * point location, a zero-size bounding box, a stop-type icon, a title and a click listener that is
 * handed this builder. The vehicles and pois folders are only created here; they count in
 * equality, hashing and toString alongside the constructor values.
 */
package app.map.overlay2

import android.content.Context
import org.osmdroid.views.overlay.FolderOverlay
import app.location.AuthViewModel
import app.paging.getStopTypeSquareIcon
import listeners.StopMarkerListener
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import handlers.StopClickHandler

class StopMarkerBuilder(val mapView: MapView, context: MainActivity, val busManager: AuthViewModel?) {

        val context: Context = context
        var stops: FolderOverlay = FolderOverlay()
        var vehicles: FolderOverlay = FolderOverlay()
        var pois: FolderOverlay = FolderOverlay()

        /**
         * Markers are only ever appended to stops, so calling this twice with the same list adds
         * each marker twice, and an empty list adds nothing.
         */
        fun addStops(nearestStops: MutableList<NearestStop>, perPlatform: Boolean) {

            nearestStops.forEach { nearestStop ->

                if (perPlatform) {

                    // For example, a stop with three platforms yields three markers, each placed
                    // at its own platform's coordinates.
                    nearestStop.platforms.forEach { platform ->   //kazde passingLines osobno

                        val nearestStopItem = nearestStop.copy().apply {
                            platforms = listOf(platform)
                            latitude = platform.latitude
                            longitude = platform.longitude
                            // Inside apply, passingLines is the copy's list, still the whole set.
                            // With lines A, B and C and passingLinesIds holding only B, just B is
                            // kept.
                            passingLines = passingLines.filter { platform.passingLinesIds.contains(it.lineId) }

                        }
                        NearestStopOverlay( mapView, nearestStopItem).apply {
                                    location = GeoPoint(nearestStopItem.latitude, nearestStopItem.longitude, 0.0)
                                    if (needsRefresh()) {
                                        clearCache()
                                        refresh()
                                    }
                                    // North equals south and east equals west, so the box shrinks
                                    // to the marker's single point.
                                    boundingBox = BoundingBox(nearestStopItem.latitude, nearestStopItem.longitude, nearestStopItem.latitude, nearestStopItem.longitude )
                                    icon = getStopTypeSquareIcon(StopType::class, nearestStopItem.stopType, context)
                                    title = nearestStopItem.stopName
                                    // This listener gets the narrowed per-platform item, while the
                                    // whole-stop branch uses StopClickHandler without one.
                                    markerListener = StopMarkerListener(this@StopMarkerBuilder, this, nearestStopItem)
                                    // Anchoring at 0.5 on both axes centres the icon on its
                                    // location.
                                    anchorX = 0.5f
                                    anchorY = 0.5f

                                }.also {
                                    stops.add(it)
                                }

                    }

                }
                else {

                        NearestStopOverlay( mapView,  nearestStop).apply {
                                // Coordinates, icon and title here come from the overlay's own
                                // nearestStop property, not from the loop variable.
                                location = GeoPoint(this.nearestStop.latitude, this.nearestStop.longitude, 0.0)
                                if (needsRefresh()) {
                                    clearCache()
                                    refresh()
                                }
                                boundingBox = BoundingBox(this.nearestStop.latitude, this.nearestStop.longitude ,this.nearestStop.latitude, this.nearestStop.longitude )
                                icon = getStopTypeSquareIcon(StopType::class, this.nearestStop.stopType, context)
                                title = this.nearestStop.stopName
                                markerListener = StopClickHandler(this@StopMarkerBuilder, this)
                                anchorX = 0.5f
                                anchorY = 0.5f
                            }.also {
                                stops.add(it)
                            }
                        }
            }

        }

        /**
         * Two builders are equal only when all six properties match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StopMarkerBuilder) return false
            if (mapView != other.mapView) return false
            if (context != other.context) return false
            if (busManager != other.busManager) return false
            if (stops != other.stops) return false
            if (vehicles != other.vehicles) return false
            if (pois != other.pois) return false
            return true
        }

        /**
         * Uses the same six properties as equals, with a null busManager counted as 0. Because
         * stops, vehicles and pois are var, reassigning one can change the hash of a builder
         * already held in a hash-based collection.
         */
        override fun hashCode(): Int {
            var result = mapView.hashCode()
            result = result * 31 + context.hashCode()
            result = result * 31 + (busManager?.hashCode() ?: 0)
            result = result * 31 + stops.hashCode()
            result = result * 31 + vehicles.hashCode()
            result = result * 31 + pois.hashCode()
            return result
        }

        /**
         * The text is labelled Builder, not the class name.
         */
        override fun toString(): String =
            "Builder(mapView=$mapView, context=$context, busManager=$busManager, stops=$stops, vehicles=$vehicles, pois=$pois)"


    }
