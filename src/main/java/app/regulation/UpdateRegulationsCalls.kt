package app.regulation

import androidx.lifecycle.MutableLiveData
import app.instance.UserManager
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import java.util.Date

/*
 * The call forms updateRegulations is written in, each passing on to the member that does the work.
 */

/** The current time, as [TimeRepository.currentDate] gives it. */
internal fun TimeRepository.now(): Date = currentDate()

/** The signed-in client's account id, or null when there is none. */
internal fun UserManager.accountId(): Int? = clientAccountId()

/** Posts [value] to the observers from any thread. */
internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** A message with [action] and no data. */
internal fun <T : Enum<T>> ActionMessage(action: T): ActionMessage<T> = ActionMessage(action, null)
