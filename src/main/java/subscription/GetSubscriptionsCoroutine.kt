/*
 * Collects the repository's subscription flow and posts each emitted list and its size to
 * LiveData. The flow passes through simpleRetryWithHandler. Remaining errors are logged under the
 * view model's class name and not rethrown, so collect() returns normally.
 */
package subscription

import app.events.ErrorUtils
import app.errors.simpleRetryWithHandler
import app.logarchive.error
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel

suspend fun GetSubscriptionsCoroutine(viewModel: MainSubscriptionViewModel) {
    viewModel.subscriptionRepository.getSubscriptions()
        .onEach {
            viewModel.subscriptions.postValue(it)
            // The size is a separate postValue, so observers may see it update apart from the
            // list.
            viewModel.count.postValue(it.size)
        }.simpleRetryWithHandler()
        .catch { t ->
            viewModel.logRepository.error(
                ErrorUtils.buildMessage(
                    "",
                    viewModel.javaClass.simpleName,
                    "subscriptionRepository.getSubscriptions()"
                ), t
            )

        }.collect()
}
