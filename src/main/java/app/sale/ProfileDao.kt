/*
 * Declares the store of the sale catalogue, which ProductSyncRepository fills and the rest of the
 * app reads. The same offer filter (keys, entryValues, code, tariff ids and tariff data values)
 * comes in three forms. A LiveData or a Flow gives a view that updates, and a plain list gives a
 * one-time answer. Lookups that return text take a languageCode next to the id, so the same id can
 * give a different row for each language.
 */
package app.sale

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import model.ClockSource
import model.ContractInfo

/**
 * The DAO of the sale_* tables (SaleDao implements it). Writes and clears suspend and run in their
 * own transaction; lookups run on the calling thread; observe/flow lookups re-emit when one of the
 * tables they read changes.
 */
interface ProfileDao {

    // Writes, in the order ProductSyncRepository runs them.

    suspend fun updateItemDescription(item: SaleItemDescription)

    /**
     * Each write is its own transaction, so a sync that fails part way keeps the tables written
     * before the failure, and the order of these calls decides what is left behind.
     */
    suspend fun updatePriceList(priceList: PriceList)

    suspend fun updatePrice(price: Price)

    suspend fun replaceContractsWithDepends(contracts: List<ContractWithDepends>)

    suspend fun updateCompany(company: Company)

    suspend fun replaceTariffs(tariffs: ArrayList<Tariff>)

    suspend fun updateTariffsTuProfiles(profiles: ArrayList<Profile>)

    suspend fun replaceTariffToProfiles(links: ArrayList<TariffProfile>)

    suspend fun updateTariffsToContracts(links: ArrayList<TariffToContract>)

    suspend fun insertContractDescriptions(list: List<ContractDescriptions>)

    suspend fun insertAdditionalAttris(list: List<AdditionalAttris>)

    suspend fun insertDefinitionOfAttributes(list: ArrayList<DefinitionOfAttributes>)

    suspend fun insertContractRestrictions(list: List<ContractRestriction>)

    // Clears, one table each.

    suspend fun replacePriceList()

    suspend fun replaceSalePrices()

    suspend fun replaceSaleItemDescriptions()

    suspend fun replaceCompanies()

    suspend fun clearContractDescriptions()

    suspend fun clearTariffProfiles()

    suspend fun clearProfiles()

    suspend fun clearTariffs()

    suspend fun clearAdditionalAttris()

    suspend fun clearContracts()

    // Catalogue offers (rows of the sale queries, read as ClockSource).

    fun getFilteredItems(
        keys: List<String>?,
        entryValues: List<String>?,
        code: String?,
        tariffValues: List<Int>,
        tariffDataValues: List<String>,
    ): LiveData<List<ClockSource>>

    /**
     * The list arguments become IN (...) lists built by SqlPlaceholders.append, which writes one
     * "?" per element and returns how many values to bind. A null keys or entryValues list writes
     * no placeholders, so keys of ["a","b"] give "?,?" and two bound values, while null gives
     * none.
     */
    fun observeFilteredContracts(
        keys: List<String>?,
        entryValues: List<String>?,
        code: String?,
        tariffValues: List<Int>,
        tariffDataValues: List<String>,
    ): Flow<List<ClockSource>>

    /**
     * Same filter as observeFilteredContracts, but the returned list is a snapshot that never
     * updates when the tables change.
     */
    fun findContractsSorted(
        keys: List<String>?,
        entryValues: List<String>?,
        code: String?,
        tariffValues: List<Int>,
        tariffDataValues: List<String>,
    ): List<ClockSource>

    fun observeByKeys(saleItemId: String?, languageCode: String?): Flow<List<ClockSource>>

    fun observeSaleItemPrices(saleItemId: String?, languageCode: String?): LiveData<List<ClockSource>>

    fun observeTariffPrices(
        contractClass: String?,
        contractType: String?,
        companyId: Int,
        languageCode: String?,
    ): LiveData<List<ClockSource>>

    fun findContractById(contractId: Int, languageCode: String?): List<ClockSource>

    // Contracts.

    fun getContractWithDepends(contractId: Int): Flow<List<ContractWithDepends>>

    fun getContractWithDependsFlow(contractId: Int): Flow<List<ContractWithDepends>>

    fun isMultiTrip(contractId: Int): Flow<Boolean?>

    fun getBySaleItemId(saleItemId: Int): List<ContractWithDepends>

    fun getOfferSummary(contractId: Int): ContractInfo?

    fun getDefinitionOfAttributes(contractId: Int): Flow<List<DefinitionOfAttributes>>

    fun getServiceRestrictions(contractId: Int): List<ContractRestriction>

    fun listOrders(contractId: Int): List<AdditionalAttris>

    /**
     * Unlike most reads here it suspends, so callers need a coroutine; the row is picked by
     * contract id and contract version number together.
     */
    suspend fun getRecordAsync(contractId: Int, contractVersionNumber: Int, languageCode: String?): ContractDescriptions?

    fun getValueFor(saleItemId: Int, languageCode: String?): String?

    fun getLabelFor(itemId: Int, languageCode: String?): String?

    // Prices, tariffs and profiles.

    fun getPrice(contractId: Int, tariffId: Int, languageCode: String?): Price?

    fun findPageRange(priceId: Int, offerId: Int, priceListId: Int): List<Price>

    fun getTariffs(contractId: Int): List<Tariff>

    fun listForDay(contractId: Int): List<Tariff>

    fun getVolume(contractId: Int, startValue: Int, endValue: Int): Int?

    fun getCodeName(tariffProfileId: Int): String?

    fun getProfiles(tariffId: Int): List<Profile>

    fun listProfilesByTariffData(tariffDataId: Int): List<Profile>

    // Companies.

    fun getAllContracts(): List<Company>

    fun getContractsByType(contractType: String?): List<Company>

    fun getContractsByName(name: String?): List<Company>

    fun getContractsByNameAndType(name: String?, contractType: String?): List<Company>

    /**
     * Returns a Company matched on businessId; getBusinessId goes the other way, from a company id
     * to its business id.
     */
    fun getProfileByCode(businessId: String?): Company?

    fun getProfileById(comId: Int?): Company?

    fun getBusinessId(comId: Int?): String?

    suspend fun getCompany(comId: Int): Company?
}
