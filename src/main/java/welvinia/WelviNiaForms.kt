package welvinia

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.CoroutineUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.paging.LoadStateFooterBinder
import app.transactions.filter.FilterEvents
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import ui.binding2.RadioItemBinding
import ui.binding2.StatusBinding

/*
 * The names the check-in list screen (WelviNiaFragment) reads.
 */

/** The loading / empty-state block of the check-in list screen. */
val RadioItemBinding.loadingView: StatusBinding get() = firstPart as StatusBinding

/** The list of check-ins. */
val RadioItemBinding.transactionWelviNiaRv: RecyclerView get() = secondPart as RecyclerView

/** The progress animation of the no-internet / loading block. */
val StatusBinding.loadingProcessingPb: View get() = secondaryView as View

/** The message text of the no-internet / loading block. */
val StatusBinding.noInternetErrorText: TextView get() = tertiaryView as TextView

/** The icon of the no-internet / loading block. */
val StatusBinding.iconNoInternetConnection: View get() = primaryView as View

/** Changes of the non-financial (check-in) filter. */
val FilterEvents.filterEvents: MutableLiveData<ConsumableValue<ActionMessage<FilterEvents.FilterAction>>>
    get() = nonTrsEvents

/** What the check-in rows need to show and open their items: the screen's context. */
fun WelviNiaFragment.createClickHandler(): Context = requireContext()

/** Lets binder keep the footer in step with this adapter's paging. */
fun PagingDataAdapter<*, *>.setFooterBinder(binder: LoadStateFooterBinder) = addLoadStateListener(binder)

/** Collects flow, handing each value to action. */
suspend fun <T> CoroutineUtils.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) =
    flow.collect { action(it) }
