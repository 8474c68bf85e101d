package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

public final class SaleContractsRestrictionInsertAdapter extends j_2 {
    public SaleContractsRestrictionInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 statement, Object item) {
        ContractRestriction entity = (ContractRestriction) item;
        // Only id goes through nullif. contractId is bound directly, has no null case, and a 0 is
        // stored as 0.
        statement.G(1, entity.id);
        statement.G(2, entity.contractId);
        Integer num = entity.contractVersionNumber;
        if (num == null) {
            statement.Y(3);
        } else {
            statement.G(3, num.intValue());
        }
        String str = entity.service;
        if (str == null) {
            statement.Y(4);
        } else {
            statement.s(4, str);
        }
        Integer num2 = entity.serviceOrder;
        if (num2 == null) {
            statement.Y(5);
        } else {
            statement.G(5, num2.intValue());
        }
        String str2 = entity.serviceType;
        if (str2 == null) {
            statement.Y(6);
        } else {
            statement.s(6, str2);
        }
        String str3 = entity.restrictionType;
        if (str3 == null) {
            statement.Y(7);
        } else {
            statement.s(7, str3);
        }
    }

    @Override
    public final String createQuery() {
        // There are seven placeholders in column order, and bind indices 1 to 7 above follow this
        // list.
        return "INSERT OR REPLACE INTO `sale_contracts_restriction` (`id`,`contract_id`,`contract_version_number`,`service`,`service_order`,`service_type`,`restriction_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
