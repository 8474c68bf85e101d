package discount.fetch

import app.data.discount.DiscountData
import app.discount2.DiscountRepository

/*
 * The discount save paths name the repository's arguments after what they carry: the account the
 * discount belongs to, the client (variant) it is saved for, and the discount itself.
 */

/** Saves [discountData] as a new discount of the account's client [discountId]. */
internal fun DiscountRepository.saveDiscount(clientAccountId: String?, discountId: Int, discountData: DiscountData) =
    createDiscount(clientAccountId, discountId, discountData)

/** Cancels [discountInfo] on the account, giving it the status [discountStatus]. */
internal fun DiscountRepository.deleteDiscount(clientAccountId: String, discountStatus: String?, discountInfo: DiscountData) =
    deleteDiscount(clientAccountId, discountStatus, discountInfo)
