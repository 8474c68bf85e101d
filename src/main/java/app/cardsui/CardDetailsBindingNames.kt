package app.cardsui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.HomeScreenBinding
import ui.binding2.StatusBinding

/*
 * The names the card details screen (fragment_details_card, HomeScreenBinding variant 0) reads its
 * views by.
 */

/** The "edit name" row (card_details_edit_cl_container). */
internal val HomeScreenBinding.contentLayout: ConstraintLayout
    get() = headerLayout

/** The included loading / no-connection block (loading_view). */
internal val HomeScreenBinding.extraView: StatusBinding
    get() = extraContent as StatusBinding

/** The card number line (card_details_tv_number). */
internal val HomeScreenBinding.valueText: TextView
    get() = descriptionText

/** The "valid until" line (card_details_tv_valid). */
internal val HomeScreenBinding.dividerView: TextView
    get() = detailView as TextView

/** The loading animation of a loading block (loading_processing_pb). */
internal val StatusBinding.loadingProcessingPb: View
    get() = secondaryView as View

/** The message line of a loading block (loading_processing_tv_description). */
internal val StatusBinding.loadingProcessingTvDescription: TextView
    get() = tertiaryView as TextView
