package trip.planner.stopinfo

/**
 * Told by the stop-info bottom sheet when it is dismissed, so the screen behind it can restore
 * the controls it hid.
 */
interface MainBottomSheetCallback {
    fun dismiss()
}
