package app.discount.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel

/**
 * The launchable form of [consents]: loads the "ConsDisc" consent definitions, which are reported
 * through consentsState.
 */
class ConsentsFetchCoroutine(
    private val viewModel: DiscountConsentsViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form DiscountConsentsFragment launches; the completion is supplied by the launch. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: DiscountConsentsViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.consents()
    }
}
