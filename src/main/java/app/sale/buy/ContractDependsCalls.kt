package app.sale.buy

import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import kotlinx.coroutines.flow.Flow
import model.ClockSource
import sale.repository.ProductRepository

/*
 * The calls ContractDependsLoader makes, under the names it makes them.
 */

/** The offer's product code as the descriptions of a rail ticket carry it: its description. */
val ClockSource.code: String? get() = description

/** The stored versions of contract [contractId] with what depends on them (validity, zones, dates). */
fun ProductRepository.contractWithDependsDb(contractId: Int): Flow<List<ContractWithDepends>> =
    saleDao.getContractWithDepends(contractId)

/**
 * The description of version [version] of contract [contractId] in the device's language
 * (getSalesPage reads it by contract and version).
 */
suspend fun ProductRepository.getContractDescriptions(contractId: Int, version: Int): ContractDescriptions? =
    getSalesPage(contractId, version)
