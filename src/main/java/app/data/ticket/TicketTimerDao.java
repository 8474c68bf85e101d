/*
 * Declares the TicketTimer store operations: clear all rows, delete one by id, insert one, and
 * read all through getAll.
 */
package app.data.ticket;

import app.di2.ActiveTicketsLoop;

import nd.a1_2;

import pc.j_2;

public interface TicketTimerDao {
    Object deleteAll(tc.d_2<? super j_2> continuation);

    Object deleteById(String id, ActiveTicketsLoop activeTicketsLoop);

    Object insert(TicketTimer ticketTimer, InsertTimerContinuation continuation);

    a1_2 getAll();
}
