package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

public final class SaleDefinitionAttrisInsertAdapter extends j_2 {
    public SaleDefinitionAttrisInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        DefinitionOfAttributes entity = (DefinitionOfAttributes) item;
        // An id of 0 becomes NULL through nullif. Every other field may be null and is checked on
        // its own.
        statement.G(1, entity.id);
        Integer num = entity.contractId;
        if (num == null) {
            statement.Y(2);
        } else {
            statement.G(2, num.intValue());
        }
        String str = entity.attriDomainType;
        if (str == null) {
            statement.Y(3);
        } else {
            statement.s(3, str);
        }
        // dateMax binds before dateMin because the column list has date_max at 4 and date_min at
        // 5. Keep both in step if either moves.
        String str2 = entity.dateMax;
        if (str2 == null) {
            statement.Y(4);
        } else {
            statement.s(4, str2);
        }
        String str3 = entity.dateMin;
        if (str3 == null) {
            statement.Y(5);
        } else {
            statement.s(5, str3);
        }
        Integer num2 = entity.dateOffset;
        if (num2 == null) {
            statement.Y(6);
        } else {
            statement.G(6, num2.intValue());
        }
        String str4 = entity.nameOfAttribute;
        if (str4 == null) {
            statement.Y(7);
        } else {
            statement.s(7, str4);
        }
        // validit_u at index 8 and validity_of_attri at index 9 are separate columns, each fed by
        // its own field.
        String str5 = entity.validitU;
        if (str5 == null) {
            statement.Y(8);
        } else {
            statement.s(8, str5);
        }
        String str6 = entity.validityOfAttri;
        if (str6 == null) {
            statement.Y(9);
        } else {
            statement.s(9, str6);
        }
        String str7 = entity.attriDicCode;
        if (str7 == null) {
            statement.Y(10);
        } else {
            statement.s(10, str7);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_definition_attris` (`id`,`contract_id`,`attri_domain_type`,`date_max`,`date_min`,`date_offset`,`name_of_attribute`,`validit_u`,`validity_of_attri`,`attri_dic_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
