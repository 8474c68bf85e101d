/*
 * Declares the data access operations for the sale data, from contract and price lookups to
 * profile and attribute saves. Methods that take a continuation as their last argument return
 * Object, while the others return their result directly as an ArrayList, String, Integer, entity
 * or query object. Raw ArrayList return types carry no element type, so callers must know what
 * each query yields.
 */
package app.sale;

import java.util.ArrayList;
import java.util.List;

import model.ContractInfo;
import nd.a1_2;

import sale.repository.SyncCompaniesDbContinuation;
import sale.repository.SyncContractsDbContinuation;
import sale.repository.SyncPricesDbContinuation;
import sale.repository.SyncPricesDescriptionsDbContinuation;
import sale.repository.SyncPricesListDbContinuation;
import sale.repository.SyncTariffDbContinuation;

public interface ProfileDao {
    Object clearStatuses(DaoContinuation continuation);

    /**
     * Returns a boxed Integer, so a null result is possible and callers should not unbox it
     * blindly.
     */
    Integer countMatching(int i, int i2, int i3);

    Object deleteAll(DaoContinuation continuation);

    Object deleteProfile(vc.c_2 continuation);

    Object deleteSnapshot(DaoContinuation continuation);

    Object deleteStatus(DaoContinuation continuation);

    ArrayList findContractsByCode(String str);

    /**
     * findContractsFiltered, findContractsSorted and observeFilteredContracts take the same five
     * filter arguments in the same order, so callers can pass one set of filters to all three.
     */
    e2.g0_2 findContractsFiltered(List list, List list2, String str, List list3, List list4);

    ArrayList findContractsSorted(List list, List list2, String str, List list3, List list4);

    ArrayList findPageRange(int i, int i2, int i3);

    ArrayList findPairs(String str, String str2);

    ArrayList findByName(String str);

    ArrayList findByIdAndCode(int i, String str);

    String getCodeName(int i);

    ContractInfo getOfferSummary(int i);

    Company getProfileByCode(String str);

    /**
     * This lookup takes a primitive id, while getProfileById accepts a nullable Integer.
     */
    Object getProfileAsync(int num, tc.d_2<? super Company> continuation);

    Company getProfileById(Integer num);

    Price getEntry(int i, int i2, String str);

    String getNameForId(Integer num);

    Object getRecordAsync(int i, int i2, String str, tc.d_2<? super ContractDescriptions> continuation);

    String getLabelFor(int i, String str);

    String getValueFor(int i, String str);

    /**
     * insertAll, insertEntries, replaceAll and updateEntries take a SyncContractsDbContinuation,
     * whereas updateAll takes a SyncTariffDbContinuation.
     */
    Object insertAll(ArrayList arrayList, SyncContractsDbContinuation continuation);

    Object insertEntries(ArrayList arrayList, SyncContractsDbContinuation continuation);

    Object insertStatus(DaoContinuation continuation);

    Object insertSnapshot(DaoContinuation continuation);

    ArrayList listAll();

    ArrayList listByType(int num);

    ArrayList listCodes(int i);

    ArrayList listForDay(int i);

    ArrayList listIds(int i);

    ArrayList listOrders(int i);

    ArrayList listPaged(int i);

    ArrayList listRange(int i);

    e2.g0_2 queryByKeys(String str, String str2, int i, String str3);

    e2.g0_2 queryByPair(String str, String str2);

    Object replaceAll(ArrayList arrayList, SyncContractsDbContinuation continuation);

    Object replaceProfile(vc.c_2 continuation);

    Object refreshProfile(vc.c_2 continuation);

    /**
     * The save methods that take a typed list pair it with a tc.d_2 continuation rather than one
     * of the Sync continuation types.
     */
    Object saveAttributes(ArrayList<DefinitionOfAttributes> list, tc.d_2<? super pc.j_2> continuation);

    Object saveEntry(Price price, SyncPricesDbContinuation continuation);

    Object saveGroups(List<ContractRestriction> list, tc.d_2<? super pc.j_2> continuation);

    Object saveHeader(PriceList priceList, SyncPricesListDbContinuation continuation);

    Object saveItems(List<AdditionalAttris> list, tc.d_2<? super pc.j_2> continuation);

    Object saveLinks(List<ContractDescriptions> list, tc.d_2<? super pc.j_2> continuation);

    a1_2 observeById(int i);

    a1_2 observeCount(int i);

    a1_2 observeFilteredContracts(List list, List list2, String str, List list3, List list4);

    a1_2 observeOffer(int i);

    a1_2 observeOfferDetails(int i);

    a1_2 observeByKeys(String str, String str2);

    Object updateAll(ArrayList arrayList, SyncTariffDbContinuation continuation);

    Object updateEntries(ArrayList arrayList, SyncContractsDbContinuation continuation);

    Object updateOffer(SaleItemDescription saleItemDescription, SyncPricesDescriptionsDbContinuation continuation);

    Object updateProfileRecord(Company company, SyncCompaniesDbContinuation continuation);

    Object upsertProfile(vc.c_2 continuation);
}
