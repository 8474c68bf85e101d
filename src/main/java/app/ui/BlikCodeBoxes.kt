package app.ui

import android.widget.TextView
import ui.binding2.TravelDiscountBinding

/*
 * The six BLIK code boxes of the BLIK dialog's binding, in order. BlikDialogFragment builds the
 * binding with boxes 1 to 6 in iconSecondary, subtitleLabel, extraIcon, detailLabel, leftSection
 * and rightSection. The fragment's binding is null only while it has no view, when none of its
 * boxes can be clicked.
 */

internal val TravelDiscountBinding?.first: TextView
    get() = this!!.iconSecondary as TextView

internal val TravelDiscountBinding?.second: TextView
    get() = this!!.subtitleLabel as TextView

internal val TravelDiscountBinding?.third: TextView
    get() = this!!.extraIcon as TextView

internal val TravelDiscountBinding?.fourth: TextView
    get() = this!!.detailLabel as TextView

internal val TravelDiscountBinding?.fifth: TextView
    get() = this!!.leftSection as TextView

internal val TravelDiscountBinding?.sixth: TextView
    get() = this!!.rightSection as TextView
