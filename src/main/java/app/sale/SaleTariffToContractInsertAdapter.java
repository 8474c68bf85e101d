/*
 * Records tariff-to-contract links in sale_tariff_to_contract. bind sets both ids directly, and
 * because there is no nullif a 0 is stored as 0. OR REPLACE overwrites any row that conflicts on a
 * key or unique constraint.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleTariffToContractInsertAdapter extends EntityInsertionAdapter {
    public SaleTariffToContractInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TariffToContract entity = (TariffToContract) item;
        statement.bindLong(1, entity.tariffId);
        statement.bindLong(2, entity.contractId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_tariff_to_contract` (`tariff_id`,`contract_id`) VALUES (?,?)";
    }
}
