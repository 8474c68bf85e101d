package app.sale.buy

import app.discount2.DiscountRepository
import app.logarchive.LogManager
import app.sale.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfileResponseV2
import sale.repository.ProductRepository
import sale.repository.TariffProfileCoroutine

/*
 * The calls makeTariffs (MakeTariffsCoroutine) and TariffProfilesLoader make, under their names.
 */

/**
 * A tariff profile as the tariff list shows it: the profile's id and code, with the tariff's
 * description; the rest stays unset.
 */
fun Profile(tariffProfileId: Int, tariffProfileCode: String?, tariffProfileDescription: String?): Profile =
    Profile(0, tariffProfileId, null, tariffProfileDescription, null, null, tariffProfileCode, null)

/** The profile's code (e.g. "Normalna", "Ulga50"). */
val Profile.tariffProfileCode: String? get() = tProfileCode

/**
 * The tariff profile [tariffProfileId] as the server has it, once: null when it does not know it
 * (404); any other failure is logged and thrown (TariffProfileCoroutine).
 */
fun ProductRepository.getTariffProfileFlow(tariffProfileId: Int): Flow<TariffProfileResponseV2?> = flow {
    @Suppress("UNCHECKED_CAST")
    TariffProfileCoroutine(this@getTariffProfileFlow, tariffProfileId)(this as FlowCollector<Any?>)
}

/** Logs an error [message] under the section [sectionTrace] (e.g. "sale"). */
fun LogManager.logError(message: String, sectionTrace: String?) = error(message, sectionTrace)

/**
 * The account's discounts, handed to [callback] with their state (hasDiscounts: a result younger
 * than 40 s comes from the cache).
 */
suspend fun DiscountRepository.getDiscounts(
    accountId: Int,
    callback: (DiscountRepository.DiscountState, List<DiscountV4Response?>?) -> Unit,
) = hasDiscounts(accountId, callback = callback)
