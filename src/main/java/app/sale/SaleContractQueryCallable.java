/*
 * Reads one contract row from a prepared Room query and builds a ContractWithDepends from its 46
 * columns, or returns null when the query yields no rows. Column positions are first looked up by
 * name. The first row is then read field by field, with each nullable column mapped to null or to
 * a String or boxed Integer. The cursor is opened and closed inside each call, while the statement
 * is held by the object and released only at finalization, so one instance may be called
 * repeatedly.
 */
package app.sale;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SaleContractQueryCallable implements Callable {
    /**
     * Holder whose database field supplies the Room database the query runs against.
     */
    public final SaleDao database;
    /**
     * Prepared query executed on every call; this object is the one that releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Both references are stored as given, and call dereferences each of them.
     */
    public SaleContractQueryCallable(SaleDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Stays null unless the cursor has at least one row, which makes null the not-found
        // result.
        ContractWithDepends contractRow = null;
        // DBUtil.query runs the statement on the holder's database and returns a cursor that the
        // finally block below must close.
        Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // Every index is resolved by name before any row is read, so the SELECT may list its
            // columns in any order. A result missing any one of these 46 names throws here, and no
            // object is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contractTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_type");
            int offerOfCompanyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_of_company");
            int serviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service_type");
            int contractIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_id");
            int contractStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_status");
            int deviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int saleChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sale_channel");
            int contractClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_class");
            int customerTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_type_code");
            int durationInDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_in_days");
            int expiryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_code");
            int maxOfferIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_offer");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
            int minOfferIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_offer");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int pricingMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pricing_method");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int renewQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "renew_quantity");
            int renewUnitOfMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "renew_unit_of_measurement");
            int restriServiceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restri_service_type");
            int saleableAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saleable_after");
            int saleableUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saleable_until");
            int searchCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_code");
            int servRestriNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serv_restri_number");
            int slotManagementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot_management");
            int startValidityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_validity_code");
            int usableAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable_after");
            int usableUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usable_until");
            int validityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_code");
            int validityQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_quantity");
            int validityRangeEndDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_range_end_day");
            int validityRangeEndMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_range_end_month");
            int validityRangeStartDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_range_start_day");
            int validityRangeStartMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_range_start_month");
            int validityUnitOfMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_unit_of_measurement");
            int versionValidToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version_valid_to");
            int versionValidFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version_valid_from");
            int contractUsagePeriodsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_usage_periods");
            int restrictionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restriction_code");
            int restrictionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restriction_name");
            int restrictionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restriction_type");
            int serviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service");
            int serviceOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service_order");
            // The last two indices are read inline in the constructor call below rather than into
            // locals.
            int contractVerStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_ver_status");
            int versionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version_number");
            // Only the first row is read. Any further rows are ignored, and an empty result skips
            // the block entirely.
            if (cursor.moveToFirst()) {
                // id is the only column read without an isNull check, straight into a primitive
                // int.
                int id = cursor.getInt(idIndex);
                // String columns follow one pattern: isNull first, then getString. This maps SQL
                // NULL to Java null explicitly instead of depending on how the cursor handles
                // NULL.
                String contractType = cursor.isNull(contractTypeIndex) ? null : cursor.getString(contractTypeIndex);
                // Integer columns are boxed so that an absent value stays distinguishable from
                // zero: a NULL offer_of_company gives null, while a stored 0 gives Integer 0.
                Integer offerOfCompany = cursor.isNull(offerOfCompanyIndex) ? null : Integer.valueOf(cursor.getInt(offerOfCompanyIndex));
                String serviceType = cursor.isNull(serviceTypeIndex) ? null : cursor.getString(serviceTypeIndex);
                // contract_id is optional in this row and comes back as null when unset, separate
                // from the required id above.
                Integer contractId = cursor.isNull(contractIdIndex) ? null : Integer.valueOf(cursor.getInt(contractIdIndex));
                String contractStatus = cursor.isNull(contractStatusIndex) ? null : cursor.getString(contractStatusIndex);
                String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                String saleChannel = cursor.isNull(saleChannelIndex) ? null : cursor.getString(saleChannelIndex);
                String contractClass = cursor.isNull(contractClassIndex) ? null : cursor.getString(contractClassIndex);
                String customerTypeCode = cursor.isNull(customerTypeCodeIndex) ? null : cursor.getString(customerTypeCodeIndex);
                // The same boxed read is used for every Integer field below, including the
                // version_number read inline at the end.
                Integer durationInDays = cursor.isNull(durationInDaysIndex) ? null : Integer.valueOf(cursor.getInt(durationInDaysIndex));
                String expiryCode = cursor.isNull(expiryCodeIndex) ? null : cursor.getString(expiryCodeIndex);
                Integer maxOffer = cursor.isNull(maxOfferIndex) ? null : Integer.valueOf(cursor.getInt(maxOfferIndex));
                String mediaType = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                Integer minOffer = cursor.isNull(minOfferIndex) ? null : Integer.valueOf(cursor.getInt(minOfferIndex));
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                String pricingMethod = cursor.isNull(pricingMethodIndex) ? null : cursor.getString(pricingMethodIndex);
                Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                // renew_quantity is numeric, while its unit of measurement, read next, is text.
                // Either may be null independently.
                Integer renewQuantity = cursor.isNull(renewQuantityIndex) ? null : Integer.valueOf(cursor.getInt(renewQuantityIndex));
                String renewUnitOfMeasurement = cursor.isNull(renewUnitOfMeasurementIndex) ? null : cursor.getString(renewUnitOfMeasurementIndex);
                String restriServiceType = cursor.isNull(restriServiceTypeIndex) ? null : cursor.getString(restriServiceTypeIndex);
                // Saleable and usable bounds come back as raw strings. No parsing or validation
                // happens here, so any format conversion is left to whoever reads the object.
                String saleableAfter = cursor.isNull(saleableAfterIndex) ? null : cursor.getString(saleableAfterIndex);
                String saleableUntil = cursor.isNull(saleableUntilIndex) ? null : cursor.getString(saleableUntilIndex);
                String searchCode = cursor.isNull(searchCodeIndex) ? null : cursor.getString(searchCodeIndex);
                String servRestriNumber = cursor.isNull(servRestriNumberIndex) ? null : cursor.getString(servRestriNumberIndex);
                String slotManagement = cursor.isNull(slotManagementIndex) ? null : cursor.getString(slotManagementIndex);
                String startValidityCode = cursor.isNull(startValidityCodeIndex) ? null : cursor.getString(startValidityCodeIndex);
                String usableAfter = cursor.isNull(usableAfterIndex) ? null : cursor.getString(usableAfterIndex);
                String usableUntil = cursor.isNull(usableUntilIndex) ? null : cursor.getString(usableUntilIndex);
                String validityCode = cursor.isNull(validityCodeIndex) ? null : cursor.getString(validityCodeIndex);
                // validity_quantity is the only validity field read as a number; its unit sits in
                // the text column validity_unit_of_measurement.
                Integer validityQuantity = cursor.isNull(validityQuantityIndex) ? null : Integer.valueOf(cursor.getInt(validityQuantityIndex));
                // The validity range day and month parts are also kept as strings, not numbers,
                // matching how the constructor takes them.
                String validityRangeEndDay = cursor.isNull(validityRangeEndDayIndex) ? null : cursor.getString(validityRangeEndDayIndex);
                String validityRangeEndMonth = cursor.isNull(validityRangeEndMonthIndex) ? null : cursor.getString(validityRangeEndMonthIndex);
                String validityRangeStartDay = cursor.isNull(validityRangeStartDayIndex) ? null : cursor.getString(validityRangeStartDayIndex);
                String validityRangeStartMonth = cursor.isNull(validityRangeStartMonthIndex) ? null : cursor.getString(validityRangeStartMonthIndex);
                String validityUnitOfMeasurement = cursor.isNull(validityUnitOfMeasurementIndex) ? null : cursor.getString(validityUnitOfMeasurementIndex);
                String versionValidTo = cursor.isNull(versionValidToIndex) ? null : cursor.getString(versionValidToIndex);
                String versionValidFrom = cursor.isNull(versionValidFromIndex) ? null : cursor.getString(versionValidFromIndex);
                // contract_usage_periods is likewise kept as a single string value with no
                // splitting.
                String contractUsagePeriods = cursor.isNull(contractUsagePeriodsIndex) ? null : cursor.getString(contractUsagePeriodsIndex);
                String restrictionCode = cursor.isNull(restrictionCodeIndex) ? null : cursor.getString(restrictionCodeIndex);
                String restrictionName = cursor.isNull(restrictionNameIndex) ? null : cursor.getString(restrictionNameIndex);
                String restrictionType = cursor.isNull(restrictionTypeIndex) ? null : cursor.getString(restrictionTypeIndex);
                String service = cursor.isNull(serviceIndex) ? null : cursor.getString(serviceIndex);
                // service_order is read as text and is not converted to a number here.
                String serviceOrder = cursor.isNull(serviceOrderIndex) ? null : cursor.getString(serviceOrderIndex);
                // Arguments are positional and must follow the ContractWithDepends constructor
                // order exactly. Because many neighbouring arguments share the type String,
                // swapping two would still compile but put values in the wrong fields. The final
                // two arguments are contract_ver_status and version_number, read with the same
                // null checks as the rest.
                contractRow = new ContractWithDepends(id, contractType, offerOfCompany, serviceType, contractId, contractStatus, deviceType, saleChannel, contractClass, customerTypeCode, durationInDays, expiryCode, maxOffer, mediaType, minOffer, notes, pricingMethod, quantity, renewQuantity, renewUnitOfMeasurement, restriServiceType, saleableAfter, saleableUntil, searchCode, servRestriNumber, slotManagement, startValidityCode, usableAfter, usableUntil, validityCode, validityQuantity, validityRangeEndDay, validityRangeEndMonth, validityRangeStartDay, validityRangeStartMonth, validityUnitOfMeasurement, versionValidTo, versionValidFrom, contractUsagePeriods, restrictionCode, restrictionName, restrictionType, service, serviceOrder, cursor.isNull(contractVerStatusIndex) ? null : cursor.getString(contractVerStatusIndex), cursor.isNull(versionNumberIndex) ? null : Integer.valueOf(cursor.getInt(versionNumberIndex)));
            }
            // Returns the built object, or null when the result was empty.
            return contractRow;
        } finally {
            // Runs on every exit, including when a column lookup throws, so the cursor is closed
            // before call returns or propagates the exception.
            cursor.close();
        }
    }

    /**
     * statement.release() runs at finalization rather than at the end of call(), so call() can run more
     * than once on the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
