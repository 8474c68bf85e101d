package app.paging;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import flows.DataFlow;

public interface PagingFlow<T> extends CoroutineScope, DataFlow<T> {

    /**
     * Takes the caller's continuation as the last argument, in suspending-call style.
     */
    Object load(LoadParams loadParams, Continuation completion);
}
