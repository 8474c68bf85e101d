package pl.fenteto.spo.mob.quamedex.ui.product_return

import app.logarchive.LogManager
import app.productreturn.RefundData
import app.sale.ContractWithDepends
import app.sale.ProfileDao
import java.util.Locale
import sale.repository.ProductRepository
import utils.LockedAppUtils

/*
 * The calls ProductReturnViewModel makes, under the names it makes them.
 */

/** The sale catalogue DAO of the product repository. */
internal val ProductRepository.profileDao: ProfileDao get() = saleDao

/** The contracts (with their dependencies) sold under the sale item [saleItemId]. */
internal fun ProfileDao.getContractsWithDependsByItemId(saleItemId: Int): List<ContractWithDepends> =
    getBySaleItemId(saleItemId)

/** The view model's log. */
internal val ProductReturnViewModel.logger: LogManager get() = getLogRepository()

/** [c] in title case for the device's language (the first letter of a product category). */
internal fun LockedAppUtils.capitalizeChar(c: Char): String = c.titlecase(Locale.getDefault())

/**
 * The refund offer shown on the return screen, built with the names the view model gives its
 * values; they go to RefundData's constructor in its order (refundAvail is refundAvailable,
 * priceDiff the refund balance, productDesc the ticket title, validityPeriod the valid dates,
 * refundAmount the amount, refundType the reason, ... fullValue the sale price).
 */
internal fun RefundData(
    refundAvail: Boolean,
    priceDiff: Int,
    productDesc: String,
    validityPeriod: String,
    refundAmount: Int,
    refundType: String,
    productDefinitionId: Int,
    saleItemId: Int,
    contractId: Int,
    productDesc2: String,
    refundDefinitionId: Int,
    refundProductCode: String?,
    refundProductName: String?,
    refundAmount2: Int,
    productCategory: String,
    description: String,
    fullValue: Int?,
): RefundData = app.productreturn.RefundData(
    refundAvail, priceDiff, productDesc, validityPeriod, refundAmount, refundType, productDefinitionId,
    saleItemId, contractId, productDesc2, refundDefinitionId, refundProductCode, refundProductName,
    refundAmount2, productCategory, description, fullValue,
)
