package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Writes one tariff-to-contract link. Both ids are bound as given, so a value of 0 is stored as 0
 * and never turned into NULL.
 */
public final class SaleTariffToContractInsertAdapter extends j_2 {
    public SaleTariffToContractInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        TariffToContract entity = (TariffToContract) item;
        statement.G(1, entity.tariffId);
        statement.G(2, entity.contractId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_tariff_to_contract` (`tariff_id`,`contract_id`) VALUES (?,?)";
    }
}
