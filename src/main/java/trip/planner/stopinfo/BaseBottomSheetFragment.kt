package trip.planner.stopinfo

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets of the trip planner. A sheet is either shown as a dialog
 * (show(fragmentManager, tag)) or put into a screen's own bottom-sheet container with a fragment
 * transaction, as the main screen does with the stop-info sheet; in the container it is laid out
 * in place and dismiss() removes it again.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
