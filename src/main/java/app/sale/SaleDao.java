/*
 * Keeps a sale catalogue (companies, price lists, prices, item descriptions, tariffs, profiles and
 * contract versions) in a Room database and answers the lookups built on it. Its suspend-style
 * methods take a kotlin Continuation and return Object, the usual Java shape of a Kotlin suspend
 * call. The constructor creates every insertion adapter and delete query once from the shared
 * RoomDatabase, and every write runs inside a transaction. Reads come as Flows from
 * CoroutinesRoom.createFlow, as LiveData from the invalidation tracker, or as direct results, and
 * the observable forms name the tables whose changes re-run them. Each read acquires a pooled
 * RoomSQLiteQuery and binds it by 1-based index; direct and execute-based reads release it after
 * closing their cursor, while observable ones pass the bound statement to a query object. Seven
 * methods build on the same five-table join of contracts, price lists, prices, item descriptions
 * and companies, so a change to that join has to be repeated in each.
 */
package app.sale;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.ClockSource;
import model.ContractInfo;
import kotlin.coroutines.Continuation;

/**
 * Data access for the sale_* tables. Inserts and clears are wrapped in task or callable objects
 * and passed to CoroutinesRoom.execute with the caller's continuation. Most lookups run on the calling thread,
 * map each cursor row, and close the cursor in finally.
 */
public final class SaleDao implements ProfileDao {
    /**
     * The one RoomDatabase behind every adapter, delete query, cursor and transaction in this
     * class. The Flows and LiveData register with its invalidation tracker, so writes to their
     * listed tables through this database are what make them run their queries again.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Thirteen insertion adapters and, after them, ten delete-query objects, each created once in
     * the constructor from __db and kept for the DAO's lifetime. The four inline insert callables
     * further down write directly through the attribute, contract-description, restriction and
     * current-offer adapters.
     */
    public final SalePriceListInsertAdapter __insertionAdapterOfContractWithPrice;
    public final SaleItemDescriptionInsertAdapter __insertionAdapterOfContractToItem;
    public final SaleContractWithDependsInsertionAdapter __insertionAdapterOfContractDependent;
    public final SaleContractDescriptionInsertionAdapter __insertionAdapterOfContractItem;
    public final SalePriceInsertionAdapter __insertionAdapterOfSalePrice;
    public final SaleCompanyInsertionAdapter __insertionAdapterOfContractCoupling;
    public final SaleTariffInsertAdapter __insertionAdapterOfContractData;
    public final SaleProfileInsertAdapter __insertionAdapterOfSaleTariffProfile;
    public final SaleTariffProfileInsertAdapter __insertionAdapterOfDependentTariffProfile;
    public final SaleTariffToContractInsertAdapter __insertionAdapterOfTariffToContract;
    public final SaleAdditionalAttrisInsertAdapter __insertionAdapterOfCurrentOffer;
    public final SaleContractsRestrictionInsertAdapter __insertionAdapterOfContractDependentRestriction;
    public final SaleDefinitionAttrisInsertAdapter __insertionAdapterOfAttributeItem;
    public final DeleteSalePriceListQuery __preparedStmtOfClearContractWithPrices;
    public final DeleteSaleItemDescriptionQuery __preparedStmtOfClearContractToItems;
    public final DeleteSaleContractsWithDependsQuery __preparedStmtOfClearContractDependents;
    public final DeleteSaleContractDescriptionQuery __preparedStmtOfClearContractItems;
    public final DeleteSalePriceQuery __preparedStmtOfClearSalePrices;
    public final DeleteSaleCompanyQuery __preparedStmtOfClearContractCouplings;
    public final DeleteSaleTariffQuery __preparedStmtOfClearContractData;
    public final DeleteSaleTariffProfileQuery __preparedStmtOfClearSaleTariffProfile;
    public final DeleteSaleProfileQuery __preparedStmtOfClearDependentTariffProfile;
    public final DeleteSaleAdditionalAttrisQuery __preparedStmtOfClearCurrentOffers;
    /** The same database and item-description adapter under the names the insert and query callables read. */
    public final androidx.room.RoomDatabase database;
    public final SaleItemDescriptionInsertAdapter tariffDataInsertion;
    /** The company, tariff and tariff-to-contract adapters under the names their insert tasks read. */
    public final SaleCompanyInsertionAdapter companyAdapter;
    public final SaleTariffInsertAdapter contractDataAdapter;
    public final SaleTariffToContractInsertAdapter tariffToContractAdapter;

    /**
     * Builds every adapter and delete query eagerly from the one database handle. Each of them
     * therefore exists before any DAO method can run, none is created per call, and each adapter
     * object is shared by all callers of this DAO.
     */
    public SaleDao(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContractWithPrice = new SalePriceListInsertAdapter(__db);
        this.__insertionAdapterOfContractToItem = new SaleItemDescriptionInsertAdapter(__db);
        this.__insertionAdapterOfContractDependent = new SaleContractWithDependsInsertionAdapter(__db);
        this.__insertionAdapterOfContractItem = new SaleContractDescriptionInsertionAdapter(__db);
        this.__insertionAdapterOfSalePrice = new SalePriceInsertionAdapter(__db);
        this.__insertionAdapterOfContractCoupling = new SaleCompanyInsertionAdapter(__db);
        this.__insertionAdapterOfContractData = new SaleTariffInsertAdapter(__db);
        this.__insertionAdapterOfSaleTariffProfile = new SaleProfileInsertAdapter(__db);
        this.__insertionAdapterOfDependentTariffProfile = new SaleTariffProfileInsertAdapter(__db);
        this.__insertionAdapterOfTariffToContract = new SaleTariffToContractInsertAdapter(__db);
        this.__insertionAdapterOfCurrentOffer = new SaleAdditionalAttrisInsertAdapter(__db);
        this.__insertionAdapterOfContractDependentRestriction = new SaleContractsRestrictionInsertAdapter(__db);
        this.__insertionAdapterOfAttributeItem = new SaleDefinitionAttrisInsertAdapter(__db);
        this.__preparedStmtOfClearContractWithPrices = new DeleteSalePriceListQuery(__db);
        this.__preparedStmtOfClearContractToItems = new DeleteSaleItemDescriptionQuery(__db);
        this.__preparedStmtOfClearContractDependents = new DeleteSaleContractsWithDependsQuery(__db);
        this.__preparedStmtOfClearContractItems = new DeleteSaleContractDescriptionQuery(__db);
        this.__preparedStmtOfClearSalePrices = new DeleteSalePriceQuery(__db);
        this.__preparedStmtOfClearContractCouplings = new DeleteSaleCompanyQuery(__db);
        this.__preparedStmtOfClearContractData = new DeleteSaleTariffQuery(__db);
        this.__preparedStmtOfClearSaleTariffProfile = new DeleteSaleTariffProfileQuery(__db);
        this.__preparedStmtOfClearDependentTariffProfile = new DeleteSaleProfileQuery(__db);
        this.__preparedStmtOfClearCurrentOffers = new DeleteSaleAdditionalAttrisQuery(__db);
        // These five alias fields copy references that were already set above, so no second
        // database handle or adapter is created. They must stay after the assignments they read,
        // because Java rejects reading a blank final field by its simple name before it is
        // definitely assigned.
        this.database = __db;
        this.tariffDataInsertion = __insertionAdapterOfContractToItem;
        this.companyAdapter = __insertionAdapterOfContractCoupling;
        this.contractDataAdapter = __insertionAdapterOfContractData;
        this.tariffToContractAdapter = __insertionAdapterOfTariffToContract;
    }

    /**
     * Passes a TariffProfileInsertTask holding this DAO and the given Company to CoroutinesRoom.execute together
     * with the continuation.
     */
    @Override
    public final Object updateCompany(final Company dependentTariffProfile,
            final Continuation vid) {
        // The true argument makes CoroutinesRoom run the task inside a database transaction. Every
        // write in this class passes true. The two reads that go through execute, and every
        // createFlow call, pass false.
        return androidx.room.CoroutinesRoom.execute(__db, true, new TariffProfileInsertTask(this, dependentTariffProfile), vid);
    }

