package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

import app.feature.FeatureFlags

/**
 * Whether the feature flags came from a read configuration that has check-in on: with no settings
 * read every flag is off, and the trip screen can't open the ticket page (it shows its error sheet
 * instead).
 */
internal val FeatureFlags.isInitialized: Boolean
    get() = cicoEnabled
