package location

/**
 * A position found on the main screen: the map layer check boxes (MapLayerToggleListener) reload
 * the layers around it.
 */
class GeoLocation(val latitude: Double, val longitude: Double)
