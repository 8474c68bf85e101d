package app.subscription.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

/*
 * The four loads EditSubscriptionFragment starts in the view model's scope once its observers are
 * registered. Each is a coroutine body for launch(); the second constructor argument is the
 * completion of the launching call, which launch supplies itself, so it is not kept.
 */

/** Loads the notification time suggestions. */
class NotificationTimesLoader(
    private val viewModel: EditSubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNotificationTimes()
}

/** Loads the selectable notification days. */
class NotificationDaysLoader(
    private val viewModel: EditSubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNotificationDays()
}

/** Loads the activation periods of the subscription (the subscriptions list). */
class SubscriptionsLoader(
    private val viewModel: EditSubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSubscriptionPeriods()
}

/** Loads the lines the subscription can cover (the drafts list). */
class DraftsLoader(
    private val viewModel: EditSubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSubscriptionLines()
}
