package subscription.add

import app.repository.GetModelsContinuation
import kotlinx.coroutines.flow.flow
import pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel

class FetchSubscriptionModels internal constructor(
        private val viewModel: AddSubscriptionViewModel
) {
    suspend fun run() {
        val getModelsContinuation = flow(GetModelsContinuation(null))
        // Each emitted value replaces items, so the last emission wins.
        getModelsContinuation.collect { viewModel.items.value = it }
    }
}
