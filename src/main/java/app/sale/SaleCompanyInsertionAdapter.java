/*
 * Supplies Room with the SQL and the value binding for writing Company objects into the
 * sale_company table. Room's insertion adapter takes the statement text from createQuery and calls
 * bind for each entity, which fills the eight placeholders in the same order the columns are
 * listed. Each nullable field becomes SQL NULL when absent rather than a default value.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleCompanyInsertionAdapter extends EntityInsertionAdapter {
    public SaleCompanyInsertionAdapter(RoomDatabase SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    @Override
    public final void bind(SupportSQLiteStatement SubmitShippingMethod, Object obj) {
        Company tariffOfCompany2 = (Company) obj;
        // id is a primitive, so it is always bound. The nullif in the statement turns an id of 0
        // into NULL, which leaves the key to the table's definition.
        SubmitShippingMethod.bindLong(1, tariffOfCompany2.id);
        if (tariffOfCompany2.comId == null) {
            SubmitShippingMethod.bindNull(2);
        } else {
            // Boxed integers are unboxed only after the null check, because unboxing null would
            // throw NullPointerException. The int widens to long for bindLong.
            SubmitShippingMethod.bindLong(2, tariffOfCompany2.comId.intValue());
        }
        String businessId = tariffOfCompany2.businessId;
        if (businessId == null) {
            SubmitShippingMethod.bindNull(3);
        } else {
            SubmitShippingMethod.bindString(3, businessId);
        }
        String shortName = tariffOfCompany2.shortName;
        if (shortName == null) {
            SubmitShippingMethod.bindNull(4);
        } else {
            SubmitShippingMethod.bindString(4, shortName);
        }
        String name = tariffOfCompany2.name;
        if (name == null) {
            SubmitShippingMethod.bindNull(5);
        } else {
            SubmitShippingMethod.bindString(5, name);
        }
        if (tariffOfCompany2.stateCode == null) {
            SubmitShippingMethod.bindNull(6);
        } else {
            SubmitShippingMethod.bindLong(6, tariffOfCompany2.stateCode.intValue());
        }
        String region = tariffOfCompany2.region;
        if (region == null) {
            SubmitShippingMethod.bindNull(7);
        } else {
            SubmitShippingMethod.bindString(7, region);
        }
        String town = tariffOfCompany2.town;
        if (town == null) {
            SubmitShippingMethod.bindNull(8);
        } else {
            SubmitShippingMethod.bindString(8, town);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_company` (`id`,`com_id`,`business_id`,`short_name`,`name`,`state_code`,`region`,`town`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
