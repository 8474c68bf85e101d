/*
 * Writes PriceList entities into sale_price_list using Room's insertion adapter. Room compiles the
 * 23-column INSERT OR REPLACE from createQuery and reuses it; for each entity, bind fills all 23
 * placeholders and then the statement runs. The placeholder positions in bind and the column order
 * in createQuery must match one to one, so adding, removing or reordering a column means changing
 * both places in step. A row that conflicts with an existing key or unique constraint is replaced
 * instead of being rejected.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SalePriceListInsertAdapter extends EntityInsertionAdapter {
    public SalePriceListInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        PriceList entity = (PriceList) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.saleItemId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        // priceListActive is bound as a plain integer, not converted from a Boolean, so whatever
        // number the entity holds is stored as it is.
        Integer num2 = entity.priceListActive;
        if (num2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num2.intValue());
        }
        Integer num3 = entity.priceListId;
        if (num3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, num3.intValue());
        }
        // priceListDateFrom, saleStartDate and priceListDateTo are written as text exactly as
        // held, with no date parsing.
        String str = entity.priceListDateFrom;
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        String str2 = entity.saleStartDate;
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        Integer num4 = entity.scPricedDbId;
        if (num4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, num4.intValue());
        }
        String str3 = entity.priceListDateTo;
        if (str3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str3);
        }
        Integer num5 = entity.sourceSaleItemId;
        if (num5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, num5.intValue());
        }
        String str4 = entity.contractClass;
        if (str4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str4);
        }
        String str5 = entity.priceListStatus;
        if (str5 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str5);
        }
        String str6 = entity.contractType;
        if (str6 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str6);
        }
        Integer num6 = entity.sourcePriceListId;
        if (num6 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, num6.intValue());
        }
        Integer num7 = entity.contractVersionId;
        if (num7 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, num7.intValue());
        }
        String str7 = entity.priceListDescription;
        if (str7 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str7);
        }
        // onlyInPackage is also an Integer, stored unchanged at position 16, for example 1 → 1 and
        // null → NULL.
        Integer num8 = entity.onlyInPackage;
        if (num8 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, num8.intValue());
        }
        String str8 = entity.priceCode;
        if (str8 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, str8);
        }
        Integer num9 = entity.tariffId;
        if (num9 == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, num9.intValue());
        }
        Integer num10 = entity.tariffVersionId;
        if (num10 == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, num10.intValue());
        }
        // contractId goes to position 20 and siCompanyId to position 21, late in the list, because
        // positions follow the column list rather than the order of the PriceList fields.
        Integer num11 = entity.contractId;
        if (num11 == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, num11.intValue());
        }
        Integer num12 = entity.siCompanyId;
        if (num12 == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, num12.intValue());
        }
        String str9 = entity.saleItemType;
        if (str9 == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, str9);
        }
        String str10 = entity.destiny;
        if (str10 == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, str10);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_price_list` (`id`,`sale_item_id`,`price_list_active`,`price_list_id`,`price_list_date_from`,`sale_start_date`,`sc_priced_db_id`,`price_list_date_to`,`source_sale_item_id`,`contract_class`,`price_list_status`,`contract_type`,`source_price_list_id`,`contract_version_id`,`price_list_description`,`only_in_package`,`price_code`,`tariff_id`,`tariff_version_id`,`contract_id`,`si_company_id`,`sale_item_type`,`destiny`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
