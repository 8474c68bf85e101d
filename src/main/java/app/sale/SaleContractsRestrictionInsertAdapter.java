/*
 * Stores ContractRestriction entities in sale_contracts_restriction by means of Room's insertion
 * adapter. Room compiles the seven-column INSERT from createQuery and runs bind for each entity
 * before executing it. Because the SQL uses OR REPLACE, a row that clashes with an existing key or
 * unique value is deleted and the new row is written in its place.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleContractsRestrictionInsertAdapter extends EntityInsertionAdapter {
    public SaleContractsRestrictionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        ContractRestriction entity = (ContractRestriction) item;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.contractId);
        Integer num = entity.contractVersionNumber;
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        String str = entity.service;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        Integer num2 = entity.serviceOrder;
        if (num2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, num2.intValue());
        }
        String str2 = entity.serviceType;
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        String str3 = entity.restrictionType;
        if (str3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str3);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_contracts_restriction` (`id`,`contract_id`,`contract_version_number`,`service`,`service_order`,`service_type`,`restriction_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
