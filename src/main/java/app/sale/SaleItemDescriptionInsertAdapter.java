package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

public final class SaleItemDescriptionInsertAdapter extends j_2 {
    public SaleItemDescriptionInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        SaleItemDescription entity = (SaleItemDescription) item;
        // An id of 0 becomes NULL through nullif. A row that clashes on a unique key is replaced
        // rather than kept.
        statement.G(1, entity.id);
        Integer num = entity.saleItemId;
        if (num == null) {
            statement.Y(2);
        } else {
            statement.G(2, num.intValue());
        }
        String str = entity.languageCode;
        if (str == null) {
            statement.Y(3);
        } else {
            statement.s(3, str);
        }
        String str2 = entity.fullDescription;
        if (str2 == null) {
            statement.Y(4);
        } else {
            statement.s(4, str2);
        }
        String str3 = entity.description;
        if (str3 == null) {
            statement.Y(5);
        } else {
            statement.s(5, str3);
        }
    }

    @Override
    public final String createQuery() {
        // The five placeholders follow the column order, which bind indices 1 to 5 above must
        // match.
        return "INSERT OR REPLACE INTO `sale_item_description` (`id`,`sale_item_id`,`language_code`,`full_description`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
