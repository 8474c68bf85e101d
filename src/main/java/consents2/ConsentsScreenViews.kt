package consents2

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import ui.binding2.StatusBinding

/*
 * The consents screen keeps its views in MainScreenBinding and StatusBinding fields typed Object
 * (iconTwo is the loading/status block, groupTwo the consents list); these read them as
 * ConsentsActivity lays them out.
 */

/** Root view of the status block. */
internal val Any.root: View get() = (this as StatusBinding).root

/** Progress view of the status block. */
internal val Any.secondaryView: View get() = (this as StatusBinding).secondaryView as View

/** Message text of the status block. */
internal val Any.tertiaryView: TextView get() = (this as StatusBinding).tertiaryView as TextView

/** Visibility of a view held in an Object-typed binding field. */
internal var Any.isVisible: Boolean
    get() = (this as View).isVisible
    set(value) {
        (this as View).isVisible = value
    }

/** Text colour of a button held in a View-typed binding field. */
internal fun View.setTextColor(color: Int) = (this as TextView).setTextColor(color)
