package pl.fenteto.innompa.module.core.ui.main

/** The main map's filter switches: which object kinds the map shows. */
data class MapFilterSettings(
    val showStops: Boolean,
    val showPoi: Boolean,
    val showVehicles: Boolean,
)
