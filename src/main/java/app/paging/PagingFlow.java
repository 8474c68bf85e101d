package app.paging;

import app.coroutine.context.Continuation;
import eventloop.CoroutineScope;
import flows.DataFlow;

public interface PagingFlow<T> extends CoroutineScope, DataFlow<T> {

    /**
     * Takes the caller's continuation as the last argument, in suspending-call style.
     */
    Object load(LoadParams loadParams, Continuation completion);
}
