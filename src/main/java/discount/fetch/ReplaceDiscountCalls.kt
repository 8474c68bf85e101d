package discount.fetch

import app.data.discount.DiscountData
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/**
 * The replace step as the save path maps the DiscStat dictionary with it: [existingDiscount] is
 * cancelled and [newDiscountData] is saved for the client [clientId] in its place.
 */
internal fun ReplaceDiscountCoroutine(
    clientId: Int,
    onResult: (DiscountViewModel.DiscountStatus) -> Unit,
    newDiscountData: DiscountData,
    existingDiscount: DiscountData,
    viewModel: DiscountViewModel,
): suspend (List<DictionaryResponse?>) -> Unit {
    val replace = ReplaceDiscountCoroutine(viewModel, existingDiscount, clientId, newDiscountData, onResult)
    return { dicts -> replace.invoke(dicts) }
}
