package app.sale.companies

import androidx.lifecycle.MutableLiveData
import app.model2.ConsumableValue
import app.sale.Company
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel
import sale.repository.ProductRepository

/*
 * The fields of CompaniesViewModel under the names the company list code reads them by.
 */

/** The repository the companies are read from. */
internal val CompaniesViewModel.companiesRepository: ProductRepository
    get() = repository

/** The "all companies" entry shown first in the list. */
internal val CompaniesViewModel.allCompaniesOption: Company
    get() = allCompanies

/** The company list the screen shows. */
internal val CompaniesViewModel.companiesState: MutableLiveData<ConsumableValue<List<Company>>>
    get() = companies
