package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSaleContractsWithDependsQuery extends j0 {
    public DeleteSaleContractsWithDependsQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With no WHERE clause, every row in sale_contracts_with_depends is removed.
        return "DELETE FROM sale_contracts_with_depends";
    }
}
