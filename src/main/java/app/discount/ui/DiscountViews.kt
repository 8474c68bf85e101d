package app.discount.ui

import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.StatusBinding

/**
 * The root of an included loading view (layout_loading_processing), whose root is a
 * ConstraintLayout.
 */
fun StatusBinding.toConstraintLayout(): ConstraintLayout = rootLayout as ConstraintLayout
