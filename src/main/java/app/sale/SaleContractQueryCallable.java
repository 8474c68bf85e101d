package app.sale;

import android.database.Cursor;

import e2.f0_2;
import g2.b_2;
import g2.c_2;

import java.util.concurrent.Callable;

/**
 * Loads at most one ContractRow. It returns the first row of the statement's result, or null when
 * the result is empty, and ignores any further rows.
 */
public final class SaleContractQueryCallable implements Callable {
    public final AppDatabase database;
    public final f0_2 statement;

    public SaleContractQueryCallable(AppDatabase database, f0_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        ContractRow contractRow = null;
        // The cursor is closed in finally whether mapping succeeds or throws.
        Cursor cursor = c_2.b(this.database.database, this.statement);
        try {
            // Each index comes from its column name, and these names match the columns
            // SaleContractWithDependsInsertionAdapter inserts. Renaming a column means changing
            // both files.
            int idIndex = b_2.a(cursor, "id");
            int contractTypeIndex = b_2.a(cursor, "contract_type");
            int offerOfCompanyIndex = b_2.a(cursor, "offer_of_company");
            int serviceTypeIndex = b_2.a(cursor, "service_type");
            int contractIdIndex = b_2.a(cursor, "contract_id");
            int contractStatusIndex = b_2.a(cursor, "contract_status");
            int deviceTypeIndex = b_2.a(cursor, "device_type");
            int saleChannelIndex = b_2.a(cursor, "sale_channel");
            int contractClassIndex = b_2.a(cursor, "contract_class");
            int customerTypeCodeIndex = b_2.a(cursor, "customer_type_code");
            int durationInDaysIndex = b_2.a(cursor, "duration_in_days");
            int expiryCodeIndex = b_2.a(cursor, "expiry_code");
            int maxOfferIndex = b_2.a(cursor, "max_offer");
            int mediaTypeIndex = b_2.a(cursor, "media_type");
            int minOfferIndex = b_2.a(cursor, "min_offer");
            int notesIndex = b_2.a(cursor, "notes");
            int pricingMethodIndex = b_2.a(cursor, "pricing_method");
            int quantityIndex = b_2.a(cursor, "quantity");
            int renewQuantityIndex = b_2.a(cursor, "renew_quantity");
            int renewUnitOfMeasurementIndex = b_2.a(cursor, "renew_unit_of_measurement");
            int restriServiceTypeIndex = b_2.a(cursor, "restri_service_type");
            int saleableAfterIndex = b_2.a(cursor, "saleable_after");
            int saleableUntilIndex = b_2.a(cursor, "saleable_until");
            int searchCodeIndex = b_2.a(cursor, "search_code");
            int servRestriNumberIndex = b_2.a(cursor, "serv_restri_number");
            int slotManagementIndex = b_2.a(cursor, "slot_management");
            int startValidityCodeIndex = b_2.a(cursor, "start_validity_code");
            int usableAfterIndex = b_2.a(cursor, "usable_after");
            int usableUntilIndex = b_2.a(cursor, "usable_until");
            int validityCodeIndex = b_2.a(cursor, "validity_code");
            int validityQuantityIndex = b_2.a(cursor, "validity_quantity");
            int validityRangeEndDayIndex = b_2.a(cursor, "validity_range_end_day");
            int validityRangeEndMonthIndex = b_2.a(cursor, "validity_range_end_month");
            int validityRangeStartDayIndex = b_2.a(cursor, "validity_range_start_day");
            int validityRangeStartMonthIndex = b_2.a(cursor, "validity_range_start_month");
            int validityUnitOfMeasurementIndex = b_2.a(cursor, "validity_unit_of_measurement");
            int versionValidToIndex = b_2.a(cursor, "version_valid_to");
            int versionValidFromIndex = b_2.a(cursor, "version_valid_from");
            int contractUsagePeriodsIndex = b_2.a(cursor, "contract_usage_periods");
            int restrictionCodeIndex = b_2.a(cursor, "restriction_code");
            int restrictionNameIndex = b_2.a(cursor, "restriction_name");
            int restrictionTypeIndex = b_2.a(cursor, "restriction_type");
            int serviceIndex = b_2.a(cursor, "service");
            int serviceOrderIndex = b_2.a(cursor, "service_order");
            int contractVerStatusIndex = b_2.a(cursor, "contract_ver_status");
            int versionNumberIndex = b_2.a(cursor, "version_number");
            // Only the first row is mapped. With no rows, contractRow stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                // id is read into a primitive int without a null check. Every other column maps
                // SQL NULL to a Java null.
                int id = cursor.getInt(idIndex);
                String contractType = cursor.isNull(contractTypeIndex) ? null : cursor.getString(contractTypeIndex);
                // Integer columns are checked with isNull first, so a NULL column becomes a null
                // Integer rather than a number.
                Integer offerOfCompany = cursor.isNull(offerOfCompanyIndex) ? null : Integer.valueOf(cursor.getInt(offerOfCompanyIndex));
                String serviceType = cursor.isNull(serviceTypeIndex) ? null : cursor.getString(serviceTypeIndex);
                Integer contractId = cursor.isNull(contractIdIndex) ? null : Integer.valueOf(cursor.getInt(contractIdIndex));
                String contractStatus = cursor.isNull(contractStatusIndex) ? null : cursor.getString(contractStatusIndex);
                String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                String saleChannel = cursor.isNull(saleChannelIndex) ? null : cursor.getString(saleChannelIndex);
                String contractClass = cursor.isNull(contractClassIndex) ? null : cursor.getString(contractClassIndex);
                String customerTypeCode = cursor.isNull(customerTypeCodeIndex) ? null : cursor.getString(customerTypeCodeIndex);
                Integer durationInDays = cursor.isNull(durationInDaysIndex) ? null : Integer.valueOf(cursor.getInt(durationInDaysIndex));
                String expiryCode = cursor.isNull(expiryCodeIndex) ? null : cursor.getString(expiryCodeIndex);
                Integer maxOffer = cursor.isNull(maxOfferIndex) ? null : Integer.valueOf(cursor.getInt(maxOfferIndex));
                String mediaType = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                Integer minOffer = cursor.isNull(minOfferIndex) ? null : Integer.valueOf(cursor.getInt(minOfferIndex));
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                String pricingMethod = cursor.isNull(pricingMethodIndex) ? null : cursor.getString(pricingMethodIndex);
                Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                Integer renewQuantity = cursor.isNull(renewQuantityIndex) ? null : Integer.valueOf(cursor.getInt(renewQuantityIndex));
                String renewUnitOfMeasurement = cursor.isNull(renewUnitOfMeasurementIndex) ? null : cursor.getString(renewUnitOfMeasurementIndex);
                String restriServiceType = cursor.isNull(restriServiceTypeIndex) ? null : cursor.getString(restriServiceTypeIndex);
                String saleableAfter = cursor.isNull(saleableAfterIndex) ? null : cursor.getString(saleableAfterIndex);
                String saleableUntil = cursor.isNull(saleableUntilIndex) ? null : cursor.getString(saleableUntilIndex);
                String searchCode = cursor.isNull(searchCodeIndex) ? null : cursor.getString(searchCodeIndex);
                String servRestriNumber = cursor.isNull(servRestriNumberIndex) ? null : cursor.getString(servRestriNumberIndex);
                String slotManagement = cursor.isNull(slotManagementIndex) ? null : cursor.getString(slotManagementIndex);
                String startValidityCode = cursor.isNull(startValidityCodeIndex) ? null : cursor.getString(startValidityCodeIndex);
                String usableAfter = cursor.isNull(usableAfterIndex) ? null : cursor.getString(usableAfterIndex);
                String usableUntil = cursor.isNull(usableUntilIndex) ? null : cursor.getString(usableUntilIndex);
                String validityCode = cursor.isNull(validityCodeIndex) ? null : cursor.getString(validityCodeIndex);
                Integer validityQuantity = cursor.isNull(validityQuantityIndex) ? null : Integer.valueOf(cursor.getInt(validityQuantityIndex));
                String validityRangeEndDay = cursor.isNull(validityRangeEndDayIndex) ? null : cursor.getString(validityRangeEndDayIndex);
                String validityRangeEndMonth = cursor.isNull(validityRangeEndMonthIndex) ? null : cursor.getString(validityRangeEndMonthIndex);
                String validityRangeStartDay = cursor.isNull(validityRangeStartDayIndex) ? null : cursor.getString(validityRangeStartDayIndex);
                String validityRangeStartMonth = cursor.isNull(validityRangeStartMonthIndex) ? null : cursor.getString(validityRangeStartMonthIndex);
                String validityUnitOfMeasurement = cursor.isNull(validityUnitOfMeasurementIndex) ? null : cursor.getString(validityUnitOfMeasurementIndex);
                String versionValidTo = cursor.isNull(versionValidToIndex) ? null : cursor.getString(versionValidToIndex);
                String versionValidFrom = cursor.isNull(versionValidFromIndex) ? null : cursor.getString(versionValidFromIndex);
                String contractUsagePeriods = cursor.isNull(contractUsagePeriodsIndex) ? null : cursor.getString(contractUsagePeriodsIndex);
                String restrictionCode = cursor.isNull(restrictionCodeIndex) ? null : cursor.getString(restrictionCodeIndex);
                String restrictionName = cursor.isNull(restrictionNameIndex) ? null : cursor.getString(restrictionNameIndex);
                String restrictionType = cursor.isNull(restrictionTypeIndex) ? null : cursor.getString(restrictionTypeIndex);
                String service = cursor.isNull(serviceIndex) ? null : cursor.getString(serviceIndex);
                String serviceOrder = cursor.isNull(serviceOrderIndex) ? null : cursor.getString(serviceOrderIndex);
                // Constructor arguments are positional and follow the same column order as the
                // insert adapter's bind. contract_ver_status and version_number are read inline as
                // the last two arguments. Swapping two arguments of the same type would still
                // compile but would put values into the wrong fields.
                contractRow = new ContractRow(id, contractType, offerOfCompany, serviceType, contractId, contractStatus, deviceType, saleChannel, contractClass, customerTypeCode, durationInDays, expiryCode, maxOffer, mediaType, minOffer, notes, pricingMethod, quantity, renewQuantity, renewUnitOfMeasurement, restriServiceType, saleableAfter, saleableUntil, searchCode, servRestriNumber, slotManagement, startValidityCode, usableAfter, usableUntil, validityCode, validityQuantity, validityRangeEndDay, validityRangeEndMonth, validityRangeStartDay, validityRangeStartMonth, validityUnitOfMeasurement, versionValidTo, versionValidFrom, contractUsagePeriods, restrictionCode, restrictionName, restrictionType, service, serviceOrder, cursor.isNull(contractVerStatusIndex) ? null : cursor.getString(contractVerStatusIndex), cursor.isNull(versionNumberIndex) ? null : Integer.valueOf(cursor.getInt(versionNumberIndex)));
            }
            return contractRow;
        } finally {
            cursor.close();
        }
    }

    /**
     * statement.n() runs at finalization rather than at the end of call(), so call() can run more
     * than once on the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.n();
    }
}
