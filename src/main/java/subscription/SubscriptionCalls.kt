package subscription

import app.claim.model.Subscription
import app.repository.SubscriptionsFlow
import app.subscription.data.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel

/** The repository the subscriptions screen reads its list from. */
internal val MainSubscriptionViewModel.subscriptionRepository: SubscriptionRepository
    get() = repository

/** The user's subscriptions: one list per collection (SubscriptionsFlow builds it), then done. */
internal fun SubscriptionRepository.getSubscriptions(): Flow<ArrayList<Subscription>> =
    flow<ArrayList<Subscription>?> { SubscriptionsFlow().invoke(this) }.filterNotNull()
