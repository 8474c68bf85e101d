/*
 * Persists DefinitionOfAttributes entities into sale_definition_attris through Room's insertion
 * adapter. createQuery provides a ten-column INSERT OR REPLACE that Room compiles and reuses. For
 * each entity, bind fills the placeholders in the same order as the column list, and then the
 * statement runs. A row that conflicts on a key or unique constraint is replaced instead of
 * causing a failure.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleDefinitionAttrisInsertAdapter extends EntityInsertionAdapter {
    public SaleDefinitionAttrisInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        DefinitionOfAttributes entity = (DefinitionOfAttributes) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.contractId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        String str = entity.attriDomainType;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        // dateMax and dateMin are bound as text exactly as held in the entity, so no date parsing
        // or formatting happens here. dateOffset, in contrast, is bound as a number.
        String str2 = entity.dateMax;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = entity.dateMin;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        Integer num2 = entity.dateOffset;
        if (num2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, num2.intValue());
        }
        String str4 = entity.nameOfAttribute;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        // validitU fills the validit_u column at position 8, and validityOfAttri fills
        // validity_of_attri at position 9. The placeholder position ties each field to its column,
        // so these two must stay in this order.
        String str5 = entity.validitU;
        if (str5 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str5);
        }
        String str6 = entity.validityOfAttri;
        if (str6 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str6);
        }
        String str7 = entity.attriDicCode;
        if (str7 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str7);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_definition_attris` (`id`,`contract_id`,`attri_domain_type`,`date_max`,`date_min`,`date_offset`,`name_of_attribute`,`validit_u`,`validity_of_attri`,`attri_dic_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
