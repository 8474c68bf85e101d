/*
 * Routes a click on a FillDataFragment to one action, chosen by the id fixed at construction. Id 1
 * opens a country code picker, id 2 moves the activity to step 2, and every other id saves.
 */
package app.ui3

import android.view.View
import androidx.core.os.bundleOf
import countrycode.CountryCodePickerFragment
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity

class ClickDispatcher(
    private val owner: FillDataFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> owner.onSaveClickAction()
            1 -> {
                var checkedItem = "+48"
                try {
                    // Takes the second space-separated token of the phone text, so "a b" gives
                    // "b". With no space the index throws and the default is kept.
                    checkedItem = owner.binding!!.phoneInput.text.toString().split(" ")[1]
                } catch (e: Exception) {
                    // no prefix in the field, keep the default one
                }
                owner.binding!!.phoneInput.error = null
                val dialog = CountryCodePickerFragment()
                dialog.arguments = bundleOf("CHECKED_ITEM_ARG" to checkedItem)
                // The chosen code is handed back through onCountryCodeSelected.
                dialog.onItemSelected = { owner.onCountryCodeSelected(it) }
                dialog.show(owner.childFragmentManager, "CountryCodeDialogFragment")
            }
            2 -> (owner.activity as PersonalizeAccountActivity).showStep(
                2,
                null
            )
            3 -> owner.onSaveClickAction()
            4 -> owner.onSaveClickAction()
            else -> owner.onSaveClickAction()
        }
    }

}
