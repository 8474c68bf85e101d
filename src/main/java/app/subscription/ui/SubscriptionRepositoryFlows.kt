package app.subscription.ui

import app.claim.model.EditSubscriptionHorizontalItem
import app.repository.LineModel
import app.repository.getLinesCoroutine
import app.repository.getNotificationDaysCoroutine
import app.repository.getNotificationTimesCoroutine
import app.repository.getSubscriptionPeriodsCoroutine
import app.subscription.data.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The lists the subscription editor offers, read through the repository. Each flow emits one
 * freshly built list per collection and completes.
 */

/** Days of the week on which a notification can be sent. */
fun SubscriptionRepository.getNotificationDays(): Flow<ArrayList<EditSubscriptionHorizontalItem>> =
    flow { getNotificationDaysCoroutine(this) }

/** Times of day at which a notification can be sent. */
fun SubscriptionRepository.getNotificationTimes(): Flow<ArrayList<EditSubscriptionHorizontalItem>> =
    flow { getNotificationTimesCoroutine(this) }

/** Periods for which a subscription can be taken out. */
fun SubscriptionRepository.getSubscriptionPeriods(): Flow<ArrayList<EditSubscriptionHorizontalItem>> =
    flow { getSubscriptionPeriodsCoroutine(this) }

/** Lines that can be subscribed to. */
fun SubscriptionRepository.getLines(): Flow<ArrayList<LineModel>> =
    flow { getLinesCoroutine(this) }
