package sale.repository

import android.content.Context
import app.lock.LockedAppHelper
import app.logarchive.LogManager
import app.model2.Quadruple
import app.sale.Company
import app.sale.ContractWithDepends
import app.sale.Price
import app.sale.PriceList
import app.sale.ProfileDao
import app.sale.SaleItemDescription
import app.sale.Tariff
import app.sale.TariffToProfile
import app.dates.DateUtils2
import pl.fenteto.module.network.repository.MMMRepository
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ProductSyncRepository(
    context: Context,
    private val productRepository: ProductRepository,
    private val mmmRepository: MMMRepository,
    private val logRepository: LogManager,
    private val saleDao: ProfileDao,
    private val matchHelper: DateUtils2,
    lockedAppHelper: LockedAppHelper
)  {

    private val statusActive = "Active"

    private val statusActiveUpper = "ACTIVE"

    private val typeProduct = "Product"

    private val fullListKey = "PrLiFull"

    private suspend fun replaceItemDescriptions(itemDescriptions: ArrayList<SaleItemDescription>) {
        // The table is cleared before inserting, so an empty list leaves it empty.
        saleDao.replaceSaleItemDescriptions()
        logRepository.debug("Delete all ItemDescriptions. Before add new ${itemDescriptions.size} items.")
        itemDescriptions.forEach { item ->
            saleDao.updateItemDescription(item)
        }
    }

    private suspend fun replacePricesList(priceList: List<PriceList>) {
        saleDao.replacePriceList()
        logRepository.debug("Delete all pricesList. Before add new ${priceList.size} items.")
        priceList.forEach {
            // All three checks must pass for a row to be stored. `saleItemType` and
            // `priceListStatus` are compared case-sensitively, while contracts are compared after
            // uppercasing.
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

    private suspend fun replacePrices(prices: List<Price>) {
        saleDao.replaceSalePrices()
        logRepository.debug("Delete all prices. Before add new prices ${prices.size} items.")
        prices.forEach {
            saleDao.updatePrice(it)
        }
    }

    private suspend fun syncContractsWithDepends(contractsDepends: List<ContractWithDepends>) {
        try {
            // Contracts with a null status or version status are dropped. An empty result still
            // replaces the stored contracts.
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

    private suspend fun replaceCompanies(listCompany: ArrayList<Company>) {
        saleDao.replaceCompanies()
        logRepository.debug("Delete all Companies. Before add new ${listCompany.size} items.")
        listCompany.forEach {
            saleDao.updateCompany(it)
        }
    }
    private suspend fun syncTariffs(listsTariff: Quadruple<ArrayList<Tariff>, ArrayList<TariffToProfile>, ArrayList<TariffToProfile>, ArrayList<ContractWithDepends>>) {
        logRepository.debug("syncTariffDb. size tariff: ${listsTariff.first.size} ")
        logRepository.debug("syncTariffDb. size profile: ${listsTariff.second.size} ")
        logRepository.debug("syncTariffDb. size tariff to profile: ${listsTariff.third.size} ")
        logRepository.debug("syncTariffDb. size tariff to contract: ${listsTariff.fourth.size} ")
        saleDao.replaceTariffs(listsTariff.first)
        saleDao.updateTariffsTuProfiles(listsTariff.second)
        saleDao.replaceTariffToProfiles(listsTariff.third)
        saleDao.updateTariffsToContracts(listsTariff.fourth)
    }


    suspend fun sync() {
        productRepository.getPriceListFlow(
            mmmRepository.getParamString("PrCompanyId"),
            fullListKey
        )
            .onEach { priceData ->
                replacePricesList(priceData.priceList)
                replacePrices(priceData.prices)
                replaceItemDescriptions(priceData.itemDescriptions)
            }
            .catch { error ->
                logRepository.error(error.toString())
            }
            .collect()

        productRepository.getContractWithDependsFlow()
            .onEach(::syncContractsWithDepends)
            .catch { error ->
                logRepository.error(error.toString())
            }
            .collect()

        // Three attempts in total. Unlike the two flows above, the last failure here is not
        // swallowed, so `sync` throws.
        syncCompaniesVehicles(3)
    }

    /**
     * Tries the request at most `retry` times. Each failure before the last logs a warning and
     * starts a fresh attempt with one fewer try. When `retry` is 1 or less, the error is rethrown
     * and leaves `sync`.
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
                // A null response gives an empty list, and `replaceCompanies` then leaves the
                // companies table empty. Only the first `companyData` entry and its first address
                // are used; if either is missing, those fields are null.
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
                replaceCompanies(listCompany)
            }
    }
}
