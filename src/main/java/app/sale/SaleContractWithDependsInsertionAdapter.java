package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Insert adapter for the sale_contracts_with_depends table. createQuery supplies the statement,
 * and bind fills its 46 placeholders from one ContractRow.
 */
public final class SaleContractWithDependsInsertionAdapter extends j_2 {
    public SaleContractWithDependsInsertionAdapter(x_2 database) {
        super(database);
    }

    /**
     * Binding positions are 1-based and follow the column list in createQuery exactly: position 1
     * is id and position 46 is version_number. Adding, removing or reordering a column means
     * changing both methods, or values land in the wrong columns.
     */
    @Override
    public final void bind(f_2 statement, Object obj) {
        // The cast throws ClassCastException if anything other than a ContractRow is passed in.
        ContractRow contractRow = (ContractRow) obj;
        // id has no null branch. Its placeholder is wrapped in nullif(?, 0) in createQuery, so an
        // id of 0 is stored as NULL rather than 0.
        statement.G(1, contractRow.id);
        String contractType = contractRow.contractType;
        // Every nullable field follows this pattern. A null value takes the first branch instead
        // of the value branch, and each position from 1 to 46 is handled exactly once whichever
        // branch runs.
        if (contractType == null) {
            statement.Y(2);
        } else {
            statement.s(2, contractType);
        }
        if (contractRow.offerOfCompany == null) {
            statement.Y(3);
        } else {
            // Boxed Integer fields are unboxed only after their null check, because intValue() on
            // null would throw NullPointerException.
            statement.G(3, contractRow.offerOfCompany.intValue());
        }
        String serviceType = contractRow.serviceType;
        if (serviceType == null) {
            statement.Y(4);
        } else {
            statement.s(4, serviceType);
        }
        if (contractRow.contractId == null) {
            statement.Y(5);
        } else {
            statement.G(5, contractRow.contractId.intValue());
        }
        String contractStatus = contractRow.contractStatus;
        if (contractStatus == null) {
            statement.Y(6);
        } else {
            statement.s(6, contractStatus);
        }
        String deviceType = contractRow.deviceType;
        if (deviceType == null) {
            statement.Y(7);
        } else {
            statement.s(7, deviceType);
        }
        String saleChannel = contractRow.saleChannel;
        if (saleChannel == null) {
            statement.Y(8);
        } else {
            statement.s(8, saleChannel);
        }
        String contractClass = contractRow.contractClass;
        if (contractClass == null) {
            statement.Y(9);
        } else {
            statement.s(9, contractClass);
        }
        String customerTypeCode = contractRow.customerTypeCode;
        if (customerTypeCode == null) {
            statement.Y(10);
        } else {
            statement.s(10, customerTypeCode);
        }
        if (contractRow.durationInDays == null) {
            statement.Y(11);
        } else {
            statement.G(11, contractRow.durationInDays.intValue());
        }
        String expiryCode = contractRow.expiryCode;
        if (expiryCode == null) {
            statement.Y(12);
        } else {
            statement.s(12, expiryCode);
        }
        if (contractRow.maxOffer == null) {
            statement.Y(13);
        } else {
            statement.G(13, contractRow.maxOffer.intValue());
        }
        String mediaType = contractRow.mediaType;
        if (mediaType == null) {
            statement.Y(14);
        } else {
            statement.s(14, mediaType);
        }
        if (contractRow.minOffer == null) {
            statement.Y(15);
        } else {
            statement.G(15, contractRow.minOffer.intValue());
        }
        String notes = contractRow.notes;
        if (notes == null) {
            statement.Y(16);
        } else {
            statement.s(16, notes);
        }
        String pricingMethod = contractRow.pricingMethod;
        if (pricingMethod == null) {
            statement.Y(17);
        } else {
            statement.s(17, pricingMethod);
        }
        if (contractRow.quantity == null) {
            statement.Y(18);
        } else {
            statement.G(18, contractRow.quantity.intValue());
        }
        if (contractRow.renewQuantity == null) {
            statement.Y(19);
        } else {
            statement.G(19, contractRow.renewQuantity.intValue());
        }
        String renewUnitOfMeasurement = contractRow.renewUnitOfMeasurement;
        if (renewUnitOfMeasurement == null) {
            statement.Y(20);
        } else {
            statement.s(20, renewUnitOfMeasurement);
        }
        String restriServiceType = contractRow.restriServiceType;
        if (restriServiceType == null) {
            statement.Y(21);
        } else {
            statement.s(21, restriServiceType);
        }
        String saleableAfter = contractRow.saleableAfter;
        if (saleableAfter == null) {
            statement.Y(22);
        } else {
            statement.s(22, saleableAfter);
        }
        String saleableUntil = contractRow.saleableUntil;
        if (saleableUntil == null) {
            statement.Y(23);
        } else {
            statement.s(23, saleableUntil);
        }
        String searchCode = contractRow.searchCode;
        if (searchCode == null) {
            statement.Y(24);
        } else {
            statement.s(24, searchCode);
        }
        String servRestriNumber = contractRow.servRestriNumber;
        if (servRestriNumber == null) {
            statement.Y(25);
        } else {
            statement.s(25, servRestriNumber);
        }
        String slotManagement = contractRow.slotManagement;
        if (slotManagement == null) {
            statement.Y(26);
        } else {
            statement.s(26, slotManagement);
        }
        String startValidityCode = contractRow.startValidityCode;
        if (startValidityCode == null) {
            statement.Y(27);
        } else {
            statement.s(27, startValidityCode);
        }
        String usableAfter = contractRow.usableAfter;
        if (usableAfter == null) {
            statement.Y(28);
        } else {
            statement.s(28, usableAfter);
        }
        String usableUntil = contractRow.usableUntil;
        if (usableUntil == null) {
            statement.Y(29);
        } else {
            statement.s(29, usableUntil);
        }
        String validityCode = contractRow.validityCode;
        if (validityCode == null) {
            statement.Y(30);
        } else {
            statement.s(30, validityCode);
        }
        if (contractRow.validityQuantity == null) {
            statement.Y(31);
        } else {
            statement.G(31, contractRow.validityQuantity.intValue());
        }
        String validityRangeEndDay = contractRow.validityRangeEndDay;
        if (validityRangeEndDay == null) {
            statement.Y(32);
        } else {
            statement.s(32, validityRangeEndDay);
        }
        String validityRangeEndMonth = contractRow.validityRangeEndMonth;
        if (validityRangeEndMonth == null) {
            statement.Y(33);
        } else {
            statement.s(33, validityRangeEndMonth);
        }
        String validityRangeStartDay = contractRow.validityRangeStartDay;
        if (validityRangeStartDay == null) {
            statement.Y(34);
        } else {
            statement.s(34, validityRangeStartDay);
        }
        String validityRangeStartMonth = contractRow.validityRangeStartMonth;
        if (validityRangeStartMonth == null) {
            statement.Y(35);
        } else {
            statement.s(35, validityRangeStartMonth);
        }
        String validityUnitOfMeasurement = contractRow.validityUnitOfMeasurement;
        if (validityUnitOfMeasurement == null) {
            statement.Y(36);
        } else {
            statement.s(36, validityUnitOfMeasurement);
        }
        String versionValidTo = contractRow.versionValidTo;
        if (versionValidTo == null) {
            statement.Y(37);
        } else {
            statement.s(37, versionValidTo);
        }
        String versionValidFrom = contractRow.versionValidFrom;
        if (versionValidFrom == null) {
            statement.Y(38);
        } else {
            statement.s(38, versionValidFrom);
        }
        String contractUsagePeriods = contractRow.contractUsagePeriods;
        if (contractUsagePeriods == null) {
            statement.Y(39);
        } else {
            statement.s(39, contractUsagePeriods);
        }
        String restrictionCode = contractRow.restrictionCode;
        if (restrictionCode == null) {
            statement.Y(40);
        } else {
            statement.s(40, restrictionCode);
        }
        String restrictionName = contractRow.restrictionName;
        if (restrictionName == null) {
            statement.Y(41);
        } else {
            statement.s(41, restrictionName);
        }
        String restrictionType = contractRow.restrictionType;
        if (restrictionType == null) {
            statement.Y(42);
        } else {
            statement.s(42, restrictionType);
        }
        String service = contractRow.service;
        if (service == null) {
            statement.Y(43);
        } else {
            statement.s(43, service);
        }
        String serviceOrder = contractRow.serviceOrder;
        if (serviceOrder == null) {
            statement.Y(44);
        } else {
            statement.s(44, serviceOrder);
        }
        String contractVerStatus = contractRow.contractVerStatus;
        if (contractVerStatus == null) {
            statement.Y(45);
        } else {
            statement.s(45, contractVerStatus);
        }
        // version_number is the last column in createQuery. A column appended after it continues
        // at position 47 and needs a matching placeholder.
        if (contractRow.versionNumber == null) {
            statement.Y(46);
        } else {
            statement.G(46, contractRow.versionNumber.intValue());
        }
    }

    /**
     * INSERT OR REPLACE means a row that conflicts with a stored one on a unique key replaces it
     * instead of failing, so saving the same row twice overwrites it. For example, id 0 goes in as
     * NULL through nullif, while id 7 goes in as 7. In that case it replaces a stored row only
     * when the two conflict on a unique key.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_contracts_with_depends` (`id`,`contract_type`,`offer_of_company`,`service_type`,`contract_id`,`contract_status`,`device_type`,`sale_channel`,`contract_class`,`customer_type_code`,`duration_in_days`,`expiry_code`,`max_offer`,`media_type`,`min_offer`,`notes`,`pricing_method`,`quantity`,`renew_quantity`,`renew_unit_of_measurement`,`restri_service_type`,`saleable_after`,`saleable_until`,`search_code`,`serv_restri_number`,`slot_management`,`start_validity_code`,`usable_after`,`usable_until`,`validity_code`,`validity_quantity`,`validity_range_end_day`,`validity_range_end_month`,`validity_range_start_day`,`validity_range_start_month`,`validity_unit_of_measurement`,`version_valid_to`,`version_valid_from`,`contract_usage_periods`,`restriction_code`,`restriction_name`,`restriction_type`,`service`,`service_order`,`contract_ver_status`,`version_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
