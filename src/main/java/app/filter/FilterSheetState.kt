package app.filter

import app.filters.SearchFilters

/**
 * The trip planner's filter choices as the filter sheet restores them when it opens: the
 * connection preference (its position in the preferences group: 0 comfortable, 1 fast, which
 * allows any number of transfers), the four transport switches and the minimum transfer time in
 * minutes. The sheet's metro switch is its trolleybus row.
 */
class FilterSheetState {
    @JvmField var selectedTransportIndex: Int = 0
    @JvmField var busEnabled: Boolean = true
    @JvmField var trainEnabled: Boolean = true
    @JvmField var tramEnabled: Boolean = true
    @JvmField var trolleybusEnabled: Boolean = true
    @JvmField var minTransferTime: Int = 0

    /** Copies the choices last accepted into [filters]. */
    fun readFrom(filters: SearchFilters) {
        selectedTransportIndex = if (filters.maxTransfers == 0) FAST_CONNECTION_INDEX else COMFORTABLE_CONNECTION_INDEX
        busEnabled = filters.showBus
        trainEnabled = filters.showTrain
        tramEnabled = filters.showTram
        trolleybusEnabled = filters.showMetro
        minTransferTime = filters.minTransferTime
    }

    companion object {
        const val COMFORTABLE_CONNECTION_INDEX = 0
        const val FAST_CONNECTION_INDEX = 1
    }
}
