package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

public final class SaleTariffProfileInsertAdapter extends j_2 {
    public SaleTariffProfileInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        // All three values are bound directly. Only id meets nullif, so an id of 0 becomes NULL
        // while a tariffId of 0 is stored as 0.
        TariffProfile entity = (TariffProfile) item;
        statement.G(1, entity.id);
        statement.G(2, entity.tariffId);
        statement.G(3, entity.tariffProfileId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_tariff_profile` (`id`,`tariff_id`,`tariff_profile_id`) VALUES (nullif(?, 0),?,?)";
    }
}
