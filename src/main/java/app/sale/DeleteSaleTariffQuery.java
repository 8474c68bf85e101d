package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSaleTariffQuery extends j0 {
    public DeleteSaleTariffQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_tariff";
    }
}
