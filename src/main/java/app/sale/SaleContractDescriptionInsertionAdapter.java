package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Insert adapter for sale_contract_description. bind fills the six placeholders of createQuery
 * from a ProductStatus.
 */
public final class SaleContractDescriptionInsertionAdapter extends j_2 {
    public SaleContractDescriptionInsertionAdapter(x_2 SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    @Override
    public final void bind(f_2 SubmitShippingMethod, Object obj) {
        ProductStatus supplier = (ProductStatus) obj;
        // Positions 1 to 6 follow the createQuery column order. The id at position 1 passes
        // through nullif(?, 0), so 0 is stored as NULL.
        SubmitShippingMethod.G(1, supplier.id);
        if (supplier.contractVersionNumber == null) {
            SubmitShippingMethod.Y(2);
        } else {
            // Boxed fields are unboxed only after the null check, which avoids a
            // NullPointerException.
            SubmitShippingMethod.G(2, supplier.contractVersionNumber.intValue());
        }
        if (supplier.contractId == null) {
            SubmitShippingMethod.Y(3);
        } else {
            SubmitShippingMethod.G(3, supplier.contractId.intValue());
        }
        String languageCode = supplier.languageCode;
        if (languageCode == null) {
            SubmitShippingMethod.Y(4);
        } else {
            SubmitShippingMethod.s(4, languageCode);
        }
        String fullDescription = supplier.fullDescription;
        if (fullDescription == null) {
            SubmitShippingMethod.Y(5);
        } else {
            SubmitShippingMethod.s(5, fullDescription);
        }
        String description = supplier.description;
        if (description == null) {
            SubmitShippingMethod.Y(6);
        } else {
            SubmitShippingMethod.s(6, description);
        }
    }

    /**
     * INSERT OR REPLACE overwrites a stored row that conflicts on a unique key instead of failing
     * the insert.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_contract_description` (`id`,`contract_version_number`,`contract_id`,`language_code`,`full_description`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
