package app.ui.base

import profile.model.AccessRestriction

/**
 * The bottom menu calls this when a tab is open only to the owner of the device; it shows the
 * access dialog of MainActivity2.
 */
fun MainActivity2.getAccessOnlyForOwnerWarning(restriction: AccessRestriction) {
    showAccessDialog(restriction)
}
