package connections.ui

import planner.SearchedItem

/**
 * Told when the user picks a place from the search results list. A pick is remembered among the
 * recent places and becomes the chosen place.
 */
interface OnPlaceClickListener {
    fun saveHistoricalPlace(searchedItem: SearchedItem)

    fun onClick(searchedItem: SearchedItem) = saveHistoricalPlace(searchedItem)
}