    /**
     * The caller's ArrayList reference goes to ContractDataInsertTask as it is, whereas
     * replaceContractsWithDepends copies its list first. The raw ArrayList type also means the
     * element type is not checked at compile time here.
     */
    @Override
    public final Object replaceTariffs(final ArrayList contractDatas,
            final Continuation pid) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ContractDataInsertTask(this, contractDatas), pid);
    }

    /**
     * A single SaleItemDescription goes to SaleOfferInsertCallable along with this DAO.
     * CoroutinesRoom.execute runs that callable in a transaction and resumes aid with its result,
     * so the Object returned here is either that result or the coroutine suspension marker.
     */
    @Override
    public final Object updateItemDescription(final SaleItemDescription contractToItems,
            final Continuation aid) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new SaleOfferInsertCallable(this, contractToItems), aid);
    }

    /**
     * The insert runs between __db.beginTransaction() and __db.setTransactionSuccessful().
     * endTransaction() sits in finally, so it also runs when
     * insert throws, and in that case setTransactionSuccessful() has been skipped. saveLinks,
     * saveGroups and saveItems
     * follow the same order with their own adapters.
     */
    @Override
    public final Object insertDefinitionOfAttributes(final ArrayList<DefinitionOfAttributes> attributeItems, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    // The whole list goes through one insert call inside the transaction. If any
                    // row fails, the transaction ends without being marked successful, and the
                    // rows this call already wrote are rolled back. An empty list still begins and
                    // commits a transaction.
                    __insertionAdapterOfAttributeItem.insert(attributeItems);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Follows the same begin, mark-successful, end sequence as insertDefinitionOfAttributes, this
     * time writing ContractDescriptions through the contract-description adapter. The list is
     * handed to the adapter unchanged. getRecordAsync returns ContractDescriptions rows from
     * sale_contract_description one at a time, keyed by contract, version and language.
     */
    @Override
    public final Object insertContractDescriptions(final List<ContractDescriptions> contractDescription, final kotlin.coroutines.Continuation<? super kotlin.Unit> uid) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfContractItem.insert(contractDescription);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, uid);
    }

    /**
     * The list named attributeSampleList holds ContractRestriction rows and goes to the
     * restriction adapter. That adapter's transaction is nested inside the one
     * CoroutinesRoom.execute opens because of the true flag, so a failure rolls back the whole
     * batch. getServiceRestrictions returns ContractRestriction rows by contract_id.
     */
    @Override
    public final Object insertContractRestrictions(final List<ContractRestriction> attributeSampleList, final kotlin.coroutines.Continuation<? super kotlin.Unit> uid) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfContractDependentRestriction.insert(attributeSampleList);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, uid);
    }

    /**
     * Writes AdditionalAttris rows through the adapter held in __insertionAdapterOfCurrentOffer,
     * using the same transaction order as the other inline inserts. listOrders returns
     * AdditionalAttris rows from sale_additional_attris by contract_id, and clearAdditionalAttris
     * removes them through a task.
     */
    @Override
    public final Object insertAdditionalAttris(final List<AdditionalAttris> currentOffers,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCurrentOffer.insert(currentOffers);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Binds code as contract_id and gives the bound statement to AttributeListQuery. createFlow
     * runs that query when the flow is collected and again each time sale_definition_attris is
     * invalidated, so an insert through insertDefinitionOfAttributes produces a fresh emission.
     * The false flag means each run happens outside a transaction.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow getDefinitionOfAttributes(final int code) {
        final String _sql = "select * from sale_definition_attris where contract_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, code);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_definition_attris"}, new AttributeListQuery(this, _statement));
    }

    /**
     * Uses the same SQL, table list and ContractListQuery as getContractWithDependsFlow; the two
     * methods differ only in the name of their parameter. There is no version filter, so every
     * version row of the contract is included.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow getContractWithDepends(final int tariffID) {
        final String _sql = "select * from sale_contracts_with_depends where contract_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tariffID);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_contracts_with_depends"}, new ContractListQuery(this, _statement));
    }

    /**
     * The SQL returns one cell: 1 when the contract has at least one sale_contracts_with_depends
     * row with contract_type 'Package', and 0 otherwise. For example, rows typed Package and
     * Season give 1, and a single Season row gives 0. BooleanQueryCallable receives the bound
     * statement, and createFlow re-runs it on every change to that table.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow isMultiTrip(final int offerId) {
        final String _sql = "select COUNT(*) != 0 from sale_contracts_with_depends where contract_id = ? AND contract_type == 'Package'";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offerId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_contracts_with_depends"}, new BooleanQueryCallable(this, _statement));
    }

    /**
     * Emits the price listing for one sale item in one language, with one row per contract. It
     * uses the same joins as findContractById but is keyed by spl.sale_item_id instead of
     * spl.contract_id. PriceSummaryQuery receives the bound statement and is re-run by createFlow
     * whenever any of the five joined tables changes.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeByKeys(final String saleItemId, final String languageCode) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // The joins go from each contract row to its price-list rows, then to the prices and the
        // description of that price list's sale item, then to the price list's company. A row is
        // dropped when version_valid_from is later than now (SQLite's datetime('now') is UTC),
        // when service_type is 'RailWay', when contract_class is one of the five listed values,
        // when either language code differs from the bound code, or when price_list_active is not
        // 1.
        _stringBuilder.append("select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType ,cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and cwd.service_type <> 'RailWay' and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and sid.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and spl.price_list_active = 1 and spl.sale_item_id = ");
        _stringBuilder.append("?");
        // Grouping by cwd.contract_id yields one row per contract. Because max(p.amount) is the
        // only aggregate, SQLite takes the other price columns from the row that holds that
        // maximum. For example, a contract priced at 250 and 400 comes back once, with amount 400
        // and the description and control of the 400 price. Rows are ordered by sid.description.
        _stringBuilder.append(" group by cwd.contract_id order by sid.description");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 3;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        // The placeholders appear in the order price language, description language, sale item.
        // The language code is therefore bound at 1 and 2 and the item id at 3. saleItemId is
        // bound as text, so how it compares with spl.sale_item_id follows SQLite's type affinity
        // rules for that column.
        int _argIndex = 1;
        _statement.bindString(_argIndex, languageCode);
        _argIndex = 2;
        _statement.bindString(_argIndex, languageCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, saleItemId);
        // The listed tables are exactly the five in the FROM clause. A table left out of this
        // array would not cause a new emission when it changes, even though the result depends on
        // it.
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_contracts_with_depends", "sale_price_list", "sale_price", "sale_item_description", "sale_company"}, new PriceSummaryQuery(this, _statement));
    }

    /**
     * Flow form of the filtered listing across all sale items. code is the language code.
     * entryValues filter spl.contract_class, keys filter spl.contract_type, tariffValues filter
     * spl.si_company_id, and tariffDataValues exclude tariff values. Each filter has its own
     * match-all marker.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow observeFilteredContracts(final List<String> keys,
            final List<String> entryValues, final String code,
            final List<Integer> tariffValues, final List<String> tariffDataValues) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // Differs from observeByKeys in three ways: it also joins sale_tariff on spl.tariff_id, it
        // selects that tariff's start value, end value and measure unit, and it does not exclude
        // the 'RailWay' service type. Because the join is an inner join, a price list whose
        // tariff_id has no sale_tariff row is dropped.
        _stringBuilder.append("select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType, t.tariff_data_start_value as tariffDataStartValue, t.tariff_data_end_value as tariffDataEndValue, t.tariff_data_measure_unit_type as tariffDataMeasureUnitType, cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id join sale_tariff as t on spl.tariff_id = t.tariff_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and sid.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and spl.price_list_active = 1");
        // The finished SQL tail reads ('ALL' in (entryValues) or spl.contract_class in
        // (entryValues)) and ('ALL' in (keys) or spl.contract_type in (keys)) and (-2 in
        // (tariffValues) or spl.si_company_id in (tariffValues)) and ('ALL' in (tariffDataValues)
        // or t.value not in (tariffDataValues)). For example, entryValues ['ALL'] lets every class
        // through, while keys ['Season'] keeps only Season contract types.
        _stringBuilder.append(" and ('ALL' in (");
        // The argument count and every later binding offset are built from these returned values,
        // while the loops below bind one value per list element. The two agree only when each
        // returned count equals the size of the list passed in. The third argument is the SQL text
        // that closes one IN list and opens the next.
        final int _inputSize = SqlPlaceholders.append(entryValues, _stringBuilder, ") or spl.contract_class in (");
        final int _inputSize_1 = SqlPlaceholders.append(entryValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_2 = SqlPlaceholders.append(keys, _stringBuilder, ") or spl.contract_type in (");
        final int _inputSize_3 = SqlPlaceholders.append(keys, _stringBuilder, ")) and (-2 in (");
        final int _inputSize_4 = SqlPlaceholders.append(tariffValues, _stringBuilder, ") or spl.si_company_id in (");
        final int _inputSize_5 = SqlPlaceholders.append(tariffValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_6 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ") or t.value not in (");
        final int _inputSize_7 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ")) group by cwd.contract_id order by sid.description");
        final String _sql = _stringBuilder.toString();
        // two language-code arguments, then each list is bound once per IN clause
        final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        // Worked example: code 'en', entryValues ['ALL'], keys ['Season','Single'], tariffValues
        // [-2] and tariffDataValues ['X'] give sizes 1,1,2,2,1,1,1,1 and a count of 12. Indexes 1
        // and 2 take 'en', 3 and 4 take 'ALL', 5 to 8 take the two keys twice, 9 and 10 take -2,
        // and 11 and 12 take 'X'. Each loop starts from a freshly computed offset rather than from
        // where the previous loop ended.
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        _argIndex = 2;
        _statement.bindString(_argIndex, code);
        _argIndex = 3;
        // A null element is bound as SQL NULL rather than skipped, so it still fills its
        // placeholder and keeps every later offset intact. NULL never equals a contract_class, so
        // such an element admits no extra rows.
        for (String _item : entryValues) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize;
        for (String _item_1 : entryValues) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1;
        for (String _item_2 : keys) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : keys) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // Company ids are bound as longs. With [-2], the first half of the clause is true for
        // every row, so no company filter applies. With [4, 9], only price lists of companies 4
        // and 9 remain.
        for (Integer _item_4 : tariffValues) {
            if (_item_4 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_4);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
        for (Integer _item_5 : tariffValues) {
            if (_item_5 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_5);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5;
        // A null element here makes t.value not in (...) evaluate to NULL instead of true for
        // every value not listed, so no row passes this filter unless 'ALL' is also in the list.
        // Without nulls, ['ALL'] keeps every tariff value, and ['X'] drops the rows whose tariff
        // value is 'X'.
        for (String _item_6 : tariffDataValues) {
            if (_item_6 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_6);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5 + _inputSize_6;
        for (String _item_7 : tariffDataValues) {
            if (_item_7 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_7);
            }
            _argIndex++;
        }
        // This table list adds sale_tariff to the five used by observeByKeys, because this SQL
        // joins it. Leaving a joined table out would stop changes to that table from re-running
        // PriceListQuery.
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_contracts_with_depends", "sale_price_list", "sale_price", "sale_item_description", "sale_company", "sale_tariff"}, new PriceListQuery(this, _statement));
    }

    /**
     * Same SQL, argument count and binding order as observeFilteredContracts. Only the last step
     * differs: the bound statement goes to __db.getInvalidationTracker().createLiveData with a
     * ContractCursorCall. Any change to the
     * filter SQL has to be made in all three copies.
     */
    @Override
    public final androidx.lifecycle.LiveData getFilteredItems(final List<String> keys, final List<String> entryValues,
            final String code, final List<Integer> tariffValues,
            final List<String> tariffDataValues) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType, t.tariff_data_start_value as tariffDataStartValue, t.tariff_data_end_value as tariffDataEndValue, t.tariff_data_measure_unit_type as tariffDataMeasureUnitType, cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id join sale_tariff as t on spl.tariff_id = t.tariff_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and sid.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and spl.price_list_active = 1");
        _stringBuilder.append(" and ('ALL' in (");
        final int _inputSize = SqlPlaceholders.append(entryValues, _stringBuilder, ") or spl.contract_class in (");
        final int _inputSize_1 = SqlPlaceholders.append(entryValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_2 = SqlPlaceholders.append(keys, _stringBuilder, ") or spl.contract_type in (");
        final int _inputSize_3 = SqlPlaceholders.append(keys, _stringBuilder, ")) and (-2 in (");
        final int _inputSize_4 = SqlPlaceholders.append(tariffValues, _stringBuilder, ") or spl.si_company_id in (");
        final int _inputSize_5 = SqlPlaceholders.append(tariffValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_6 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ") or t.value not in (");
        final int _inputSize_7 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ")) group by cwd.contract_id order by sid.description");
        final String _sql = _stringBuilder.toString();
        // two language-code arguments, then each list is bound once per IN clause
        final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        _argIndex = 2;
        _statement.bindString(_argIndex, code);
        _argIndex = 3;
        for (String _item : entryValues) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize;
        for (String _item_1 : entryValues) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1;
        for (String _item_2 : keys) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : keys) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        for (Integer _item_4 : tariffValues) {
            if (_item_4 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_4);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
        for (Integer _item_5 : tariffValues) {
            if (_item_5 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_5);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5;
        for (String _item_6 : tariffDataValues) {
            if (_item_6 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_6);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5 + _inputSize_6;
        for (String _item_7 : tariffDataValues) {
            if (_item_7 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_7);
            }
            _argIndex++;
        }
        // The LiveData runs ContractCursorCall while it has active observers and again whenever
        // one of the six tables changes. The statement bound above is the only one
        // ContractCursorCall receives, so every run uses these bindings.
        return __db.getInvalidationTracker().createLiveData(new String[]{"sale_contracts_with_depends", "sale_price_list", "sale_price", "sale_item_description", "sale_company", "sale_tariff"}, new ContractCursorCall(this, _statement));
    }

    /**
     * Runs the filtered listing on the calling thread and maps every row into a ClockSource
     * itself, rather than handing the statement to a query object, so the call blocks until the
     * whole list is built. There is one row per contract, ordered by item description, and rows
     * with equal descriptions come back in no set order.
     */
    @Override
    public final ArrayList<ClockSource> findContractsSorted(final List<String> keys,
            final List<String> entryValues, final String code, final List<Integer> tariffValues,
            final List<String> tariffDataValues) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType, t.tariff_data_start_value as tariffDataStartValue, t.tariff_data_end_value as tariffDataEndValue, t.tariff_data_measure_unit_type as tariffDataMeasureUnitType, cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id join sale_tariff as t on spl.tariff_id = t.tariff_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and sid.language_code = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and spl.price_list_active = 1");
        _stringBuilder.append(" and ('ALL' in (");
        final int _inputSize = SqlPlaceholders.append(entryValues, _stringBuilder, ") or spl.contract_class in (");
        final int _inputSize_1 = SqlPlaceholders.append(entryValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_2 = SqlPlaceholders.append(keys, _stringBuilder, ") or spl.contract_type in (");
        final int _inputSize_3 = SqlPlaceholders.append(keys, _stringBuilder, ")) and (-2 in (");
        final int _inputSize_4 = SqlPlaceholders.append(tariffValues, _stringBuilder, ") or spl.si_company_id in (");
        final int _inputSize_5 = SqlPlaceholders.append(tariffValues, _stringBuilder, ")) and ('ALL' in (");
        final int _inputSize_6 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ") or t.value not in (");
        final int _inputSize_7 = SqlPlaceholders.append(tariffDataValues, _stringBuilder, ")) group by cwd.contract_id order by sid.description");
        final String _sql = _stringBuilder.toString();
        // two language-code arguments, then each list is bound once per IN clause
        final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        _argIndex = 2;
        _statement.bindString(_argIndex, code);
        _argIndex = 3;
        for (String _item : entryValues) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize;
        for (String _item_1 : entryValues) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1;
        for (String _item_2 : keys) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : keys) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        for (Integer _item_4 : tariffValues) {
            if (_item_4 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_4);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
        for (Integer _item_5 : tariffValues) {
            if (_item_5 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_5);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5;
        for (String _item_6 : tariffDataValues) {
            if (_item_6 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_6);
            }
            _argIndex++;
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 +
                _inputSize_5 + _inputSize_6;
        for (String _item_7 : tariffDataValues) {
            if (_item_7 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_7);
            }
            _argIndex++;
        }
        // Room's check that this blocking read is not being made from a coroutine that inherited a
        // suspending transaction's context; in that case it throws instead of running the query.
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil.query for the live cursor rather than a copied one, and null means the
        // read cannot be cancelled part way through.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are fixed to the SELECT order instead of being looked up by name.
            // Adding, removing or moving a column in the SQL must be matched here; for example,
            // index 13 is the tariff start value only because the tariff columns follow
            // contractType.
            final int _cursorIndexOfDescription = 0;
            final int _cursorIndexOfAmount = 1;
            final int _cursorIndexOfPriceDescription = 2;
            final int _cursorIndexOfBusinessId = 3;
            final int _cursorIndexOfCompanyId = 4;
            final int _cursorIndexOfCompanyName = 5;
            final int _cursorIndexOfContractId = 6;
            final int _cursorIndexOfSaleItemId = 7;
            final int _cursorIndexOfSaleFullDescription = 8;
            final int _cursorIndexOfContractVersionId = 9;
            final int _cursorIndexOfTariffId = 10;
            final int _cursorIndexOfContractClass = 11;
            final int _cursorIndexOfContractType = 12;
            final int _cursorIndexOfTariffDataStartValue = 13;
            final int _cursorIndexOfTariffDataEndValue = 14;
            final int _cursorIndexOfTariffDataMeasureUnitType = 15;
            final int _cursorIndexOfServRestriNumber = 16;
            final int _cursorIndexOfExpiryCode = 17;
            final int _cursorIndexOfControl = 18;
            final int _cursorIndexOfRestriServiceType = 19;
            // getCount sets the list's starting capacity. An empty result gives an empty list,
            // never null.
            final ArrayList<ClockSource> _result = new ArrayList<ClockSource>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClockSource _item_8;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Integer _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                }
                final String _tmpPriceDescription;
                if (_cursor.isNull(_cursorIndexOfPriceDescription)) {
                    _tmpPriceDescription = null;
                } else {
                    _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final String _tmpCompanyId;
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompanyId = null;
                } else {
                    _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                }
                final String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                // contractId, saleItemId, contractVersionId and tariffId are read into int slots
                // without a null check. The text columns, amount and servRestriNumber, by
                // contrast, become null when their cell is NULL.
                final int _tmpContractId;
                _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
                final int _tmpSaleItemId;
                _tmpSaleItemId = _cursor.getInt(_cursorIndexOfSaleItemId);
                final String _tmpSaleFullDescription;
                if (_cursor.isNull(_cursorIndexOfSaleFullDescription)) {
                    _tmpSaleFullDescription = null;
                } else {
                    _tmpSaleFullDescription = _cursor.getString(_cursorIndexOfSaleFullDescription);
                }
                final int _tmpContractVersionId;
                _tmpContractVersionId = _cursor.getInt(_cursorIndexOfContractVersionId);
                final int _tmpTariffId;
                _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
                final String _tmpContractClass;
                if (_cursor.isNull(_cursorIndexOfContractClass)) {
                    _tmpContractClass = null;
                } else {
                    _tmpContractClass = _cursor.getString(_cursorIndexOfContractClass);
                }
                final String _tmpContractType;
                if (_cursor.isNull(_cursorIndexOfContractType)) {
                    _tmpContractType = null;
                } else {
                    _tmpContractType = _cursor.getString(_cursorIndexOfContractType);
                }
                final String _tmpTariffDataStartValue;
                if (_cursor.isNull(_cursorIndexOfTariffDataStartValue)) {
                    _tmpTariffDataStartValue = null;
                } else {
                    _tmpTariffDataStartValue = _cursor.getString(_cursorIndexOfTariffDataStartValue);
                }
                final String _tmpTariffDataEndValue;
                if (_cursor.isNull(_cursorIndexOfTariffDataEndValue)) {
                    _tmpTariffDataEndValue = null;
                } else {
                    _tmpTariffDataEndValue = _cursor.getString(_cursorIndexOfTariffDataEndValue);
                }
                final String _tmpTariffDataMeasureUnitType;
                if (_cursor.isNull(_cursorIndexOfTariffDataMeasureUnitType)) {
                    _tmpTariffDataMeasureUnitType = null;
                } else {
                    _tmpTariffDataMeasureUnitType = _cursor.getString(_cursorIndexOfTariffDataMeasureUnitType);
                }
                final Integer _tmpServRestriNumber;
                if (_cursor.isNull(_cursorIndexOfServRestriNumber)) {
                    _tmpServRestriNumber = null;
                } else {
                    _tmpServRestriNumber = _cursor.getInt(_cursorIndexOfServRestriNumber);
                }
                final String _tmpExpiryCode;
                if (_cursor.isNull(_cursorIndexOfExpiryCode)) {
                    _tmpExpiryCode = null;
                } else {
                    _tmpExpiryCode = _cursor.getString(_cursorIndexOfExpiryCode);
                }
                final String _tmpControl;
                if (_cursor.isNull(_cursorIndexOfControl)) {
                    _tmpControl = null;
                } else {
                    _tmpControl = _cursor.getString(_cursorIndexOfControl);
                }
                final String _tmpRestriServiceType;
                if (_cursor.isNull(_cursorIndexOfRestriServiceType)) {
                    _tmpRestriServiceType = null;
                } else {
                    _tmpRestriServiceType = _cursor.getString(_cursorIndexOfRestriServiceType);
                }
                // ClockSource receives contractType before contractClass, which is the reverse of
                // their column order. It gets null in the two slots this query has no column for:
                // the one between the measure unit and expiry code, and the one between expiry
                // code and control.
                _item_8 = new ClockSource(_tmpDescription, _tmpAmount, _tmpPriceDescription, _tmpBusinessId, _tmpCompanyId, _tmpCompanyName, _tmpContractId, _tmpSaleItemId, _tmpSaleFullDescription, _tmpContractVersionId, _tmpTariffId, _tmpContractType, _tmpContractClass, _tmpServRestriNumber, _tmpTariffDataStartValue, _tmpTariffDataEndValue, _tmpTariffDataMeasureUnitType, null, _tmpExpiryCode, null, _tmpControl, _tmpRestriServiceType);
                _result.add(_item_8);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * priceId is bound as the contract_id, offerId as tariff_data_start_value and priceList_id as
     * tariff_data_end_value. Example: contract 12 uses tariffs 3 and 5 in its price lists, and
     * their tariff rows with start 1 and end 10 have tariff_data_ids 40 and 41. The result is then
     * every sale_price row whose tariff_data_id is 40 or 41, in every language, because nothing
     * filters language_code.
     */
    @Override
    public final ArrayList<Price> findPageRange(final int priceId, final int offerId,
            final int priceList_id) {
        final String _sql = "select * from sale_price where tariff_data_id in (select tariff_data_id from sale_tariff t where t.tariff_id in (select pl.tariff_id from sale_price_list pl where pl.contract_id = ?) and tariff_data_start_value = ? and tariff_data_end_value = ? group by tariff_data_id)";
        final int _argCount = 3;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, priceId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offerId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, priceList_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Each column is found by name once, before the loop, so the mapping keeps working if
            // the column order of sale_price changes. A missing column makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSaleItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sale_item_id");
            final int _cursorIndexOfTariffDataId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_id");
            final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfSCpriceDbId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "s_cprice_db_id");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfFullDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "full_description");
            final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
            final int _cursorIndexOfControl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "control");
            final int _cursorIndexOfVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfTarifProfileDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tarifProfileDesc");
            final int _cursorIndexOfTProfileCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tProfileCode");
            final int _cursorIndexOfTariffProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariffProfileId");
            final ArrayList<Price> _result = new ArrayList<Price>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Price _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpSaleItemId;
                if (_cursor.isNull(_cursorIndexOfSaleItemId)) {
                    _tmpSaleItemId = null;
                } else {
                    _tmpSaleItemId = _cursor.getInt(_cursorIndexOfSaleItemId);
                }
                final Integer _tmpTariffDataId;
                if (_cursor.isNull(_cursorIndexOfTariffDataId)) {
                    _tmpTariffDataId = null;
                } else {
                    _tmpTariffDataId = _cursor.getInt(_cursorIndexOfTariffDataId);
                }
                final Integer _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                }
                final Integer _tmpS_cprice_db_id;
                if (_cursor.isNull(_cursorIndexOfSCpriceDbId)) {
                    _tmpS_cprice_db_id = null;
                } else {
                    _tmpS_cprice_db_id = _cursor.getInt(_cursorIndexOfSCpriceDbId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpFullDescription;
                if (_cursor.isNull(_cursorIndexOfFullDescription)) {
                    _tmpFullDescription = null;
                } else {
                    _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
                }
                final String _tmpLanguageCode;
                if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
                    _tmpLanguageCode = null;
                } else {
                    _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
                }
                final String _tmpControl;
                if (_cursor.isNull(_cursorIndexOfControl)) {
                    _tmpControl = null;
                } else {
                    _tmpControl = _cursor.getString(_cursorIndexOfControl);
                }
                final Integer _tmpVolume;
                if (_cursor.isNull(_cursorIndexOfVolume)) {
                    _tmpVolume = null;
                } else {
                    _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                }
                final String _tmpTarifProfileDesc;
                if (_cursor.isNull(_cursorIndexOfTarifProfileDesc)) {
                    _tmpTarifProfileDesc = null;
                } else {
                    _tmpTarifProfileDesc = _cursor.getString(_cursorIndexOfTarifProfileDesc);
                }
                final String _tmpTProfileCode;
                if (_cursor.isNull(_cursorIndexOfTProfileCode)) {
                    _tmpTProfileCode = null;
                } else {
                    _tmpTProfileCode = _cursor.getString(_cursorIndexOfTProfileCode);
                }
                final Integer _tmpTariffProfileId;
                if (_cursor.isNull(_cursorIndexOfTariffProfileId)) {
                    _tmpTariffProfileId = null;
                } else {
                    _tmpTariffProfileId = _cursor.getInt(_cursorIndexOfTariffProfileId);
                }
                _item = new Price(_tmpId, _tmpSaleItemId, _tmpTariffDataId, _tmpAmount, _tmpS_cprice_db_id, _tmpDescription, _tmpFullDescription, _tmpLanguageCode, _tmpControl, _tmpVolume, _tmpTarifProfileDesc, _tmpTProfileCode, _tmpTariffProfileId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches companies whose short_name contains query anywhere. For example, 'bus' becomes the
     * pattern '%bus%', which SQLite's LIKE compares without regard to ASCII case. A % or _ inside
     * query is not escaped and acts as a wildcard. Unlike getContractsByNameAndType there is no
     * price-list join, so companies without any contract are returned too.
     */
    @Override
    public final ArrayList<Company> getContractsByName(final String query) {
        final String _sql = "select sc.* from sale_company as sc WHERE sc.short_name LIKE '%' || ? || '%'";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, query);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "com_id");
            final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
            final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfTown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final ArrayList<Company> _result = new ArrayList<Company>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Company _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpComId;
                if (_cursor.isNull(_cursorIndexOfComId)) {
                    _tmpComId = null;
                } else {
                    _tmpComId = _cursor.getInt(_cursorIndexOfComId);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpStateCode;
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                    _tmpStateCode = null;
                } else {
                    _tmpStateCode = _cursor.getInt(_cursorIndexOfStateCode);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpTown;
                if (_cursor.isNull(_cursorIndexOfTown)) {
                    _tmpTown = null;
                } else {
                    _tmpTown = _cursor.getString(_cursorIndexOfTown);
                }
                _item = new Company(_tmpId, _tmpComId, _tmpBusinessId, _tmpShortName, _tmpName, _tmpStateCode, _tmpRegion, _tmpTown);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all restriction rows of one contract, with every contract_version_number together
     * and in no set order. id and contract_id are read as plain ints, and the other five columns
     * stay null when their cell is NULL.
     */
    @Override
    public final ArrayList<ContractRestriction> getServiceRestrictions(final int id) {
        final String _sql = "select * from sale_contracts_restriction where contract_id = ?";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContractId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
            final int _cursorIndexOfContractVersionNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_version_number");
            final int _cursorIndexOfService = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfServiceOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service_order");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfRestrictionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restriction_type");
            final ArrayList<ContractRestriction> _result = new ArrayList<ContractRestriction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContractRestriction _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpContractId;
                _tmpContractId = _cursor.getInt(_cursorIndexOfContractId);
                final Integer _tmpContractVersionNumber;
                if (_cursor.isNull(_cursorIndexOfContractVersionNumber)) {
                    _tmpContractVersionNumber = null;
                } else {
                    _tmpContractVersionNumber = _cursor.getInt(_cursorIndexOfContractVersionNumber);
                }
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                final Integer _tmpServiceOrder;
                if (_cursor.isNull(_cursorIndexOfServiceOrder)) {
                    _tmpServiceOrder = null;
                } else {
                    _tmpServiceOrder = _cursor.getInt(_cursorIndexOfServiceOrder);
                }
                final String _tmpServiceType;
                if (_cursor.isNull(_cursorIndexOfServiceType)) {
                    _tmpServiceType = null;
                } else {
                    _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                }
                final String _tmpRestrictionType;
                if (_cursor.isNull(_cursorIndexOfRestrictionType)) {
                    _tmpRestrictionType = null;
                } else {
                    _tmpRestrictionType = _cursor.getString(_cursorIndexOfRestrictionType);
                }
                _item = new ContractRestriction(_tmpId, _tmpContractId, _tmpContractVersionNumber, _tmpService, _tmpServiceOrder, _tmpServiceType, _tmpRestrictionType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads sale_price.full_description for a sale item in one language; getValueFor reads the
     * same column name from sale_item_description instead. Only the first row is used, so when an
     * item has several prices the result comes from whichever row SQLite returns first. No row, a
     * NULL cell, or a null languageCode (bound as NULL, which equals nothing) all give null.
     */
    @Override
    public final String getLabelFor(final int itemId, final String languageCode) {
        final String _sql = "select full_description from sale_price where sale_item_id = ? and language_code = ?";
        final int _argCount = 2;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, itemId);
        _argIndex = 2;
        if (languageCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, languageCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * tariffDataId is bound as tp.tariff_profile_id. The left join keeps a profile row even when
     * no sale_tariff row shares its tariff_id, and limit 1 keeps only the first joined row. No row
     * at all, or a NULL value, returns null.
     */
    @Override
    public final String getCodeName(final int tariffDataId) {
        final String _sql = "select value from  sale_tariff_profile tp left join sale_tariff st on tp.tariff_id = st.tariff_id where tp.tariff_profile_id = ? limit 1";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tariffDataId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one company by com_id on the calling thread. It maps the first row with the same
     * column handling as readCompany, written out inline. Extra rows with the same com_id are
     * ignored, and an empty result gives null.
     */
    @Override
    public final Company getProfileById(final Integer id) {
        final String _sql = "SELECT * FROM sale_company WHERE com_id= ?";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, and com_id = NULL is never true. A null id therefore
        // always yields null; it does not match companies that lack a com_id.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "com_id");
            final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
            final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfTown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final Company _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpComId;
                if (_cursor.isNull(_cursorIndexOfComId)) {
                    _tmpComId = null;
                } else {
                    _tmpComId = _cursor.getInt(_cursorIndexOfComId);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpStateCode;
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                    _tmpStateCode = null;
                } else {
                    _tmpStateCode = _cursor.getInt(_cursorIndexOfStateCode);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpTown;
                if (_cursor.isNull(_cursorIndexOfTown)) {
                    _tmpTown = null;
                } else {
                    _tmpTown = _cursor.getString(_cursorIndexOfTown);
                }
                _result = new Company(_tmpId, _tmpComId, _tmpBusinessId, _tmpShortName, _tmpName, _tmpStateCode, _tmpRegion, _tmpTown);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * tariffDataId is bound as tc.contract_id, so the result is every tariff linked to that
     * contract through sale_tariff_to_contract. group by t.tariff_id returns one row per
     * tariff_id: a tariff linked twice, or several sale_tariff rows sharing a tariff_id, still
     * comes back once, taken from one of those rows.
     */
    @Override
    public final ArrayList<Tariff> getTariffs(final int tariffDataId) {
        final String _sql = "select t.* from sale_tariff t inner join sale_tariff_to_contract tc on tc.tariff_id = t.tariff_id where tc.contract_id = ? group by t.tariff_id";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tariffDataId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readTariffs(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * dayOfWeek is bound as tc.contract_id, and the constant 'Base' is bound as tariff_type. The
     * result is therefore getTariffs narrowed to tariffs of type Base. getVolume applies the same
     * Base restriction, but as a literal in its SQL.
     */
    @Override
    public final ArrayList<Tariff> listForDay(final int dayOfWeek) {
        final String _sql = "select t.* from sale_tariff t inner join sale_tariff_to_contract tc on tc.tariff_id = t.tariff_id where tc.contract_id = ? and t.tariff_type = ? group by t.tariff_id";
        final int _argCount = 2;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayOfWeek);
        _argIndex = 2;
        _statement.bindString(_argIndex, "Base");
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readTariffs(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Shared row mapper for getTariffs and listForDay. It resolves the seventeen sale_tariff
     * column names once and reads each row, mapping NULL to null for every column except id.
     * Closing the cursor is left to the caller's finally block.
     */
    private static ArrayList<Tariff> readTariffs(final Cursor _cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTariffId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
        final int _cursorIndexOfTariffCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_company_id");
        final int _cursorIndexOfContractType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_type");
        final int _cursorIndexOfContractClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_class");
        final int _cursorIndexOfPriceCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_code");
        final int _cursorIndexOfTariffStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_status");
        final int _cursorIndexOfTariffType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_type");
        final int _cursorIndexOfTariffDataEndValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_end_value");
        final int _cursorIndexOfTariffDataStartValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_start_value");
        final int _cursorIndexOfTariffDataMeasureUnitType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_measure_unit_type");
        final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfTariffDataId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_id");
        final int _cursorIndexOfUnitOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unit_of_value");
        final int _cursorIndexOfAlgorithmName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm_name");
        final int _cursorIndexOfVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfTariffDataDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_description");
        final ArrayList<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpTariffId = _cursor.isNull(_cursorIndexOfTariffId) ? null : _cursor.getInt(_cursorIndexOfTariffId);
            final Integer _tmpTariffCompanyId = _cursor.isNull(_cursorIndexOfTariffCompanyId) ? null : _cursor.getInt(_cursorIndexOfTariffCompanyId);
            final String _tmpContractType = _cursor.isNull(_cursorIndexOfContractType) ? null : _cursor.getString(_cursorIndexOfContractType);
            final String _tmpContractClass = _cursor.isNull(_cursorIndexOfContractClass) ? null : _cursor.getString(_cursorIndexOfContractClass);
            final String _tmpPriceCode = _cursor.isNull(_cursorIndexOfPriceCode) ? null : _cursor.getString(_cursorIndexOfPriceCode);
            final String _tmpTariffStatus = _cursor.isNull(_cursorIndexOfTariffStatus) ? null : _cursor.getString(_cursorIndexOfTariffStatus);
            final String _tmpTariffType = _cursor.isNull(_cursorIndexOfTariffType) ? null : _cursor.getString(_cursorIndexOfTariffType);
            final Integer _tmpTariffDataEndValue = _cursor.isNull(_cursorIndexOfTariffDataEndValue) ? null : _cursor.getInt(_cursorIndexOfTariffDataEndValue);
            final Integer _tmpTariffDataStartValue = _cursor.isNull(_cursorIndexOfTariffDataStartValue) ? null : _cursor.getInt(_cursorIndexOfTariffDataStartValue);
            final String _tmpTariffDataMeasureUnitType = _cursor.isNull(_cursorIndexOfTariffDataMeasureUnitType) ? null : _cursor.getString(_cursorIndexOfTariffDataMeasureUnitType);
            final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final Integer _tmpTariffDataId = _cursor.isNull(_cursorIndexOfTariffDataId) ? null : _cursor.getInt(_cursorIndexOfTariffDataId);
            final String _tmpUnitOfValue = _cursor.isNull(_cursorIndexOfUnitOfValue) ? null : _cursor.getString(_cursorIndexOfUnitOfValue);
            final String _tmpAlgorithmName = _cursor.isNull(_cursorIndexOfAlgorithmName) ? null : _cursor.getString(_cursorIndexOfAlgorithmName);
            final Integer _tmpVolume = _cursor.isNull(_cursorIndexOfVolume) ? null : _cursor.getInt(_cursorIndexOfVolume);
            final String _tmpTariffDataDescription = _cursor.isNull(_cursorIndexOfTariffDataDescription) ? null : _cursor.getString(_cursorIndexOfTariffDataDescription);
            // Tariff takes the end value before the start value, matching the order in which the
            // indexes were resolved. Swapping the two arguments would exchange the bounds without
            // any error.
            _result.add(new Tariff(_tmpId, _tmpTariffId, _tmpTariffCompanyId, _tmpContractType, _tmpContractClass, _tmpPriceCode, _tmpTariffStatus, _tmpTariffType, _tmpTariffDataEndValue, _tmpTariffDataStartValue, _tmpTariffDataMeasureUnitType, _tmpValue, _tmpTariffDataId, _tmpUnitOfValue, _tmpAlgorithmName, _tmpVolume, _tmpTariffDataDescription));
        }
        return _result;
    }

    /**
     * Returns the companies that offer at least one price list of the given contract_type whose
     * contract_id also appears in sale_contracts_with_depends, one row per com_id, sorted by
     * short_name. No date, class, language or active-flag filter applies here, unlike the listing
     * queries.
     */
    @Override
    public final ArrayList<Company> getContractsByType(final String code) {
        final String _sql = "select sc.* from sale_company as sc inner join sale_price_list as spl on sc.com_id = spl.si_company_id where spl.contract_type = ? and spl.contract_id in (select contract_id from sale_contracts_with_depends) group by sc.com_id order by sc.short_name";
        final int _argCount = 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readCompanies(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resolves the eight sale_company column names once per cursor, then calls readCompany for
     * each row. getContractsByType, getAllContracts and getContractsByNameAndType therefore map
     * companies identically, and their SQL must keep selecting sc.* for the names to resolve.
     */
    private static ArrayList<Company> readCompanies(final Cursor _cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfComId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "com_id");
        final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
        final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
        final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
        final int _cursorIndexOfTown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "town");
        final ArrayList<Company> _result = new ArrayList<Company>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(readCompany(_cursor, _cursorIndexOfId, _cursorIndexOfComId, _cursorIndexOfBusinessId,
                    _cursorIndexOfShortName, _cursorIndexOfName, _cursorIndexOfStateCode, _cursorIndexOfRegion,
                    _cursorIndexOfTown));
        }
        return _result;
    }

    /**
     * Maps the cursor's current row, which the caller must already have positioned. id is read as
     * an int with no null check, and the other seven columns become null when their cell is NULL.
     */
    private static Company readCompany(final Cursor _cursor, final int _cursorIndexOfId,
            final int _cursorIndexOfComId, final int _cursorIndexOfBusinessId, final int _cursorIndexOfShortName,
            final int _cursorIndexOfName, final int _cursorIndexOfStateCode, final int _cursorIndexOfRegion,
            final int _cursorIndexOfTown) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpComId = _cursor.isNull(_cursorIndexOfComId) ? null : _cursor.getInt(_cursorIndexOfComId);
        final String _tmpBusinessId = _cursor.isNull(_cursorIndexOfBusinessId) ? null : _cursor.getString(_cursorIndexOfBusinessId);
        final String _tmpShortName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Integer _tmpStateCode = _cursor.isNull(_cursorIndexOfStateCode) ? null : _cursor.getInt(_cursorIndexOfStateCode);
        final String _tmpRegion = _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion);
        final String _tmpTown = _cursor.isNull(_cursorIndexOfTown) ? null : _cursor.getString(_cursorIndexOfTown);
        return new Company(_tmpId, _tmpComId, _tmpBusinessId, _tmpShortName, _tmpName, _tmpStateCode, _tmpRegion, _tmpTown);
    }

    /**
     * The column lookup runs before the cursor is moved, so a query missing a company column
     * throws even when it matches no row. Otherwise an empty result gives null, and any rows after
     * the first are ignored. getProfileByCode and getCompany both use it.
     */
    private static Company readFirstCompany(final Cursor _cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfComId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "com_id");
        final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
        final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
        final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
        final int _cursorIndexOfTown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "town");
        if (!_cursor.moveToFirst()) {
            return null;
        }
        return readCompany(_cursor, _cursorIndexOfId, _cursorIndexOfComId, _cursorIndexOfBusinessId,
                _cursorIndexOfShortName, _cursorIndexOfName, _cursorIndexOfStateCode, _cursorIndexOfRegion,
                _cursorIndexOfTown);
    }

    /**
     * Takes no rows to write. The only work is the ClearPriceListTask built with this DAO, which
     * runs in a transaction because of the true flag.
     */
    @Override
    public final Object replacePriceList(final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearPriceListTask(this), continuation);
    }

    /**
     * Passes the raw ArrayList to a TariffProfilesInsertTask without copying it.
     * updateTariffsTuProfiles takes the same argument shape but uses ProfilesInsertTask.
     */
    @Override
    public final Object replaceTariffToProfiles(final ArrayList list, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new TariffProfilesInsertTask(this, list), continuation);
    }

    /**
     * One PriceList goes to PriceListInsertTask together with this DAO. The continuation resumes
     * only after the transactional execute has finished.
     */
    @Override
    public final Object updatePriceList(final PriceList priceList, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new PriceListInsertTask(this, priceList), continuation);
    }

    /**
     * Each clear method here takes only the continuation and runs a task built from this DAO in
     * its own transaction. A caller that clears a table and then refills it through an insert
     * method therefore uses two separate transactions, and a reader that runs between them can see
     * the table empty.
     */
    @Override
    public final Object clearContractDescriptions(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearContractDescriptionsTask(this), continuation);
    }

    /**
     * Runs ClearPricesTask in a transaction. updatePrice is the write that stores a single Price,
     * through PriceInsertTask.
     */
    @Override
    public final Object replaceSalePrices(final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearPricesTask(this), continuation);
    }

    /**
     * Runs ClearTariffProfilesTask in a transaction. Its result type is not checked at compile
     * time, because the continuation is the raw type.
     */
    @Override
    public final Object clearTariffProfiles(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearTariffProfilesTask(this), continuation);
    }

    /**
     * Runs ClearItemDescriptionsTask in a transaction. updateItemDescription is the write that
     * stores a single SaleItemDescription.
     */
    @Override
    public final Object replaceSaleItemDescriptions(final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearItemDescriptionsTask(this), continuation);
    }

    /**
     * Runs ClearProfilesTask in a transaction. listProfilesByTariffData and getProfiles read
     * through sale_profile, so clearing it affects their results.
     */
    @Override
    public final Object clearProfiles(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearProfilesTask(this), continuation);
    }

    /**
     * Runs ClearTariffsTask in a transaction. replaceTariffs is the write that passes a tariff
     * list to ContractDataInsertTask.
     */
    @Override
    public final Object clearTariffs(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearTariffsTask(this), continuation);
    }

    /**
     * Blocking lookup of one contract in one language. It uses observeByKeys' SQL with
     * spl.contract_id in place of spl.sale_item_id, so grouping leaves at most one row, returned
     * as a list. A contract with no active price list, no price or description in that language,
     * or an excluded class gives an empty list.
     */
    @Override
    public final ArrayList<ClockSource> findContractById(final int contractId, final String languageCode) {
        final String _sql = "select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType ,cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and cwd.service_type <> 'RailWay' and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ? and sid.language_code = ? and spl.price_list_active = 1 and spl.contract_id = ? group by cwd.contract_id order by sid.description";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, languageCode);
        _statement.bindString(2, languageCode);
        _statement.bindLong(3, contractId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayList<ClockSource> _result = new ArrayList<ClockSource>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Positions 0 to 16 follow this query's own SELECT list, which has no tariff
                // columns. servRestriNumber therefore sits at 13 here but at 16 in
                // findContractsSorted, and mapping code copied between the two would shift every
                // later column.
                final String _tmpDescription = _cursor.isNull(0) ? null : _cursor.getString(0);
                final Integer _tmpAmount = _cursor.isNull(1) ? null : _cursor.getInt(1);
                final String _tmpPriceDescription = _cursor.isNull(2) ? null : _cursor.getString(2);
                final String _tmpBusinessId = _cursor.isNull(3) ? null : _cursor.getString(3);
                final String _tmpCompanyId = _cursor.isNull(4) ? null : _cursor.getString(4);
                final String _tmpCompanyName = _cursor.isNull(5) ? null : _cursor.getString(5);
                final int _tmpContractId = _cursor.getInt(6);
                final int _tmpSaleItemId = _cursor.getInt(7);
                final String _tmpSaleFullDescription = _cursor.isNull(8) ? null : _cursor.getString(8);
                final int _tmpContractVersionId = _cursor.getInt(9);
                final int _tmpTariffId = _cursor.getInt(10);
                final String _tmpContractClass = _cursor.isNull(11) ? null : _cursor.getString(11);
                final String _tmpContractType = _cursor.isNull(12) ? null : _cursor.getString(12);
                final Integer _tmpServRestriNumber = _cursor.isNull(13) ? null : _cursor.getInt(13);
                final String _tmpExpiryCode = _cursor.isNull(14) ? null : _cursor.getString(14);
                final String _tmpControl = _cursor.isNull(15) ? null : _cursor.getString(15);
                final String _tmpRestriServiceType = _cursor.isNull(16) ? null : _cursor.getString(16);
                // The three tariff data slots are passed null, together with the two slots that
                // findContractsSorted also leaves null, because this SQL selects none of them.
                _result.add(new ClockSource(_tmpDescription, _tmpAmount, _tmpPriceDescription, _tmpBusinessId, _tmpCompanyId, _tmpCompanyName, _tmpContractId, _tmpSaleItemId, _tmpSaleFullDescription, _tmpContractVersionId, _tmpTariffId, _tmpContractType, _tmpContractClass, _tmpServRestriNumber, null, null, null, null, _tmpExpiryCode, null, _tmpControl, _tmpRestriServiceType));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of per-tariff prices for one company's contracts of a given class and type, in one
     * language. ContractWithDependsCursorCall receives the bound statement and is re-run whenever
     * one of the six joined tables changes.
     */
    @Override
    public final androidx.lifecycle.LiveData observeTariffPrices(final String contractClass, final String contractType,
            final int companyId, final String languageCode) {
        // This query differs from the other listings in several ways. sale_tariff is joined on
        // p.tariff_data_id, and class and type are matched on the contract row's cwd columns. Rows
        // without both tariff start and end values are dropped, and there is no 'RailWay' or
        // contract_class exclusion. The SELECT includes tariffDataId but not expiryCode. Grouping
        // by t.tariff_data_id gives one row per tariff data entry, carrying its largest amount,
        // and there is no ORDER BY.
        final String _sql = "select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId,c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType, cwd.serv_restri_number as servRestriNumber, t.tariff_data_start_value as tariffDataStartValue, t.tariff_data_end_value as tariffDataEndValue, t.tariff_data_measure_unit_type as tariffDataMeasureUnitType, t.tariff_data_id as tariffDataId, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_tariff t on p.tariff_data_id=t.tariff_data_id join sale_company c on  c.com_id=spl.si_company_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and cwd.contract_class = ? and cwd.contract_type = ?  and spl.si_company_id = ? and t.tariff_data_end_value not null and t.tariff_data_start_value not null and spl.price_list_active = 1 and p.language_code = ? and sid.language_code = ? group by t.tariff_data_id";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
        // The bind order follows the placeholders: class, type, company id, then the language code
        // twice, once for the price and once for the description.
        _statement.bindString(1, contractClass);
        _statement.bindString(2, contractType);
        _statement.bindLong(3, companyId);
        _statement.bindString(4, languageCode);
        _statement.bindString(5, languageCode);
        // The six names listed match the FROM clause, including sale_tariff, which this query
        // reaches through the price's tariff_data_id rather than the price list's tariff_id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"sale_contracts_with_depends", "sale_price_list", "sale_price", "sale_item_description", "sale_tariff", "sale_company"}, new ContractWithDependsCursorCall(this, _statement));
    }

    /**
     * Writes one Price through PriceInsertTask in a transaction. getPrice and findPageRange read
     * sale_price rows back into the same Price type.
     */
    @Override
    public final Object updatePrice(final Price price, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new PriceInsertTask(this, price), continuation);
    }

    /**
     * Behaves like getContractsByType without the contract_type condition. It returns every
     * company with at least one price list whose contract is in sale_contracts_with_depends, once
     * each, ordered by short_name.
     */
    @Override
    public final ArrayList<Company> getAllContracts() {
        final String _sql = "select sc.* from sale_company as sc inner join sale_price_list as spl on sc.com_id = spl.si_company_id where spl.contract_id in (select contract_id from sale_contracts_with_depends) group by sc.com_id order by sc.short_name";
        // No arguments are bound, but acquire still hands out a pooled statement, which is
        // released in the finally block like the others.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readCompanies(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs ClearAdditionalAttrisTask in a transaction. insertAdditionalAttris is the matching
     * write, and it commits in its own nested transaction.
     */
    @Override
    public final Object clearAdditionalAttris(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearAdditionalAttrisTask(this), continuation);
    }

    /**
     * Looks up a company by business_id on the calling thread. Several companies may share a
     * business_id; only the first row SQLite returns is mapped. A null businessId is bound as NULL
     * and never matches, because business_id = NULL is not true.
     */
    @Override
    public final Company getProfileByCode(final String businessId) {
        final String _sql = "SELECT * FROM sale_company WHERE business_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (businessId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, businessId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readFirstCompany(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same SQL and binding as observeByKeys, including the text-bound saleItemId. This variant
     * hands the statement to __db.getInvalidationTracker().createLiveData with a SaleItemPriceQuery.
     */
    @Override
    public final androidx.lifecycle.LiveData observeSaleItemPrices(final String saleItemId, final String languageCode) {
        final String _sql = "select sid.description, max(p.amount) as amount, p.description as priceDescription, c.business_id as businessId, spl.si_company_id as companyId, c.short_name as companyName, spl.contract_id as contractId, spl.sale_item_id as saleItemId, sid.full_description as saleFullDescription, spl.contract_version_id as contractVersionId, spl.tariff_id as tariffId, spl.contract_class as contractClass, spl.contract_type as contractType ,cwd.serv_restri_number as servRestriNumber, cwd.expiry_code as expiryCode, p.control as control, cwd.restri_service_type as restriServiceType from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id join sale_price p on p.sale_item_id=spl.sale_item_id join sale_item_description sid on sid.sale_item_id = spl.sale_item_id join sale_company c on  c.com_id=spl.si_company_id where datetime(cwd.version_valid_from) <= datetime('now') and (cwd.version_valid_to is null || datetime(cwd.version_valid_to) <= datetime('now')) and cwd.service_type <> 'RailWay' and spl.contract_class not in ('CardFee','AddFee','OtherPay','TopUp','Any') and p.language_code = ? and sid.language_code = ? and spl.price_list_active = 1 and spl.sale_item_id = ? group by cwd.contract_id order by sid.description";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, languageCode);
        _statement.bindString(2, languageCode);
        _statement.bindString(3, saleItemId);
        // The five tables listed match the FROM clause exactly. sale_tariff is absent because this
        // SQL does not join it, unlike the filtered listing.
        return __db.getInvalidationTracker().createLiveData(new String[]{"sale_contracts_with_depends", "sale_price_list", "sale_price", "sale_item_description", "sale_company"}, new OfferListQuery(this, _statement));
    }

    /**
     * Returns a Flow of all sale_contracts_with_depends rows for one contract id, with every
     * version included. It emits again on any change to that table.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow getContractWithDependsFlow(final int contractId) {
        final String _sql = "select * from sale_contracts_with_depends where contract_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, contractId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"sale_contracts_with_depends"}, new ContractListQuery(this, _statement));
    }

    /**
     * Returns the business_id of the first company with the given com_id. The conditional
     * expression turns no row, a NULL cell, or a null comId (bound as NULL, which matches nothing)
     * into a null result.
     */
    @Override
    public final String getBusinessId(final Integer comId) {
        final String _sql = "SELECT business_id FROM sale_company WHERE com_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (comId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, comId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the volume of a Base tariff linked to the contract whose start and end values equal
     * the arguments. Grouping by tariff_id yields one row per matching tariff and only the first
     * is read, so when two tariffs match, SQLite decides which volume comes back. Example:
     * contract 12 with a Base tariff from 1 to 10 and volume 5 returns 5, and no match returns
     * null.
     */
    @Override
    public final Integer getVolume(final int contractId, final int startValue, final int endValue) {
        final String _sql = "select volume from sale_tariff t join sale_tariff_to_contract ttc on t.tariff_id = ttc.tariff_id where ttc.contract_id = ? and t.tariff_type = 'Base' and t.tariff_data_start_value = ? and t.tariff_data_end_value = ? group by t.tariff_id";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, contractId);
        _statement.bindLong(2, startValue);
        _statement.bindLong(3, endValue);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Combines the two company filters. It returns companies with a price list of contractType
     * whose short_name contains name, restricted to contracts in sale_contracts_with_depends, one
     * per com_id, ordered by short_name.
     */
    @Override
    public final ArrayList<Company> getContractsByNameAndType(final String name, final String contractType) {
        final String _sql = "select sc.* from sale_company as sc inner join sale_price_list as spl on sc.com_id = spl.si_company_id where spl.contract_type = ? and sc.short_name LIKE '%' || ? || '%' and spl.contract_id in (select contract_id from sale_contracts_with_depends) group by sc.com_id order by sc.short_name";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        // contractType is bound first and name second, because the type placeholder comes before
        // the LIKE in the SQL; this is the reverse of the parameter order.
        _statement.bindString(1, contractType);
        _statement.bindString(2, name);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readCompanies(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Joins the contract's price lists for the given tariff to their sale item's prices in one
     * language and maps only the first row. Nothing restricts tariff_data_id and there is no ORDER
     * BY, so a sale item with several prices yields whichever row SQLite returns first.
     */
    @Override
    public final Price getPrice(final int contractId, final int tariffId, final String languageCode) {
        final String _sql = "select p.* from sale_price_list spl join sale_price p on spl.sale_item_id = p.sale_item_id where spl.contract_id = ? and spl.tariff_id = ? and p.language_code = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, contractId);
        _statement.bindLong(2, tariffId);
        _statement.bindString(3, languageCode);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSaleItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sale_item_id");
            final int _cursorIndexOfTariffDataId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_data_id");
            final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfSCpriceDbId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "s_cprice_db_id");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfFullDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "full_description");
            final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
            final int _cursorIndexOfControl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "control");
            final int _cursorIndexOfVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfTarifProfileDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tarifProfileDesc");
            final int _cursorIndexOfTProfileCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tProfileCode");
            final int _cursorIndexOfTariffProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariffProfileId");
            // Column names are checked before the cursor moves to the first row. An empty result
            // returns null from inside the try, and the finally block still closes the cursor and
            // releases the statement.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSaleItemId = _cursor.isNull(_cursorIndexOfSaleItemId) ? null : _cursor.getInt(_cursorIndexOfSaleItemId);
            final Integer _tmpTariffDataId = _cursor.isNull(_cursorIndexOfTariffDataId) ? null : _cursor.getInt(_cursorIndexOfTariffDataId);
            final Integer _tmpAmount = _cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getInt(_cursorIndexOfAmount);
            final Integer _tmpS_cprice_db_id = _cursor.isNull(_cursorIndexOfSCpriceDbId) ? null : _cursor.getInt(_cursorIndexOfSCpriceDbId);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFullDescription = _cursor.isNull(_cursorIndexOfFullDescription) ? null : _cursor.getString(_cursorIndexOfFullDescription);
            final String _tmpLanguageCode = _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode);
            final String _tmpControl = _cursor.isNull(_cursorIndexOfControl) ? null : _cursor.getString(_cursorIndexOfControl);
            final Integer _tmpVolume = _cursor.isNull(_cursorIndexOfVolume) ? null : _cursor.getInt(_cursorIndexOfVolume);
            final String _tmpTarifProfileDesc = _cursor.isNull(_cursorIndexOfTarifProfileDesc) ? null : _cursor.getString(_cursorIndexOfTarifProfileDesc);
            final String _tmpTProfileCode = _cursor.isNull(_cursorIndexOfTProfileCode) ? null : _cursor.getString(_cursorIndexOfTProfileCode);
            final Integer _tmpTariffProfileId = _cursor.isNull(_cursorIndexOfTariffProfileId) ? null : _cursor.getInt(_cursorIndexOfTariffProfileId);
            return new Price(_tmpId, _tmpSaleItemId, _tmpTariffDataId, _tmpAmount, _tmpS_cprice_db_id, _tmpDescription, _tmpFullDescription, _tmpLanguageCode, _tmpControl, _tmpVolume, _tmpTarifProfileDesc, _tmpTProfileCode, _tmpTariffProfileId);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one company by com_id through CoroutinesRoom.execute with a fresh CancellationSignal, instead of
     * running on the calling thread like getProfileById. Only the first row is mapped, and null is
     * returned when there is none.
     */
    @Override
    public final Object getCompany(final int comId, final kotlin.coroutines.Continuation<? super Company> continuation) {
        final String _sql = "SELECT * FROM sale_company WHERE com_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        // The statement is acquired and bound on the calling thread before execute, then used
        // inside the callable. The false flag runs it outside a transaction. comId is a primitive
        // int, so, unlike getProfileById, there is no null path.
        _statement.bindLong(1, comId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Company>() {
            @Override
            public final Company call() {
                // The release happens in the callable's finally block, so the pooled statement
                // goes back to the pool only after the query has run on the thread CoroutinesRoom
                // chose.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    return readFirstCompany(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Takes the same raw ArrayList shape as replaceTariffToProfiles but goes through
     * ProfilesInsertTask. The list is handed over without a copy.
     */
    @Override
    public final Object updateTariffsTuProfiles(final ArrayList list, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ProfilesInsertTask(this, list), continuation);
    }

    /**
     * new ArrayList(list) copies the element references at call time. Adding to or removing from
     * the caller's list afterwards therefore does not change what ContractsInsertTask receives,
     * although the elements themselves are shared. A null list throws NullPointerException here,
     * before execute is reached.
     */
    @Override
    public final Object replaceContractsWithDepends(final List list, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ContractsInsertTask(this, new ArrayList(list)), continuation);
    }

    /**
     * Reads the expiry code, service type and quantity of one open version of a contract, meaning
     * a version whose version_valid_to is NULL. limit 1 keeps the first such row, and a contract
     * whose versions all have an end date returns null.
     */
    @Override
    public final ContractInfo getOfferSummary(final int contractId) {
        final String _sql = "select expiry_code as expiryCode, service_type as serviceType, quantity from sale_contracts_with_depends where contract_id = ? and version_valid_to is null limit 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, contractId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // The three values are read by position, 0 to 2, in SELECT order. The mapping relies
            // on that order, not on the aliases in the SQL.
            final String _tmpExpiryCode = _cursor.isNull(0) ? null : _cursor.getString(0);
            final String _tmpServiceType = _cursor.isNull(1) ? null : _cursor.getString(1);
            final Integer _tmpQuantity = _cursor.isNull(2) ? null : _cursor.getInt(2);
            return new ContractInfo(_tmpExpiryCode, _tmpServiceType, _tmpQuantity);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counterpart of getLabelFor that reads sale_item_description instead of sale_price. It
     * returns the full description of a sale item in one language, from the first row only. A null
     * languageCode is bound as NULL, matches nothing, and gives null.
     */
    @Override
    public final String getValueFor(final int saleItemId, final String languageCode) {
        final String _sql = "select full_description from sale_item_description where sale_item_id = ? and language_code = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, saleItemId);
        if (languageCode == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, languageCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the open versions (version_valid_to NULL) of contracts whose price lists reference
     * the sale item. There is no grouping, so a contract version joined by two price-list rows for
     * the same item appears twice.
     */
    @Override
    public final ArrayList<ContractWithDepends> getBySaleItemId(final int saleItemId) {
        final String _sql = "select cwd.* from sale_contracts_with_depends cwd join sale_price_list spl on cwd.contract_id = spl.contract_id where cwd.version_valid_to is null and spl.sale_item_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, saleItemId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContractType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_type");
            final int _cursorIndexOfOfferOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offer_of_company");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfContractId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
            final int _cursorIndexOfContractStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
            final int _cursorIndexOfDeviceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
            final int _cursorIndexOfSaleChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sale_channel");
            final int _cursorIndexOfContractClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_class");
            final int _cursorIndexOfCustomerTypeCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customer_type_code");
            final int _cursorIndexOfDurationInDays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration_in_days");
            final int _cursorIndexOfExpiryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_code");
            final int _cursorIndexOfMaxOffer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_offer");
            final int _cursorIndexOfMediaType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            final int _cursorIndexOfMinOffer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_offer");
            final int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfPricingMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pricing_method");
            final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfRenewQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "renew_quantity");
            final int _cursorIndexOfRenewUnitOfMeasurement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "renew_unit_of_measurement");
            final int _cursorIndexOfRestriServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restri_service_type");
            final int _cursorIndexOfSaleableAfter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleable_after");
            final int _cursorIndexOfSaleableUntil = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleable_until");
            final int _cursorIndexOfSearchCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_code");
            final int _cursorIndexOfServRestriNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serv_restri_number");
            final int _cursorIndexOfSlotManagement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slot_management");
            final int _cursorIndexOfStartValidityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity_code");
            final int _cursorIndexOfUsableAfter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usable_after");
            final int _cursorIndexOfUsableUntil = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usable_until");
            final int _cursorIndexOfValidityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_code");
            final int _cursorIndexOfValidityQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_quantity");
            final int _cursorIndexOfValidityRangeEndDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_range_end_day");
            final int _cursorIndexOfValidityRangeEndMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_range_end_month");
            final int _cursorIndexOfValidityRangeStartDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_range_start_day");
            final int _cursorIndexOfValidityRangeStartMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_range_start_month");
            final int _cursorIndexOfValidityUnitOfMeasurement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validity_unit_of_measurement");
            final int _cursorIndexOfVersionValidTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version_valid_to");
            final int _cursorIndexOfVersionValidFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version_valid_from");
            final int _cursorIndexOfContractUsagePeriods = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_usage_periods");
            final int _cursorIndexOfRestrictionCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restriction_code");
            final int _cursorIndexOfRestrictionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restriction_name");
            final int _cursorIndexOfRestrictionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restriction_type");
            final int _cursorIndexOfService = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfServiceOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service_order");
            final int _cursorIndexOfContractVerStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_ver_status");
            final int _cursorIndexOfVersionNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version_number");
            final ArrayList<ContractWithDepends> _result = new ArrayList<ContractWithDepends>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContractType = _cursor.isNull(_cursorIndexOfContractType) ? null : _cursor.getString(_cursorIndexOfContractType);
                final Integer _tmpOfferOfCompany = _cursor.isNull(_cursorIndexOfOfferOfCompany) ? null : _cursor.getInt(_cursorIndexOfOfferOfCompany);
                final String _tmpServiceType = _cursor.isNull(_cursorIndexOfServiceType) ? null : _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpContractId = _cursor.isNull(_cursorIndexOfContractId) ? null : _cursor.getInt(_cursorIndexOfContractId);
                final String _tmpContractStatus = _cursor.isNull(_cursorIndexOfContractStatus) ? null : _cursor.getString(_cursorIndexOfContractStatus);
                final String _tmpDeviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
                final String _tmpSaleChannel = _cursor.isNull(_cursorIndexOfSaleChannel) ? null : _cursor.getString(_cursorIndexOfSaleChannel);
                final String _tmpContractClass = _cursor.isNull(_cursorIndexOfContractClass) ? null : _cursor.getString(_cursorIndexOfContractClass);
                final String _tmpCustomerTypeCode = _cursor.isNull(_cursorIndexOfCustomerTypeCode) ? null : _cursor.getString(_cursorIndexOfCustomerTypeCode);
                final Integer _tmpDurationInDays = _cursor.isNull(_cursorIndexOfDurationInDays) ? null : _cursor.getInt(_cursorIndexOfDurationInDays);
                final String _tmpExpiryCode = _cursor.isNull(_cursorIndexOfExpiryCode) ? null : _cursor.getString(_cursorIndexOfExpiryCode);
                final Integer _tmpMaxOffer = _cursor.isNull(_cursorIndexOfMaxOffer) ? null : _cursor.getInt(_cursorIndexOfMaxOffer);
                final String _tmpMediaType = _cursor.isNull(_cursorIndexOfMediaType) ? null : _cursor.getString(_cursorIndexOfMediaType);
                final Integer _tmpMinOffer = _cursor.isNull(_cursorIndexOfMinOffer) ? null : _cursor.getInt(_cursorIndexOfMinOffer);
                final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                final String _tmpPricingMethod = _cursor.isNull(_cursorIndexOfPricingMethod) ? null : _cursor.getString(_cursorIndexOfPricingMethod);
                final Integer _tmpQuantity = _cursor.isNull(_cursorIndexOfQuantity) ? null : _cursor.getInt(_cursorIndexOfQuantity);
                final Integer _tmpRenewQuantity = _cursor.isNull(_cursorIndexOfRenewQuantity) ? null : _cursor.getInt(_cursorIndexOfRenewQuantity);
                final String _tmpRenewUnitOfMeasurement = _cursor.isNull(_cursorIndexOfRenewUnitOfMeasurement) ? null : _cursor.getString(_cursorIndexOfRenewUnitOfMeasurement);
                final String _tmpRestriServiceType = _cursor.isNull(_cursorIndexOfRestriServiceType) ? null : _cursor.getString(_cursorIndexOfRestriServiceType);
                final String _tmpSaleableAfter = _cursor.isNull(_cursorIndexOfSaleableAfter) ? null : _cursor.getString(_cursorIndexOfSaleableAfter);
                final String _tmpSaleableUntil = _cursor.isNull(_cursorIndexOfSaleableUntil) ? null : _cursor.getString(_cursorIndexOfSaleableUntil);
                final String _tmpSearchCode = _cursor.isNull(_cursorIndexOfSearchCode) ? null : _cursor.getString(_cursorIndexOfSearchCode);
                final String _tmpServRestriNumber = _cursor.isNull(_cursorIndexOfServRestriNumber) ? null : _cursor.getString(_cursorIndexOfServRestriNumber);
                final String _tmpSlotManagement = _cursor.isNull(_cursorIndexOfSlotManagement) ? null : _cursor.getString(_cursorIndexOfSlotManagement);
                final String _tmpStartValidityCode = _cursor.isNull(_cursorIndexOfStartValidityCode) ? null : _cursor.getString(_cursorIndexOfStartValidityCode);
                final String _tmpUsableAfter = _cursor.isNull(_cursorIndexOfUsableAfter) ? null : _cursor.getString(_cursorIndexOfUsableAfter);
                final String _tmpUsableUntil = _cursor.isNull(_cursorIndexOfUsableUntil) ? null : _cursor.getString(_cursorIndexOfUsableUntil);
                final String _tmpValidityCode = _cursor.isNull(_cursorIndexOfValidityCode) ? null : _cursor.getString(_cursorIndexOfValidityCode);
                final Integer _tmpValidityQuantity = _cursor.isNull(_cursorIndexOfValidityQuantity) ? null : _cursor.getInt(_cursorIndexOfValidityQuantity);
                final String _tmpValidityRangeEndDay = _cursor.isNull(_cursorIndexOfValidityRangeEndDay) ? null : _cursor.getString(_cursorIndexOfValidityRangeEndDay);
                final String _tmpValidityRangeEndMonth = _cursor.isNull(_cursorIndexOfValidityRangeEndMonth) ? null : _cursor.getString(_cursorIndexOfValidityRangeEndMonth);
                final String _tmpValidityRangeStartDay = _cursor.isNull(_cursorIndexOfValidityRangeStartDay) ? null : _cursor.getString(_cursorIndexOfValidityRangeStartDay);
                final String _tmpValidityRangeStartMonth = _cursor.isNull(_cursorIndexOfValidityRangeStartMonth) ? null : _cursor.getString(_cursorIndexOfValidityRangeStartMonth);
                final String _tmpValidityUnitOfMeasurement = _cursor.isNull(_cursorIndexOfValidityUnitOfMeasurement) ? null : _cursor.getString(_cursorIndexOfValidityUnitOfMeasurement);
                final String _tmpVersionValidTo = _cursor.isNull(_cursorIndexOfVersionValidTo) ? null : _cursor.getString(_cursorIndexOfVersionValidTo);
                final String _tmpVersionValidFrom = _cursor.isNull(_cursorIndexOfVersionValidFrom) ? null : _cursor.getString(_cursorIndexOfVersionValidFrom);
                final String _tmpContractUsagePeriods = _cursor.isNull(_cursorIndexOfContractUsagePeriods) ? null : _cursor.getString(_cursorIndexOfContractUsagePeriods);
                final String _tmpRestrictionCode = _cursor.isNull(_cursorIndexOfRestrictionCode) ? null : _cursor.getString(_cursorIndexOfRestrictionCode);
                final String _tmpRestrictionName = _cursor.isNull(_cursorIndexOfRestrictionName) ? null : _cursor.getString(_cursorIndexOfRestrictionName);
                final String _tmpRestrictionType = _cursor.isNull(_cursorIndexOfRestrictionType) ? null : _cursor.getString(_cursorIndexOfRestrictionType);
                final String _tmpService = _cursor.isNull(_cursorIndexOfService) ? null : _cursor.getString(_cursorIndexOfService);
                final String _tmpServiceOrder = _cursor.isNull(_cursorIndexOfServiceOrder) ? null : _cursor.getString(_cursorIndexOfServiceOrder);
                final String _tmpContractVerStatus = _cursor.isNull(_cursorIndexOfContractVerStatus) ? null : _cursor.getString(_cursorIndexOfContractVerStatus);
                final Integer _tmpVersionNumber = _cursor.isNull(_cursorIndexOfVersionNumber) ? null : _cursor.getInt(_cursorIndexOfVersionNumber);
                // ContractWithDepends takes its 46 values in column-lookup order. contract_id is
                // nullable here, whereas ContractRestriction and ClockSource receive it as a plain
                // int.
                _result.add(new ContractWithDepends(_tmpId, _tmpContractType, _tmpOfferOfCompany, _tmpServiceType,
                        _tmpContractId, _tmpContractStatus, _tmpDeviceType, _tmpSaleChannel, _tmpContractClass,
                        _tmpCustomerTypeCode, _tmpDurationInDays, _tmpExpiryCode, _tmpMaxOffer, _tmpMediaType,
                        _tmpMinOffer, _tmpNotes, _tmpPricingMethod, _tmpQuantity, _tmpRenewQuantity,
                        _tmpRenewUnitOfMeasurement, _tmpRestriServiceType, _tmpSaleableAfter, _tmpSaleableUntil,
                        _tmpSearchCode, _tmpServRestriNumber, _tmpSlotManagement, _tmpStartValidityCode,
                        _tmpUsableAfter, _tmpUsableUntil, _tmpValidityCode, _tmpValidityQuantity,
                        _tmpValidityRangeEndDay, _tmpValidityRangeEndMonth, _tmpValidityRangeStartDay,
                        _tmpValidityRangeStartMonth, _tmpValidityUnitOfMeasurement, _tmpVersionValidTo,
                        _tmpVersionValidFrom, _tmpContractUsagePeriods, _tmpRestrictionCode, _tmpRestrictionName,
                        _tmpRestrictionType, _tmpService, _tmpServiceOrder, _tmpContractVerStatus,
                        _tmpVersionNumber));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs ClearContractsTask in a transaction. replaceContractsWithDepends is the matching write,
     * and it passes its copied list to ContractsInsertTask.
     */
    @Override
    public final Object clearContracts(final kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearContractsTask(this), continuation);
    }

    /**
     * First finds the tariff_ids that have a sale_tariff row with the given tariff_data_id. It
     * then returns each sale_profile row joined to a sale_tariff_profile row for one of those
     * tariffs. Only the subquery is grouped, so a profile linked to two such tariffs appears once
     * per link.
     */
    @Override
    public final ArrayList<Profile> listProfilesByTariffData(final int tariffDataId) {
        final String _sql = "select * from sale_profile p join sale_tariff_profile tp on p.tariff_profile_id = tp.tariff_profile_id where tariff_id in (select tariff_id from sale_tariff t where t.tariff_data_id = ? group by tariff_id)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, tariffDataId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readProfiles(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Shared mapper for listProfilesByTariffData and getProfiles. Their select * returns the
     * columns of both sale_profile and sale_tariff_profile, but only the eight profile column
     * lookups feed Profile.
     */
    private static ArrayList<Profile> readProfiles(final Cursor _cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTariffProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_profile_id");
        final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        final int _cursorIndexOfTariffProfileDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_profile_description");
        final int _cursorIndexOfExpiryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
        final int _cursorIndexOfSmartCard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "smart_card");
        final int _cursorIndexOfTProfileCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_profile_code");
        final int _cursorIndexOfTheRightToDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "the_right_to_discount");
        final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTariffProfileId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_profile_id");
        final ArrayList<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpTariffProfileId = _cursor.isNull(_cursorIndexOfTariffProfileId) ? null : _cursor.getInt(_cursorIndexOfTariffProfileId);
            final Integer _tmpEnabledValue = _cursor.isNull(_cursorIndexOfEnabled) ? null : _cursor.getInt(_cursorIndexOfEnabled);
            // enabled and smart_card are stored as integers. NULL stays null, 0 becomes false, and
            // any other value, 1 or 2 alike, becomes true.
            final Boolean _tmpEnabled = _tmpEnabledValue == null ? null : Boolean.valueOf(_tmpEnabledValue.intValue() != 0);
            final String _tmpTariffProfileDescription = _cursor.isNull(_cursorIndexOfTariffProfileDescription) ? null : _cursor.getString(_cursorIndexOfTariffProfileDescription);
            final String _tmpExpiryDate = _cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getString(_cursorIndexOfExpiryDate);
            final Integer _tmpSmartCardValue = _cursor.isNull(_cursorIndexOfSmartCard) ? null : _cursor.getInt(_cursorIndexOfSmartCard);
            final Boolean _tmpSmartCard = _tmpSmartCardValue == null ? null : Boolean.valueOf(_tmpSmartCardValue.intValue() != 0);
            final String _tmpTProfileCode = _cursor.isNull(_cursorIndexOfTProfileCode) ? null : _cursor.getString(_cursorIndexOfTProfileCode);
            final String _tmpTheRightToDiscount = _cursor.isNull(_cursorIndexOfTheRightToDiscount) ? null : _cursor.getString(_cursorIndexOfTheRightToDiscount);
            // the joined tariff profile's id columns are read but not used
            _cursor.getInt(_cursorIndexOfId_1);
            if (!_cursor.isNull(_cursorIndexOfTariffProfileId_1)) {
                _cursor.getInt(_cursorIndexOfTariffProfileId_1);
            }
            _result.add(new Profile(_tmpId, _tmpTariffProfileId, _tmpEnabled, _tmpTariffProfileDescription, _tmpExpiryDate, _tmpSmartCard, _tmpTProfileCode, _tmpTheRightToDiscount));
        }
        return _result;
    }

    /**
     * Suspend-style lookup of one contract description by contract, version and language. The
     * statement is bound before execute and released in the callable's finally block. A null
     * languageCode binds NULL, which matches no row.
     */
    @Override
    public final Object getRecordAsync(final int contractId, final int contractVersionNumber,
            final String languageCode, final kotlin.coroutines.Continuation<? super ContractDescriptions> continuation) {
        final String _sql = "select * from sale_contract_description where contract_id = ? and contract_version_number = ? and language_code = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, contractId);
        _statement.bindLong(2, contractVersionNumber);
        if (languageCode == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, languageCode);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContractDescriptions>() {
            @Override
            public final ContractDescriptions call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContractVersionNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_version_number");
                    final int _cursorIndexOfContractId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
                    final int _cursorIndexOfLanguageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
                    final int _cursorIndexOfFullDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "full_description");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // Only the first row is mapped. When no row matches, the continuation resumes
                    // with null.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final Integer _tmpContractVersionNumber = _cursor.isNull(_cursorIndexOfContractVersionNumber) ? null : _cursor.getInt(_cursorIndexOfContractVersionNumber);
                    final Integer _tmpContractId = _cursor.isNull(_cursorIndexOfContractId) ? null : _cursor.getInt(_cursorIndexOfContractId);
                    final String _tmpLanguageCode = _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode);
                    final String _tmpFullDescription = _cursor.isNull(_cursorIndexOfFullDescription) ? null : _cursor.getString(_cursorIndexOfFullDescription);
                    final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                    return new ContractDescriptions(_tmpId, _tmpContractVersionNumber, _tmpContractId, _tmpLanguageCode, _tmpFullDescription, _tmpDescription);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Works like listProfilesByTariffData but is keyed directly by tp.tariff_id, so no sale_tariff
     * lookup is involved. A profile with several tariff-profile links for the same tariff appears
     * once per link.
     */
    @Override
    public final ArrayList<Profile> getProfiles(final int tariffId) {
        final String _sql = "select * from sale_profile p join sale_tariff_profile tp on tp.tariff_profile_id = p.tariff_profile_id where tp.tariff_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, tariffId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            return readProfiles(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every sale_additional_attris row of one contract, in no set order. code, value and
     * attri_type become null when NULL, and contract_id is kept nullable.
     */
    @Override
    public final ArrayList<AdditionalAttris> listOrders(final int contractId) {
        final String _sql = "select * from sale_additional_attris where contract_id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, contractId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContractId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
            final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfAttriType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attri_type");
            final ArrayList<AdditionalAttris> _result = new ArrayList<AdditionalAttris>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpContractId = _cursor.isNull(_cursorIndexOfContractId) ? null : _cursor.getInt(_cursorIndexOfContractId);
                final String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
                final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                final String _tmpAttriType = _cursor.isNull(_cursorIndexOfAttriType) ? null : _cursor.getString(_cursorIndexOfAttriType);
                _result.add(new AdditionalAttris(_tmpId, _tmpContractId, _tmpCode, _tmpValue, _tmpAttriType));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Passes the raw list to TariffToContractInsertTask without copying it and runs the task in a
     * transaction. The caller's list reference is what the task receives.
     */
    @Override
    public final Object updateTariffsToContracts(final ArrayList list, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new TariffToContractInsertTask(this, list), continuation);
    }

    /**
     * Takes only the continuation and runs ClearCompaniesTask in a transaction. updateCompany is
     * the write that stores single Company rows, through TariffProfileInsertTask.
     */
    @Override
    public final Object replaceCompanies(final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new ClearCompaniesTask(this), continuation);
    }
}
