package planner.ui

import connections.ui.StopPlaceAdapter
import history.db.HistoricalStopDao
import planner.SearchedItem

/** Shows places in the search list instead of the ones shown so far. */
fun StopPlaceAdapter.setSearchedItems(places: List<SearchedItem>) {
    items.clear()
    items.addAll(places)
    notifyDataSetChanged()
}

/** Removes the history row kept for a place of this name and type (a pick moves to the top). */
fun HistoricalStopDao.deleteHistoricalStop(name: String, type: String) = deleteByNameAndType(name, type)

/** Removes the oldest history row, keeping the history at its limit. */
fun HistoricalStopDao.deleteOldestHistoricalStop() = deleteOldest()
