/*
 * Loads contracts from the sale DAO using whichever of name and contract type are non-empty. It
 * keeps only available companies when an availability list exists, puts the all-companies option
 * first, and stores the result in companiesState.
 */
package app.sale.companies

import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel

class GetCompaniesCoroutine(
    private val name: String?,
    private val contractType: String?,
    private val viewModel: CompaniesViewModel,
) {
    suspend fun run() {
        val filteredList =
            if (name.isNullOrEmpty()) {
                if (contractType.isNullOrEmpty()) {
                    viewModel.companiesRepository.saleDao.getAllContracts()
                } else {
                    viewModel.companiesRepository.saleDao.getContractsByType(contractType)
                }
            } else {
                if (contractType.isNullOrEmpty()) {
                    // name cannot be null here, because isNullOrEmpty returned false for this
                    // branch.
                    viewModel.companiesRepository.saleDao.getContractsByName(name!!)
                } else {
                    viewModel.companiesRepository.saleDao.getContractsByNameAndType(name, contractType)
                }
            }

        // No availability list means every contract is shown; otherwise keep only the available ones.
        val contracts =
            if (viewModel.companiesRepository.getAvailableCompanies() == null) {
                filteredList.toMutableList()
            } else {
                filteredList
                    .filter {
                        // The list is fetched again for each contract, so a null on a later call
                        // drops that contract.
                        viewModel.companiesRepository.getAvailableCompanies()?.contains(it) == true
                    }.toMutableList()
            }

        // The option is inserted at index 0, so an empty result still gives a one-item list.
        contracts.add(0, viewModel.allCompaniesOption)

        // The value is replaced with a new ConsumableValue on every run, even when the contracts
        // match the previous ones.
        viewModel.companiesState.value = ConsumableValue(contracts)
    }
}
