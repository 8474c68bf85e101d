package app.data.ticket;

import app.di2.ActiveTicketsLoop;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Write methods take a continuation argument; getAll takes none.
 */
public interface TicketTimerDao {
    Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    Object deleteById(String id, ActiveTicketsLoop activeTicketsLoop);

    Object insert(TicketTimer ticketTimer, InsertTimerContinuation continuation);

    Flow getAll();
}
