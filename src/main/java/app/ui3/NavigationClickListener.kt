/*
 * Sends the click to AccountActivity: property 0 goes back, and any other value goes to the next
 * step.
 */
package app.ui3

import android.view.View
import pl.fenteto.innompa.module.core.ui.account.AccountActivity

internal class NavigationClickListener(
    private val owner: PersonalizedBenefitsFragment,
    private val property: Int,
    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(property){
            0 -> (owner.activity as AccountActivity).onBackPressed()
            else -> (owner.activity as AccountActivity).onNextClick()
        }
    }
}
