package app.data.ticket

import kotlinx.coroutines.flow.Flow

/**
 * The running-ticket timers (table TicketTimer). Writes suspend; getAll re-emits every time the
 * table changes.
 */
interface TicketTimerDao {

    suspend fun deleteAll()

    suspend fun deleteById(id: String)

    suspend fun insert(ticketTimer: TicketTimer)

    fun getAll(): Flow<List<TicketTimer>>
}
