package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Writes one price list row of 23 columns. A row that clashes on a unique or primary key is
 * deleted and replaced by this one.
 */
public final class SalePriceListInsertAdapter extends j_2 {
    public SalePriceListInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        PriceList entity = (PriceList) item;
        // Index 1 meets nullif(?, 0), so id 0 is stored as NULL. saleItemId and every later field
        // may be null.
        statement.G(1, entity.id);
        Integer num = entity.saleItemId;
        if (num == null) {
            statement.Y(2);
        } else {
            statement.G(2, num.intValue());
        }
        // priceListActive and onlyInPackage are Integer fields bound as plain integers, with no
        // Boolean-to-1/0 mapping as in Profile.
        Integer num2 = entity.priceListActive;
        if (num2 == null) {
            statement.Y(3);
        } else {
            statement.G(3, num2.intValue());
        }
        Integer num3 = entity.priceListId;
        if (num3 == null) {
            statement.Y(4);
        } else {
            statement.G(4, num3.intValue());
        }
        String str = entity.priceListDateFrom;
        if (str == null) {
            statement.Y(5);
        } else {
            statement.s(5, str);
        }
        String str2 = entity.saleStartDate;
        if (str2 == null) {
            statement.Y(6);
        } else {
            statement.s(6, str2);
        }
        Integer num4 = entity.scPricedDbId;
        if (num4 == null) {
            statement.Y(7);
        } else {
            statement.G(7, num4.intValue());
        }
        // priceListDateTo sits at index 8, after saleStartDate and scPricedDbId, and not next to
        // priceListDateFrom at 5. The column order in the query decides each index.
        String str3 = entity.priceListDateTo;
        if (str3 == null) {
            statement.Y(8);
        } else {
            statement.s(8, str3);
        }
        Integer num5 = entity.sourceSaleItemId;
        if (num5 == null) {
            statement.Y(9);
        } else {
            statement.G(9, num5.intValue());
        }
        String str4 = entity.contractClass;
        if (str4 == null) {
            statement.Y(10);
        } else {
            statement.s(10, str4);
        }
        String str5 = entity.priceListStatus;
        if (str5 == null) {
            statement.Y(11);
        } else {
            statement.s(11, str5);
        }
        String str6 = entity.contractType;
        if (str6 == null) {
            statement.Y(12);
        } else {
            statement.s(12, str6);
        }
        Integer num6 = entity.sourcePriceListId;
        if (num6 == null) {
            statement.Y(13);
        } else {
            statement.G(13, num6.intValue());
        }
        Integer num7 = entity.contractVersionId;
        if (num7 == null) {
            statement.Y(14);
        } else {
            statement.G(14, num7.intValue());
        }
        String str7 = entity.priceListDescription;
        if (str7 == null) {
            statement.Y(15);
        } else {
            statement.s(15, str7);
        }
        Integer num8 = entity.onlyInPackage;
        if (num8 == null) {
            statement.Y(16);
        } else {
            statement.G(16, num8.intValue());
        }
        String str8 = entity.priceCode;
        if (str8 == null) {
            statement.Y(17);
        } else {
            statement.s(17, str8);
        }
        Integer num9 = entity.tariffId;
        if (num9 == null) {
            statement.Y(18);
        } else {
            statement.G(18, num9.intValue());
        }
        Integer num10 = entity.tariffVersionId;
        if (num10 == null) {
            statement.Y(19);
        } else {
            statement.G(19, num10.intValue());
        }
        Integer num11 = entity.contractId;
        if (num11 == null) {
            statement.Y(20);
        } else {
            statement.G(20, num11.intValue());
        }
        Integer num12 = entity.siCompanyId;
        if (num12 == null) {
            statement.Y(21);
        } else {
            statement.G(21, num12.intValue());
        }
        String str9 = entity.saleItemType;
        if (str9 == null) {
            statement.Y(22);
        } else {
            statement.s(22, str9);
        }
        String str10 = entity.destiny;
        if (str10 == null) {
            statement.Y(23);
        } else {
            statement.s(23, str10);
        }
    }

    @Override
    public final String createQuery() {
        // There are 23 placeholders here. Adding a column needs a placeholder here and a bind at
        // the same position above.
        return "INSERT OR REPLACE INTO `sale_price_list` (`id`,`sale_item_id`,`price_list_active`,`price_list_id`,`price_list_date_from`,`sale_start_date`,`sc_priced_db_id`,`price_list_date_to`,`source_sale_item_id`,`contract_class`,`price_list_status`,`contract_type`,`source_price_list_id`,`contract_version_id`,`price_list_description`,`only_in_package`,`price_code`,`tariff_id`,`tariff_version_id`,`contract_id`,`si_company_id`,`sale_item_type`,`destiny`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
