/*
 * Builds the tariff list for one tariff zone and picks a default entry, reporting both through the
 * view model's state holders. The profile of the first discount is read from the repository, and
 * the zone's tariffs come from the DAO with "Base" tariffs dropped. Each remaining tariff is
 * paired with a Profile whose code and id come from the tariff's own profiles, the discount or the
 * free flag. The pairs are sorted by profile code and posted to registerProductState; only then is
 * the default posted to waitingStatusState. TariffProfilesContinuation just drops null discounts
 * and forwards its values.
 */
package app.sale.buy

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.sale.Profile
import app.sale.Tariff
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private suspend fun BuyViewModel.makeTariffs(
    discounts: List<DiscountV4Response>?,
    tariffZoneId: Int,
    instantTrip: Boolean?,
    free: Boolean?
) {
    // With no discounts, profile id 0 is requested. A failing flow is logged and yields null,
    // which counts as not free.
    val tariffProfileFlow = productRepository.getTariffProfileFlow(discounts?.firstOrNull()?.tariffProfileId ?: 0)

    val profileCodeFromTariffProfileRes = tariffProfileFlow
        .catch { getLogRepository().logError("makeTariffsSkup getTariffProfile error", sectionTrace = "sale") }
        .firstOrNull()

    val isTariffTypeFree = profileCodeFromTariffProfileRes?.theRightToDiscount == "Free"

    val tariffsFromDb = productRepository.saleDao.getTariffs(tariffZoneId)

    val tariffWithTariffProfileCodeAndProfileId = tariffsFromDb
        .filter { it.tariffType != "Base" }
        .map { tariff ->

        val tariffProfilesFromDb = productRepository.saleDao.getProfiles(tariff.tariffId ?: -1)

        val tariffProfileRightToDiscountNormal = tariffProfilesFromDb
            ?.lastOrNull {
                it.theRightToDiscount == "Normal"
            }
        val tariffProfileRightToDiscountNormalExists = tariffProfileRightToDiscountNormal != null

        val tariffProfileCode = discounts?.firstOrNull()?.tProfileCode ?: "Ulga50"
        // The order of precedence is: a profile marked "Normal" wins, then a free profile gives
        // "Ulga50", and otherwise the first discount's code is used, or "Ulga50" if there is none.
        val tariffProfileCodeNew = when {
            tariffProfileRightToDiscountNormalExists -> "Normalna"
            isTariffTypeFree -> "Ulga50"
            else -> {
                tariffProfileCode
            }
        }

        // The discount's profile id comes first; without it, the last "Ulga50" profile of this
        // tariff is used, or null.
        val tariffProfileId = discounts?.firstOrNull()?.tariffProfileId ?:
                // get corresponding profileId from profiles related to current tariff
                tariffProfilesFromDb?.lastOrNull {
                    it?.tariffProfileCode == "Ulga50"
                }?.tariffProfileId

        // The id follows the same precedence as the code. If every source is null, it falls back
        // to 0.
        val profile = Profile(
            tariffProfileId =
            when (tariffProfileRightToDiscountNormalExists) {
                true -> {
                    tariffProfileRightToDiscountNormal?.tariffProfileId
                }
                else ->
                    when (isTariffTypeFree) {
                        true ->
                            tariffProfilesFromDb?.lastOrNull {
                                it?.tariffProfileCode == "Ulga50"
                            }?.tariffProfileId
                        else -> {
                            tariffProfileId
                        }
                    }
            } ?: 0,
            tariffProfileCode = tariffProfileCodeNew, tariffProfileDescription = tariff.tariffDataDescription
        )
        Pair(profile, tariff)
    }

    // Sorting is plain string order, so "Normalna" entries come before "Ulga50".
    val currentTariffMap: List<Pair<Profile, Tariff>> = tariffWithTariffProfileCodeAndProfileId
        .sortedWith { profile1, profile2 -> compareValues(profile1.first.tariffProfileCode, profile2.first.tariffProfileCode) }

    // emit and set preset with values
    registerProductState.value = ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.TARIFF_SUCCESS, currentTariffMap))

    // Example: empty discounts, instantTrip true and free true give true; free null always gives
    // false.
    val withDiscount = (discounts.isNullOrEmpty().not() || instantTrip == true) && free == true

    // Example: a free profile with instantTrip false gives "Normalna", even when withDiscount is
    // true.
    val tariffProfileCode = when {
        isTariffTypeFree && instantTrip == false -> "Normalna"
        isTariffTypeFree && withDiscount -> "Ulga50"
        else -> {
            when {
                withDiscount -> discounts?.firstOrNull()?.tProfileCode ?: "Ulga50"
                else -> "Normalna"
            }
        }
    }
    // filter out default tariff per entry
    val defaultTariff = currentTariffMap.findLast {
        it.first.tariffProfileCode == tariffProfileCode
    }
    waitingStatusState.value =
        ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.TARIFF_DEFAULT_SUCCESS, defaultTariff))
}

/**
 * Builds the route's tariff list from the account's [discounts] (as hasDiscounts reported them)
 * with makeTariffs: the tariffs of contract [tariffZoneId], each with the profile the account buys
 * it for, then the default one. [instantTrip] and [free] are the skup flags (discount required,
 * discount allowed).
 */
class TariffProfilesContinuation(
    private val model: BuyViewModel,
    private val discounts: List<DiscountV4Response?>?,
    private val tariffZoneId: Int,
    private val instantTrip: Boolean?,
    private val free: Boolean?,
) {
    suspend operator fun invoke() = model.makeTariffs(discounts?.filterNotNull(), tariffZoneId, instantTrip, free)
}
