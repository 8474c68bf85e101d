package app.solbenex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Deferred getter: each invoke reads the active trips from the ticket handler repository anew.
 */
public final class RepositoryAccessor extends Lambda implements Function0 {
    public final TicketHandlerRepository repository;

    public RepositoryAccessor(TicketHandlerRepository repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return this.repository.getActiveTrips();
    }
}
