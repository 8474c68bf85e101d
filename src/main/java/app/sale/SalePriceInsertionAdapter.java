/*
 * Binds a Price object to the thirteen placeholders of an INSERT OR REPLACE into sale_price, for
 * Room's generic insertion adapter, which takes the SQL from createQuery and calls bind for each
 * entity. Positions in bind follow the column list of that statement, and each nullable field
 * becomes SQL NULL when absent.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SalePriceInsertionAdapter extends EntityInsertionAdapter {
    public SalePriceInsertionAdapter(RoomDatabase SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    @Override
    public final void bind(SupportSQLiteStatement SubmitShippingMethod, Object obj) {
        // The cast throws ClassCastException if anything other than a Price is passed.
        Price price = (Price) obj;
        // id is always bound; nullif in the statement inserts NULL in its place when id is 0.
        SubmitShippingMethod.bindLong(1, price.id);
        if (price.saleItemId == null) {
            SubmitShippingMethod.bindNull(2);
        } else {
            SubmitShippingMethod.bindLong(2, price.saleItemId.intValue());
        }
        if (price.tariffDataId == null) {
            SubmitShippingMethod.bindNull(3);
        } else {
            SubmitShippingMethod.bindLong(3, price.tariffDataId.intValue());
        }
        // amount is a boxed Integer widened to long. A null amount is stored as NULL, not zero, so
        // a missing value stays distinct from 0.
        if (price.amount == null) {
            SubmitShippingMethod.bindNull(4);
        } else {
            SubmitShippingMethod.bindLong(4, price.amount.intValue());
        }
        // sCPriceDbId maps to the column s_cprice_db_id at position 5.
        if (price.sCPriceDbId == null) {
            SubmitShippingMethod.bindNull(5);
        } else {
            SubmitShippingMethod.bindLong(5, price.sCPriceDbId.intValue());
        }
        String description = price.description;
        if (description == null) {
            SubmitShippingMethod.bindNull(6);
        } else {
            SubmitShippingMethod.bindString(6, description);
        }
        String fullDescription = price.fullDescription;
        if (fullDescription == null) {
            SubmitShippingMethod.bindNull(7);
        } else {
            SubmitShippingMethod.bindString(7, fullDescription);
        }
        String languageCode = price.languageCode;
        if (languageCode == null) {
            SubmitShippingMethod.bindNull(8);
        } else {
            SubmitShippingMethod.bindString(8, languageCode);
        }
        String control = price.control;
        if (control == null) {
            SubmitShippingMethod.bindNull(9);
        } else {
            SubmitShippingMethod.bindString(9, control);
        }
        // volume is numeric like amount, while the descriptive fields around it are text.
        if (price.volume == null) {
            SubmitShippingMethod.bindNull(10);
        } else {
            SubmitShippingMethod.bindLong(10, price.volume.intValue());
        }
        // The tariff profile values tarifProfileDesc, tProfileCode and tariffProfileId fill
        // positions 11 to 13 and carry the same names in the table as in the object.
        String tarifProfileDesc = price.tarifProfileDesc;
        if (tarifProfileDesc == null) {
            SubmitShippingMethod.bindNull(11);
        } else {
            SubmitShippingMethod.bindString(11, tarifProfileDesc);
        }
        String tProfileCode = price.tProfileCode;
        if (tProfileCode == null) {
            SubmitShippingMethod.bindNull(12);
        } else {
            SubmitShippingMethod.bindString(12, tProfileCode);
        }
        if (price.tariffProfileId == null) {
            SubmitShippingMethod.bindNull(13);
        } else {
            SubmitShippingMethod.bindLong(13, price.tariffProfileId.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_price` (`id`,`sale_item_id`,`tariff_data_id`,`amount`,`s_cprice_db_id`,`description`,`full_description`,`language_code`,`control`,`volume`,`tarifProfileDesc`,`tProfileCode`,`tariffProfileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
