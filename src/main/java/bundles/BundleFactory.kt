package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Start arguments shared by the screens that open a consents list. */
object BundleFactory {

    /** Whether the consents list opens with every consent already selected. */
    const val ARG_CONSENTS_PRESELECTED = "ARG_CONSENTS_PRESELECTED"

    /** Arguments of a consents list that opens with no consent selected: the user picks each one. */
    @JvmStatic
    fun createNotSelectedConsentsBundle(): Bundle = bundleOf(ARG_CONSENTS_PRESELECTED to false)
}
