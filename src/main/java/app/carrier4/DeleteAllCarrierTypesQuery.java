package app.carrier4;

import e2.j0;
import e2.x_2;

public final class DeleteAllCarrierTypesQuery extends j0 {
    public DeleteAllCarrierTypesQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Clears only carrier_type; rows in carrier are left in place.
        return "DELETE FROM carrier_type";
    }
}
