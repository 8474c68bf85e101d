package discount.fetch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/**
 * The launchable form of [saveDiscount]: saves [discount] for the view model's client and reports
 * the outcome through [onResult].
 */
class SaveDiscountCoroutine(
    private val viewModel: DiscountViewModel,
    private val discount: DiscountViewModel.DiscountToSave,
    private val onResult: (DiscountViewModel.DiscountStatus) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java screens launch; the completion is supplied by the launch. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: DiscountViewModel,
        discount: DiscountViewModel.DiscountToSave,
        onResult: (DiscountViewModel.DiscountStatus) -> Unit,
        completion: Continuation<*>?
    ) : this(viewModel, discount, onResult)

    override suspend fun invoke(scope: CoroutineScope) {
        saveDiscount(viewModel, discount, onResult)
    }
}
