package app.transaction.details

import app.sale.Company
import app.sale.ProfileDao
import sale.repository.ProductRepository

/** Where the stored companies (carriers) are read: the product repository's sale DAO. */
internal val ProductRepository.companyDao: ProfileDao
    get() = saleDao

/** The company's short name, as shown next to a transaction. */
internal val Company.companyShortName: String?
    get() = shortName
