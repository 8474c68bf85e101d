package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSaleContractDescriptionQuery extends j0 {
    public DeleteSaleContractDescriptionQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With no WHERE clause, every row in sale_contract_description is removed.
        return "DELETE FROM sale_contract_description";
    }
}
