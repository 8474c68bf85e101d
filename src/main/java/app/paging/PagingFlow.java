/*
 * Combines a coroutine scope and a flow with a suspending load taking paging load parameters.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingSource.LoadParams;

public interface PagingFlow<T> extends CoroutineScope, Flow<T> {

    Object load(LoadParams loadParams, Continuation completion);
}
