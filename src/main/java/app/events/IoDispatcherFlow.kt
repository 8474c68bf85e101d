package app.events

import kotlinx.coroutines.flow.Flow

/**
 * The IO side of a repository's flow stays where the repository put it: their requests already run
 * on the IO dispatcher (flowOn(ioDispatcher) inside the repositories). The steps chained before
 * this call (onEach handlers that write the screen's LiveData with setValue) run in the
 * collector's context, the view model's main thread; moving them onto a worker thread made every
 * such write throw.
 */
fun <T> Flow<T>.applyIoDispatcher(): Flow<T> = this
