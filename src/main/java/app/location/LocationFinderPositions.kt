package app.location

/*
 * The position a LocationFinder currently knows: the last fix it received, or its fallback point
 * while there is none. The main screen's view model reads it under these names (the
 * default point itself is LocationFinder.defaultLatitude/defaultLongitude in
 * pl.fenteto.module.network.repository).
 */

/** Latitude of the last known position (the fallback point until a fix arrives). */
val LocationFinder.latitude: Double
    get() = fallbackLatitude

/** Longitude of the last known position (the fallback point until a fix arrives). */
val LocationFinder.longitude: Double
    get() = fallbackLongitude
