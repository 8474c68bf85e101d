/*
 * Maps a ContractDescriptions object onto the six placeholders of an INSERT OR REPLACE into
 * sale_contract_description, for use by Room's generic insertion adapter. Placeholder numbers in
 * bind follow the column order of createQuery, and each nullable field is bound as SQL NULL when
 * missing.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleContractDescriptionInsertionAdapter extends EntityInsertionAdapter {
    public SaleContractDescriptionInsertionAdapter(RoomDatabase SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    @Override
    public final void bind(SupportSQLiteStatement SubmitShippingMethod, Object obj) {
        // The cast throws ClassCastException if the adapter is handed any other type.
        ContractDescriptions supplier = (ContractDescriptions) obj;
        SubmitShippingMethod.bindLong(1, supplier.id);
        if (supplier.contractVersionNumber == null) {
            SubmitShippingMethod.bindNull(2);
        } else {
            // contractVersionNumber and contractId are stored as integers, and a null stays NULL
            // rather than becoming 0.
            SubmitShippingMethod.bindLong(2, supplier.contractVersionNumber.intValue());
        }
        if (supplier.contractId == null) {
            SubmitShippingMethod.bindNull(3);
        } else {
            SubmitShippingMethod.bindLong(3, supplier.contractId.intValue());
        }
        String languageCode = supplier.languageCode;
        if (languageCode == null) {
            SubmitShippingMethod.bindNull(4);
        } else {
            SubmitShippingMethod.bindString(4, languageCode);
        }
        String fullDescription = supplier.fullDescription;
        if (fullDescription == null) {
            SubmitShippingMethod.bindNull(5);
        } else {
            SubmitShippingMethod.bindString(5, fullDescription);
        }
        String description = supplier.description;
        if (description == null) {
            SubmitShippingMethod.bindNull(6);
        } else {
            SubmitShippingMethod.bindString(6, description);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row clashing on a unique key is deleted and replaced by the new one.
        // An id of 0 is turned into NULL by nullif.
        return "INSERT OR REPLACE INTO `sale_contract_description` (`id`,`contract_version_number`,`contract_id`,`language_code`,`full_description`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
