package app.transactions

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the zone search of the ticket sale (ZenmeZoViewModel) maps and filters zones on: the
 * dispatcher the search runs on, off the main thread.
 */
class ZonesMapperHolder(val dispatcher: CoroutineDispatcher)
