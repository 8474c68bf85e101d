package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.edit

/**
 * Readies the edit screen before its view is built: the screen handles the toolbar's home arrow
 * (onOptionsItemSelected), so it takes part in the options menu.
 */
@Suppress("DEPRECATION")
internal fun EditFragment.prepareView() = setHasOptionsMenu(true)
