package app.sale.buy

import app.sale.Price
import app.sale.Profile
import app.sale.ProfileDao
import sale.repository.ProductRepository
import wallet.charge.WalletChargeFragment2

/*
 * The calls the buy screen's first-commit helpers (AdditionalTicketCalculator,
 * WalletDialogContinuation) make, under the names and argument names they make them.
 */

/** The price of the tariff [tariffId] of contract [contractId] (its sale item, amount, profile). */
fun ProductRepository.getSalesByLanguage(contractId: Int, tariffId: Int): Price? = getPrice(contractId, tariffId)

/** The stored tariff profiles, queried through the sale catalogue's DAO. */
val ProductRepository.tariffProfileDao: ProfileDao get() = saleDao

/** The profiles the tariff [tariffId] can be bought for. */
fun ProfileDao.getTariffProfiles(tariffId: Int): List<Profile>? = getProfiles(tariffId)

/** Recounts the total price, under the argument names the helpers pass (see refreshTotalPrice). */
suspend fun BuyFragment.refreshTotalPrice(update: Boolean, newTariffVersion: Boolean) =
    refreshTotalPrice(updateTicket = update, updateDiscount = newTariffVersion)

/**
 * The wallet top-up sheet with the reason [msg] shown, no balance given; [onSuccess] runs with the
 * charged amount and whether the charge succeeded.
 */
fun WalletChargeFragment2(msg: String, onSuccess: (Int?, Boolean?) -> Unit): WalletChargeFragment2 =
    WalletChargeFragment2(msg, null, onSuccess)
