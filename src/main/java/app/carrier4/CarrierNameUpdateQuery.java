package app.carrier4;

import e2.j0;
import e2.x_2;

public final class CarrierNameUpdateQuery extends j0 {
    public CarrierNameUpdateQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder 1 is the new name and placeholder 2 is the carrier id.
        return "UPDATE carrier SET name = ? WHERE id = ?";
    }
}
