/*
 * Publishes downloaded discounts: it refreshes the account-icon dot, then stores both groups in
 * the model's holders.
 */
package discount.fetch

import app.data.discount.DiscountData
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

class DiscountsDownloadedCoroutine(private val model: DiscountViewModel, private val firstGroup: List<DiscountData>, private val secondGroup: List<DiscountData>) {
    suspend operator fun invoke() {
        model.menuNavigator.checkDotForAccountIcon()
        model.discounts.value = firstGroup
        model.secondDiscounts.value = secondGroup
    }
}
