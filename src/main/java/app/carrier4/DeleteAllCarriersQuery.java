package app.carrier4;

import e2.j0;
import e2.x_2;

public final class DeleteAllCarriersQuery extends j0 {
    public DeleteAllCarriersQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every carrier row is removed.
        return "DELETE FROM carrier";
    }
}
