/*
 * Writes ContractWithDepends objects into sale_contracts_with_depends for Room's generic insertion
 * adapter. createQuery gives an INSERT OR REPLACE with 46 placeholders, and bind fills them from
 * one object's fields. Placeholder numbers in bind are the column positions in that statement, so
 * both lists must change together; a field moved in one but not the other would still run but
 * store data in the wrong column. Nullable fields are bound as SQL NULL when absent, Strings as
 * text and boxed Integers as integers.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleContractWithDependsInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The database is handed straight to the Room base class, which prepares the statement from
     * createQuery.
     */
    public SaleContractWithDependsInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The base class passes each entity here; any type other than ContractWithDepends fails
        // with ClassCastException before anything is bound.
        ContractWithDepends contractRow = (ContractWithDepends) obj;
        // id is a primitive int, so it is always bound. The nullif around the first placeholder
        // stores NULL instead when id is 0, leaving the key to the table definition.
        statement.bindLong(1, contractRow.id);
        String contractType = contractRow.contractType;
        // String fields follow one shape: a null check chooses bindNull, otherwise bindString is
        // called with the value unchanged.
        if (contractType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contractType);
        }
        // Boxed Integer fields are checked for null before intValue, since unboxing null would
        // throw NullPointerException. The int widens to long for bindLong.
        if (contractRow.offerOfCompany == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, contractRow.offerOfCompany.intValue());
        }
        String serviceType = contractRow.serviceType;
        if (serviceType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, serviceType);
        }
        // contract_id goes to position 5, the fifth column in the statement, and is separate from
        // the id bound at position 1.
        if (contractRow.contractId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, contractRow.contractId.intValue());
        }
        String contractStatus = contractRow.contractStatus;
        if (contractStatus == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, contractStatus);
        }
        String deviceType = contractRow.deviceType;
        if (deviceType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, deviceType);
        }
        // sale_channel at 8 and contract_class at 9 are text, each bound as NULL when the field is
        // null.
        String saleChannel = contractRow.saleChannel;
        if (saleChannel == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, saleChannel);
        }
        String contractClass = contractRow.contractClass;
        if (contractClass == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, contractClass);
        }
        String customerTypeCode = contractRow.customerTypeCode;
        if (customerTypeCode == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, customerTypeCode);
        }
        // duration_in_days, max_offer, min_offer, quantity, renew_quantity, validity_quantity and
        // version_number are the other integer columns, and all use the same null-then-bindLong
        // shape.
        if (contractRow.durationInDays == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, contractRow.durationInDays.intValue());
        }
        String expiryCode = contractRow.expiryCode;
        if (expiryCode == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, expiryCode);
        }
        // max_offer and min_offer are bound independently; nothing here compares the two.
        if (contractRow.maxOffer == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, contractRow.maxOffer.intValue());
        }
        String mediaType = contractRow.mediaType;
        if (mediaType == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, mediaType);
        }
        if (contractRow.minOffer == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, contractRow.minOffer.intValue());
        }
        String notes = contractRow.notes;
        if (notes == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, notes);
        }
        String pricingMethod = contractRow.pricingMethod;
        if (pricingMethod == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, pricingMethod);
        }
        // quantity and renew_quantity sit at adjacent positions 18 and 19, matching their
        // neighbouring columns in createQuery.
        if (contractRow.quantity == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, contractRow.quantity.intValue());
        }
        if (contractRow.renewQuantity == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, contractRow.renewQuantity.intValue());
        }
        String renewUnitOfMeasurement = contractRow.renewUnitOfMeasurement;
        if (renewUnitOfMeasurement == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, renewUnitOfMeasurement);
        }
        String restriServiceType = contractRow.restriServiceType;
        if (restriServiceType == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, restriServiceType);
        }
        // saleable_after and saleable_until are bound as the exact text the object holds; no
        // parsing or formatting happens here.
        String saleableAfter = contractRow.saleableAfter;
        if (saleableAfter == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, saleableAfter);
        }
        String saleableUntil = contractRow.saleableUntil;
        if (saleableUntil == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, saleableUntil);
        }
        String searchCode = contractRow.searchCode;
        if (searchCode == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, searchCode);
        }
        // servRestriNumber is a String in the object, so it is stored as text even if it holds
        // digits.
        String servRestriNumber = contractRow.servRestriNumber;
        if (servRestriNumber == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, servRestriNumber);
        }
        String slotManagement = contractRow.slotManagement;
        if (slotManagement == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, slotManagement);
        }
        String startValidityCode = contractRow.startValidityCode;
        if (startValidityCode == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, startValidityCode);
        }
        String usableAfter = contractRow.usableAfter;
        if (usableAfter == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, usableAfter);
        }
        String usableUntil = contractRow.usableUntil;
        if (usableUntil == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, usableUntil);
        }
        String validityCode = contractRow.validityCode;
        if (validityCode == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, validityCode);
        }
        // validity_quantity at position 31 is the only numeric value among the validity fields.
        // The range days and months that follow are bound as text.
        if (contractRow.validityQuantity == null) {
            statement.bindNull(31);
        } else {
            statement.bindLong(31, contractRow.validityQuantity.intValue());
        }
        // Positions 32 to 35 hold end day, end month, start day and start month, in that order,
        // mirroring the column list rather than putting start before end.
        String validityRangeEndDay = contractRow.validityRangeEndDay;
        if (validityRangeEndDay == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, validityRangeEndDay);
        }
        String validityRangeEndMonth = contractRow.validityRangeEndMonth;
        if (validityRangeEndMonth == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, validityRangeEndMonth);
        }
        String validityRangeStartDay = contractRow.validityRangeStartDay;
        if (validityRangeStartDay == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, validityRangeStartDay);
        }
        String validityRangeStartMonth = contractRow.validityRangeStartMonth;
        if (validityRangeStartMonth == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, validityRangeStartMonth);
        }
        String validityUnitOfMeasurement = contractRow.validityUnitOfMeasurement;
        if (validityUnitOfMeasurement == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, validityUnitOfMeasurement);
        }
        String versionValidTo = contractRow.versionValidTo;
        if (versionValidTo == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, versionValidTo);
        }
        // version_valid_to is bound before version_valid_from, at 37 and 38, again following the
        // column order in createQuery.
        String versionValidFrom = contractRow.versionValidFrom;
        if (versionValidFrom == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, versionValidFrom);
        }
        String contractUsagePeriods = contractRow.contractUsagePeriods;
        if (contractUsagePeriods == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, contractUsagePeriods);
        }
        // restriction_code, restriction_name and restriction_type occupy positions 40 to 42, in
        // that order.
        String restrictionCode = contractRow.restrictionCode;
        if (restrictionCode == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, restrictionCode);
        }
        String restrictionName = contractRow.restrictionName;
        if (restrictionName == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, restrictionName);
        }
        String restrictionType = contractRow.restrictionType;
        if (restrictionType == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, restrictionType);
        }
        // service and service_order are both text columns, at positions 43 and 44.
        String service = contractRow.service;
        if (service == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, service);
        }
        String serviceOrder = contractRow.serviceOrder;
        if (serviceOrder == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, serviceOrder);
        }
        // The last two fields, contract_ver_status and version_number, complete the 46 positions.
        // Adding a column means adding a placeholder, a column name and a bind call here.
        String contractVerStatus = contractRow.contractVerStatus;
        if (contractVerStatus == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, contractVerStatus);
        }
        // version_number is the last integer column; a null version is stored as NULL, not 0.
        if (contractRow.versionNumber == null) {
            statement.bindNull(46);
        } else {
            statement.bindLong(46, contractRow.versionNumber.intValue());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row whose key clashes with an existing one replace it rather than
        // fail, so writing an object with the same key again overwrites the stored row. The first
        // value is nullif(?, 0), so an id of 0 is inserted as NULL.
        return "INSERT OR REPLACE INTO `sale_contracts_with_depends` (`id`,`contract_type`,`offer_of_company`,`service_type`,`contract_id`,`contract_status`,`device_type`,`sale_channel`,`contract_class`,`customer_type_code`,`duration_in_days`,`expiry_code`,`max_offer`,`media_type`,`min_offer`,`notes`,`pricing_method`,`quantity`,`renew_quantity`,`renew_unit_of_measurement`,`restri_service_type`,`saleable_after`,`saleable_until`,`search_code`,`serv_restri_number`,`slot_management`,`start_validity_code`,`usable_after`,`usable_until`,`validity_code`,`validity_quantity`,`validity_range_end_day`,`validity_range_end_month`,`validity_range_start_day`,`validity_range_start_month`,`validity_unit_of_measurement`,`version_valid_to`,`version_valid_from`,`contract_usage_periods`,`restriction_code`,`restriction_name`,`restriction_type`,`service`,`service_order`,`contract_ver_status`,`version_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
