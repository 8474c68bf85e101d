package app.sale;

import e2.j0;
import e2.x_2;

public final class DeleteSaleTariffProfileQuery extends j0 {
    public DeleteSaleTariffProfileQuery(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_tariff_profile";
    }
}
