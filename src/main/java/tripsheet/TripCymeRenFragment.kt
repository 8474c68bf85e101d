package tripsheet

/**
 * The automatic-trip page of the trip screen (the first page of its pager): when the trip screen
 * gets a message or is left while the trip starts, the page is put into its loading state.
 */
interface TripCymeRenFragment {
    /** Shows the page's loader and stops the user from starting the trip again meanwhile. */
    fun showLoader()
}
