package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSalePriceListQuery extends j0 {
    public DeleteSalePriceListQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With no WHERE clause, every row in sale_price_list is removed.
        return "DELETE FROM sale_price_list";
    }
}
