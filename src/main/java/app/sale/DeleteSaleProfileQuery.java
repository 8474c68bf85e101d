package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSaleProfileQuery extends j0 {
    public DeleteSaleProfileQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_profile";
    }
}
