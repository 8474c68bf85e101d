/*
 * Mirrors the server's price-list, contract and company catalogues into the local sale database
 * through ProfileDao. sync() runs three flows one after another (price lists, contracts with their
 * dependents, then transport-operator companies), and each is collected to completion before the
 * next starts. Price and contract responses are nested and mostly nullable; the mapping code
 * flattens them into plain row lists before any database write. The replace* helpers call a DAO
 * method that their log text describes as deleting everything, then write the new rows one by one,
 * so a later emission replaces earlier data rather than merging with it.
 */
package sale.repository

import retrofit2.Response as ApiResponse
import app.sale.Price
import app.sale.PriceList
import app.sale.SaleItemDescription
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import app.logarchive.LogManager
import app.model2.Quadruple
import app.sale.Company
import app.sale.ContractWithDepends
import app.sale.ProfileDao
import app.sale.Tariff
import app.dates.DateUtils2
import app.dates.isInFuture
import pl.fenteto.module.network.repository.MMMRepository
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.sale.AdditionalAttris
import app.sale.ContractDescriptions
import app.sale.ContractRestriction
import app.sale.DefinitionOfAttributes
import app.sale.TariffProfile
import app.sale.TariffToContract
import app.sale.Profile
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3
import retrofit2.Response

/**
 * Only the first response's status decides whether anything is stored; the remaining responses are
 * flattened without a check. A 401 on the first response is raised as an Exception whose message
 * is the code as text. Any other failure, or an empty list, returns without touching the tables.
 * Inside sync() that exception happens upstream of the flow's catch, so it is logged there instead
 * of escaping.
 */
suspend fun ProductSyncRepository.syncPrices(tariffDataResponse: List<ApiResponse<PriceListResponseV2>>) {
    if (tariffDataResponse.isEmpty() || !tariffDataResponse.first().isSuccessful) {
        if (tariffDataResponse.firstOrNull()?.code() == 401) {
            throw Exception(tariffDataResponse.first().code().toString())
        }
        return
    }

    // All three buffers are filled before the first DAO call, so an exception during mapping
    // leaves the stored tables as they were.
    val saleItemTable = kotlin.collections.ArrayList<PriceList>()
    val itemDescriptionTable = kotlin.collections.ArrayList<SaleItemDescription>()
    val priceListTable = kotlin.collections.ArrayList<Price>()

    // Fans out price list → sale contract → price → price description. Each description yields one
    // Price row, so a price with three descriptions produces three rows that share saleItemId,
    // tariffDataId and amount.
    tariffDataResponse.map { it.body?.embedded?.sPOPriceListV2List as List<PriceListResponseV2.Embedded.SPOPriceList?> }.flatten().forEach { priceList ->
        priceList?.saleContracts?.forEach { contract ->
            contract?.prices?.forEach { prices ->
                prices?.priceDescriptions?.forEach {
                    priceListTable.add(
                        Price(
                            contract.saleItemId,
                            prices.tariffDataId,
                            prices.amount,
                            prices.sCPriceDbId,
                            it?.description,
                            it?.fullDescription,
                            it?.languageCode,
                            prices.control,
                        ),
                    )
                }
            }

            // One PriceList row per contract, even a null one, merging contract fields with those
            // of its enclosing price list. The nullable Booleans priceListActive and onlyInPackage
            // become 1 or 0 and null stays null; replacePricesList treats null as not active.
            saleItemTable.add(
                PriceList(
                    contract?.saleItemId,
                    contract?.priceListActive?.let { if (it) 1 else 0 },
                    priceList.priceListId,
                    priceList.priceListDateFrom,
                    contract?.saleStartDate,
                    priceList.priceListDateTo,
                    contract?.sourceSaleItemId,
                    contract?.contractClass,
                    priceList.priceListStatus,
                    contract?.contractType,
                    priceList.sourcePriceListId,
                    contract?.contractVersionId,
                    priceList.priceListDescription,
                    contract?.onlyInPackage?.let { if (it) 1 else 0 },
                    contract?.priceCode,
                    contract?.tariffId,
                    contract?.tariffVersionId,
                    contract?.contractId,
                    contract?.siCompanyId,
                    contract?.saleItemType,
                    priceList.destiny,
                ),
            )
            // A contract with no description list contributes nothing here. Each description is
            // keyed by the contract's saleItemId so that it lines up with the Price rows.
            itemDescriptionTable.addAll(
                contract?.saleItemDescriptions?.map {
                    SaleItemDescription(
                        contract.saleItemId,
                        it?.languageCode,
                        it?.fullDescription,
                        it?.description,
                    )
                } ?: emptyList(),
            )
        }
    }

    // Each call clears its table before writing, so running the same sync twice replaces the rows
    // instead of duplicating them.
    replacePricesList(saleItemTable)
    replaceItemDescriptions(itemDescriptionTable)
    replacePrices(priceListTable)
}

