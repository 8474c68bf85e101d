package place.chooser

import app.logarchive.LogManager
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity
import profile.model.AccessRestriction

// The forms in which the place chooser lookups write to the log.

/** Logs description as an info line tagged with className. */
fun LogManager.log(description: String, className: String?) = info(description, className)

/**
 * Tells the user that the menu entry is open to the card owner only (the bottom menu calls it for
 * a restricted entry).
 */
fun PlaceChooserActivity.getAccessOnlyForOwnerWarning(restriction: AccessRestriction) =
    showAccessDialog(restriction)
