/*
 * Keeps the document types that carry a discount parameter and publishes them to documentTypes as
 * a map from description to element code.
 */
package discount.fetch

import app.discount.DiscountDownloader
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/** Publishes the document types that carry one of the discount parameters, as description to code. */
class DocumentTypeCollector(
    private val viewModel: DiscountViewModel
) {
    suspend operator fun invoke(list: List<DictionaryResponse>) {
        // An empty list throws at index 0, while a null anywhere further along leaves
        // documentTypes unchanged.
        val vvv =
            list[0]?.embedded?.sPODictionaryValueList?.firstOrNull()?.spoElementValues
        vvv
            ?.filter {
                it?.spoAdditionalElementParams?.any { param ->
                    param?.elemParamValue in DiscountDownloader.DISCOUNT_TYPES
                } == true
            }
            ?.mapNotNull {
                val langElementDescr = it?.langElementDescr
                val elementCode = it?.elementCode
                // Elements missing either value are skipped; if a description repeats, toMap keeps
                // the last code.
                if (langElementDescr != null && elementCode != null) {
                    langElementDescr to elementCode
                } else {
                    null
                }
            }
                ?.toMap()
        ?.also { viewModel.documentTypes.value = it }
    }
}