/**
 * Shares one DAO, logger and date helper across the sync steps; every catalogue write in this
 * class goes through saleDao.
 */
class ProductSyncRepository(
    context: Context,
    private val productRepository: ProductRepository,
    private val mmmRepository: MMMRepository,
    private val logRepository: LogManager,
    private val saleDao: ProfileDao,
    private val matchHelper: DateUtils2,
    lockedAppHelper: CoroutineDispatcher
)  {

    /** The date checks of the contract and tariff versions. */
    private val dateUtils: DateUtils2 get() = matchHelper

    /**
     * Compared case-sensitively with priceListStatus, so a stored status of "ACTIVE" or "active"
     * does not pass replacePricesList.
     */
    private val statusActive = "Active"

    /**
     * Compared with upper-cased contract statuses, which makes that check case-insensitive, unlike
     * the price-list one.
     */
    private val statusActiveUpper = "ACTIVE"

    /**
     * The only saleItemType that replacePricesList keeps.
     */
    private val typeProduct = "Product"

    /**
     * Sent as the second argument of getPriceListFlow, together with the company id read from the
     * "PrCompanyId" parameter.
     */
    private val fullListKey = "PrLiFull"

    /**
     * Unlike price lists, descriptions are written unfiltered, so descriptions of items that
     * replacePricesList drops are still stored.
     */
    suspend fun replaceItemDescriptions(itemDescriptions: ArrayList<SaleItemDescription>) {
        saleDao.replaceSaleItemDescriptions()
        logRepository.debug("Delete all ItemDescriptions. Before add new ${itemDescriptions.size} items.")
        itemDescriptions.forEach { item ->
            saleDao.updateItemDescription(item)
        }
    }

    /**
     * A row is kept only if all four checks pass. For example, priceListActive 1, saleItemType
     * "Product", status "Active" and no end date is stored. The same row with priceListActive
     * null, or with an end date that matchHelper.isInFuture rejects, is dropped after the table
     * has already been cleared.
     */
    suspend fun replacePricesList(priceList: List<PriceList>) {
        saleDao.replacePriceList()
        logRepository.debug("Delete all pricesList. Before add new ${priceList.size} items.")
        priceList.forEach {
            val active = it.priceListActive == 1
            val isProduct = it.saleItemType == typeProduct
            val isActive = it.priceListStatus == statusActive

            // The end date is only checked for active product price lists; no end date counts as actual
            if (active && isProduct && isActive && (it.priceListDateTo?.run {
                    matchHelper.isInFuture(this)
                } ?: true)) {
                saleDao.updatePriceList(it)
            }
        }
    }

    /**
     * Every price is stored, including prices of sale items whose price list was filtered out.
     */
    suspend fun replacePrices(prices: List<Price>) {
        saleDao.replaceSalePrices()
        logRepository.debug("Delete all prices. Before add new prices ${prices.size} items.")
        prices.forEach {
            saleDao.updatePrice(it)
        }
    }

    /**
     * Keeps a contract only when both its status and its version status, upper-cased, equal
     * "ACTIVE". "active"/"Active" passes, while a null status on either fails. The filtered list
     * goes to replaceContractsWithDepends in a single call.
     */
    suspend fun syncContractsWithDepends(contractsDepends: List<ContractWithDepends>) {
        try {
            contractsDepends.filter {
                it.contractStatus?.uppercase() == statusActiveUpper
                        && (it.contractVerStatus?.uppercase() == statusActiveUpper)
            }.also {
                logRepository.debug("Add new items to ContractsWithDependsDb. Count new items: ${it.size}.")
                saleDao.replaceContractsWithDepends(it)
            }
        } catch (e: NoSuchElementException) {
            logRepository.error("Error DB synchronization ContractsWithDependsDb. ${e.message}")
        }
    }

    /** Stores the active ones of the synced contracts (see syncContractsWithDepends). */
    private suspend fun replaceContracts(contracts: List<ContractWithDepends>) = syncContractsWithDepends(contracts)

    /**
     * All companies in the list are stored; the list passed from syncCompaniesVehicles marks each
     * one as a transport operator.
     */
    suspend fun replaceCompanies(listCompany: ArrayList<Company>) {
        saleDao.replaceCompanies()
        logRepository.debug("Delete all Companies. Before add new ${listCompany.size} items.")
        listCompany.forEach {
            saleDao.updateCompany(it)
        }
    }
    /**
     * The four lists are written in the Quadruple's order: tariffs, profiles, tariff-profile
     * links, tariff-contract links. Tariffs and tariff-profile links go through replace* methods,
     * while profiles and tariff-contract links go through update* methods.
     */
    suspend fun syncTariffs(listsTariff: Quadruple<ArrayList<Tariff>, ArrayList<Profile>, ArrayList<TariffProfile>, ArrayList<TariffToContract>>) {
        logRepository.debug("syncTariffDb. size tariff: ${listsTariff.first.size} ")
        logRepository.debug("syncTariffDb. size profile: ${listsTariff.second.size} ")
        logRepository.debug("syncTariffDb. size tariff to profile: ${listsTariff.third.size} ")
        logRepository.debug("syncTariffDb. size tariff to contract: ${listsTariff.fourth.size} ")
        saleDao.replaceTariffs(listsTariff.first)
        saleDao.updateTariffsTuProfiles(listsTariff.second)
        saleDao.replaceTariffToProfiles(listsTariff.third)
        saleDao.updateTariffsToContracts(listsTariff.fourth)
    }


    /**
     * The three stages run strictly in sequence because collect() suspends until each flow
     * completes. Errors in the first two stages are only logged, so a failed price sync does not
     * stop the contract sync.
     */
    suspend fun sync() {
        productRepository.getPriceListFlow(
            mmmRepository.getParamString("PrCompanyId"),
            fullListKey
        )
            .onEach { priceData ->
                syncPrices(priceData)
            }
            .catch { error ->
                logRepository.error(error.toString())
            }
            .collect()

        // The function reference resolves to whichever syncContractsWithDepends overload matches
        // the flow's element type: stored entities or raw responses.
        productRepository.getContractWithDependsFlow()
            .onEach(::syncContractsWithDepends)
            .catch { error ->
                logRepository.error(error.toString())
            }
            .collect()

        // Unlike the stages above, a failure here that survives the retries is rethrown out of
        // sync().
        syncCompaniesVehicles(3)
    }

    /**
     * With retry 3, a failure recurses with 2, then with 1. A failure at 1 logs and rethrows,
     * which unwinds through the outer catch blocks, so there are at most three attempts in total.
     */
    private suspend fun syncCompaniesVehicles(retry: Int) {
        productRepository.getCompaniesByTranOper("TranOper")
            .catch { error ->
                if (retry <= 1) {
                    logRepository.error("Error synchronization sync CompaniesVehicles")
                    throw error
                }
                logRepository.error("Warn synchronization sync CompaniesVehicles try: $retry .")
                syncCompaniesVehicles(retry.minus(1))
            }.collect { companiesModels ->
                val listCompany: ArrayList<Company> = arrayListOf()
                // Every model, even a null one, becomes a Company row. Only the first companyData
                // entry and that entry's first address are read.
                companiesModels?.forEach { companyNetModel ->
                    Company(
                        comId = companyNetModel?.comId,
                        businessId = companyNetModel?.businessId,
                        shortName = companyNetModel?.companyData?.getOrNull(0)?.shortName,
                        name = companyNetModel?.companyData?.getOrNull(0)?.name,
                        stateCode = companyNetModel?.companyData?.getOrNull(0)?.stateCode,
                        region = companyNetModel?.companyData?.getOrNull(0)?.addresses?.getOrNull(0)?.region,
                        town = companyNetModel?.companyData?.getOrNull(0)?.addresses?.getOrNull(0)?.town,
                        isCompanyTranOper = 1
                    ).also { listCompany.add(it) }
                }
                // Runs once per emission, and each call clears the company table first, so the
                // last emission is what remains stored.
                replaceCompanies(listCompany)
            }
    }

    // Same JVM signature as the database syncContractsWithDepends(List, Continuation) above.
    @JvmName("syncContractsWithDependsResponses")
    suspend fun syncContractsWithDepends(r: List<Response<ContractsWithDependsResponseV3>>) {
        // Success is judged from the first response only. The count logged is the number of
        // responses, not of contracts.
        if (r.size > 0 && r.first().isSuccessful) {
            logRepository.info("Before map syncContractsWithDepends. Total item contracts from response: " + r.size + " ", null)

            val contracts = mutableListOf<ContractWithDepends>()
            val descriptions = mutableListOf<ContractDescriptions>()
            val tariffs = mutableListOf<Tariff>()
            val profiles = mutableListOf<Profile>()
            val tariffProfileCrossRef = mutableListOf<TariffProfile>()
            val tariffToContractCrossRef = mutableListOf<TariffToContract>()
            val additionalAttris = mutableListOf<AdditionalAttris>()
            val contractRestrictions = mutableListOf<ContractRestriction>()
            val defAttrs = mutableListOf<DefinitionOfAttributes>()
            // The safe cast to a nullable list, together with the elvis operator, turns a missing
            // body or missing embedded list into an empty list instead of failing.
            r.map { it -> it.body()?.embedded?.sPOContractV2DependsV3List as List<ContractsWithDependsResponseV3.Embedded.SPOContractV2DependsV3?>? ?: emptyList() }
                .flatten()
                .forEach { it ->
                    if (it != null) {
                        // Attribute definitions are gathered for every non-null contract,
                        // independent of which version is picked below.
                        val attris: List<ContractsWithDependsResponseV3.Embedded.DefinitionOfAttribute?>? =
                            it.variantOfDefAttri?.definitionOfAttributes
                        if (attris != null) {
                            for (a in attris) {
                                defAttrs.add(
                                    DefinitionOfAttributes(
                                        contractId = it.contractId,
                                        attriDomainType = a?.attriDomainType,
                                        dateMax = a?.dateMax,
                                        dateMin = a?.dateMin,
                                        dateOffset = a?.dateOffset,
                                        nameOfAttribute = a?.nameOfAttribute,
                                        validitU = a?.validitU,
                                        validityOfAttri = a?.validityOfAttri,
                                        attriDicCode = a?.attriDicCode
                                    )
                                )
                            }
                        }

                    }

                    // Latest version valid today, otherwise the latest one without an end date
                    val version = it?.contractVersions?.lastOrNull { v ->
                        dateUtils.isInPast(v?.versionValidFrom ?: "") &&
                                dateUtils.isInFuture(v?.versionValidTo ?: "")
                    } ?: it?.contractVersions?.lastOrNull { v -> (v?.versionValidTo == null) }
                    // The contract row is added even when no version matched; all version-derived
                    // fields are then null, and its status check in replaceContracts fails.
                    if (it != null) {
                        val contract = ContractWithDepends(
                            customerTypeCode = version?.customerTypeCode,
                            durationInDays = version?.durationInDays,
                            expiryCode = version?.expiryCode,
                            maxOffer = version?.maxOffer,
                            mediaType = version?.mediaType,
                            minOffer = version?.minOffer,
                            notes = version?.notes,
                            pricingMethod  = version?.pricingMethod,
                            quantity = version?.quantity,
                            renewQuantity = version?.renewQuantity,
                            renewUnitOfMeasurement = version?.renewUnitOfMeasurement,
                            restriServiceType = version?.restriServiceType,
                            saleableAfter = version?.saleableAfter,
                            saleableUntil = version?.saleableUntil,
                            searchCode = version?.searchCode,
                            servRestriNumber = version?.servRestriNumber?.toString(),
                            slotManagement = version?.slotManagement?.toString(),
                            startValidityCode = version?.startValidityCode,
                            usableAfter = version?.usableAfter,
                            usableUntil = version?.usableUntil,
                            validityCode = version?.validityCode,
                            validityQuantity = version?.validityQuantity,
                            validityRangeEndDay = version?.validityRangeEndDay,
                            validityRangeEndMonth = version?.validityRangeEndMonth,
                            validityRangeStartDay = version?.validityRangeStartDay,
                            validityRangeStartMonth = version?.validityRangeStartMonth,
                            validityUnitOfMeasurement = version?.validityUnitOfMeasurement,
                            versionValidTo = version?.versionValidTo,
                            versionValidFrom = version?.versionValidFrom,
                            contractVerStatus = version?.contractVerStatus,
                            versionNumber = version?.versionNumber,
                            contractType = it.contractType,
                            offerOfCompany = it.offerOfCompany,
                            serviceType = it.serviceType,
                            contractId = it.contractId,
                            contractStatus = it.contractStatus,
                            contractClass = it.contractClass
                        )
                        contracts.add(contract)
                    }
                    // Each service restriction of the picked version gives one row tagged with
                    // that version's number and the definition's restrictionType. A null contract
                    // falls back to id -1.
                    if (version?.restrictionDefinition != null) {
                        version?.restrictionDefinition!!.spoServiceRestrictions?.forEach { r ->
                            contractRestrictions.add(
                                ContractRestriction(
                                    contractId = it?.contractId ?: -1,
                                    versionNumber = version?.versionNumber,
                                    service = r.service,
                                    serviceOrder = r.serviceOrder,
                                    serviceType = r.serviceType,
                                    restrictionType = version?.restrictionDefinition?.restrictionType
                                )
                            )
                        }
                    }
                    // A missing code, value or attriType is stored as an empty string rather than
                    // null.
                    if (version?.contractAdditionalAttris != null) {
                        version?.contractAdditionalAttris!!.forEach { a ->
                            additionalAttris.add(
                                AdditionalAttris(
                                    contractId = it!!.contractId,
                                    code = a?.code ?: "",
                                    value = a?.value ?: "",
                                    attriType = a?.attriType ?: ""
                                )
                            )
                        }
                    }

                    // One row per description of the picked version, keyed by contract id and
                    // version number.
                    if (version?.contractDescriptions != null) {
                        version?.contractDescriptions?.forEach { d ->
                            descriptions.add(
                                ContractDescriptions(
                                    contractVersion = version?.versionNumber,
                                    contractId = it!!.contractId,
                                    languageCode = d?.languageCode,
                                    fullDescription = d?.fullDescription,
                                    description = d?.description
                                )
                            )
                        }
                    }
                    // Tariffs are read only from the picked contract version; null tariff entries
                    // are skipped by filterNotNull.
                    if (version?.tariffs != null) {
                        for (t in version?.tariffs!!.filterNotNull()) {

                            // Uses the same rule as for contract versions: take the last version
                            // that is currently valid, otherwise the last version without an end
                            // date. If neither exists, the tariff adds no Tariff rows but can
                            // still add links and profiles.
                            val ts = t.tariffVersions?.lastOrNull { vt ->
                                dateUtils.isInPast(vt?.versionValidFrom ?: "") &&
                                        dateUtils.isInFuture(vt?.versionValidTo ?: "")
                            }?.tariffData
                                ?: t.tariffVersions?.lastOrNull { vt -> (vt?.versionValidTo == null) }?.tariffData

                            if (ts!=null) {
                                for (td in ts) {
                                    // Picks the last description whose language code equals the
                                    // device locale's language; for example, a device locale of
                                    // "pl" takes the last "pl" entry. If there is none, the
                                    // description is null.
                                    val desc =
                                        td?.tariffDescriptions?.lastOrNull { l -> l?.languageCode == java.util.Locale.getDefault().language }?.description
                                    // One Tariff row per tariff data entry, repeating the tariff's
                                    // own fields; currencyCode is always 1.
                                    tariffs.add(
                                        Tariff(
                                            tariffId = t.tariffId,
                                            tariffCompanyId = t.tariffCompanyId,
                                            contractType = t.contractType,
                                            contractClass = t.contractClass,
                                            priceCode = t.priceCode,
                                            tariffStatus = t.tariffStatus,
                                            tariffType = t.tariffType,
                                            endValue = td?.endValue,
                                            startValue = td?.startValue,
                                            measurUnitType = td?.measurUnitType,
                                            value = td?.value?.toString(),
                                            tariffDataId = td?.tariffDataId,
                                            unitOfValue = td?.unitOfValue,
                                            algorithmName = td?.algorithmName,
                                            volume = td?.volume,
                                            currencyCode = 1,
                                            tariffDataDesc = desc
                                        )
                                    )
                                }
                            }
                            // A link is added only when both ids are present; both are converted
                            // to Int for TariffToContract.
                            if (t.tariffId != null && it?.contractId!= null) {
                                tariffToContractCrossRef.add(TariffToContract(t.tariffId!!.toInt(), it?.contractId!!.toInt()))
                            }
                            // Every profile entry, null ones included, becomes a Profile row. A
                            // profile shared by two tariffs is added twice, and duplicates are
                            // left to the DAO.
                            if (t.tariffProfiles != null) {
                                val pf = t.tariffProfiles!!
                                for (p in pf) {
                                    profiles.add(
                                        Profile(
                                            tariffProfileId = p?.tariffProfileId,
                                            enabled = p?.enabled,
                                            tariffProfileDescription = p?.tariffProfileDescription,
                                            expiryDate = p?.expiryDate,
                                            smartCard = p?.smartCard,
                                            tProfileCode = p?.tProfileCode,
                                            theRightToDiscount = p?.theRightToDiscount,
                                            currencyCode = 1,
                                        )
                                    )
                                    // The tariff-profile link keeps the ids in their original
                                    // types, unlike the Int conversion for tariff-contract links.
                                    if (t.tariffId != null && p?.tariffProfileId != null) {
                                        tariffProfileCrossRef.add(
                                            TariffProfile(
                                                t.tariffId!!,
                                                p.tariffProfileId!!
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            val additional = Quadruple(descriptions, additionalAttris, defAttrs, contractRestrictions)
            val tariffsEntities = Quadruple(tariffs, profiles, tariffProfileCrossRef, tariffToContractCrossRef)
            val triple = Triple(contracts, additional, tariffsEntities)
            logRepository.info("Before insert syncContractsWithDepends.", null)
            // Only active contracts are kept by this call. The descriptions, attributes,
            // definitions and restrictions inserted next cover every mapped contract, including
            // those it drops.
            replaceContracts(triple.first)
            logRepository.info("syncContractDescriptionsDb. size descriptions: " + triple.second.first.size + " ", null)
            saleDao.insertContractDescriptions(triple.second.first)
            logRepository.info("syncAdditionalAttributesDb. size additionalAttris: " + triple.second.second.size + " ", null)
            saleDao.insertAdditionalAttris(triple.second.second)
            logRepository.info("syncDefinitionOfAttributesDb. size defAttrs: " + triple.second.third.size + " ", null)
            saleDao.insertDefinitionOfAttributes(triple.second.third)
            logRepository.info("syncContractRestrictionsDb. size contractRestrictions: " + triple.second.fourth.size + " ", null)
            saleDao.insertContractRestrictions(triple.second.fourth)
            // Tariffs, profiles and both link tables are written last, after all contract-side
            // data.
            syncTariffs(triple.third)
            logRepository.info("End of inserts syncContractsWithDepends.", null)
        } else {
            // An empty list, or a failure other than 401, returns silently and leaves the tables
            // unchanged. A 401 is logged and then thrown with the code as its message.
            if (r.firstOrNull()?.code() == 401) {
                logRepository.error("syncContractsWithDepends. Code 401. ", null)
                throw Exception(r.first().code().toString())
            }
        }
    }
}
