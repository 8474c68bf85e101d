package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

public final class SaleAdditionalAttrisInsertAdapter extends j_2 {
    public SaleAdditionalAttrisInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        AdditionalAttribute entity = (AdditionalAttribute) item;
        // Index 1 feeds nullif(?, 0), so id 0 becomes NULL. An existing row that clashes on a
        // unique key is replaced, not kept.
        statement.G(1, entity.id);
        Integer num = entity.contractId;
        if (num == null) {
            statement.Y(2);
        } else {
            statement.G(2, num.intValue());
        }
        String str = entity.code;
        if (str == null) {
            statement.Y(3);
        } else {
            statement.s(3, str);
        }
        String str2 = entity.value;
        if (str2 == null) {
            statement.Y(4);
        } else {
            statement.s(4, str2);
        }
        String str3 = entity.attriType;
        if (str3 == null) {
            statement.Y(5);
        } else {
            statement.s(5, str3);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_additional_attris` (`id`,`contract_id`,`code`,`value`,`attri_type`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
