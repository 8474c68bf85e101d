/*
 * Filters tariff profiles down to enabled ones with a future expiry date and maps each to the
 * known discount with the same tariff profile id, or to a new one built from the profile. It then
 * writes the result to the view model's userDiscounts. Discounts coded "Normalna" or "Ulga50" are
 * dropped, the rest are sorted with the nested comparator, and a placeholder with id -1 goes at
 * index 0. Each call replaces the published list rather than adding to it.
 */
package discount.fetch

import app.dates.DateUtils2
import app.dates.isInFuture
import app.data.discount.DiscountData
import app.data.discount.TransportType
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse.Embedded.SPOTariffProfile

/**
 * Turns the enabled, not yet expired tariff profiles into discounts, reusing the known ones,
 * and publishes them sorted with a "no discount" entry first.
 */
class DiscountProfileCollector(
    private val viewModel: DiscountViewModel,
    private val transportKind: TransportType,
    private val tariffs: List<DiscountData>?,
) {
    /**
     * Runs once for each profile list the flow in FetchDiscountDataSuspend emits; profiles whose
     * enabled is false or null are dropped along with null entries.
     */
    suspend operator fun invoke(profiles: List<SPOTariffProfile?>) {
        profiles
            .filterNotNull()
            .filter { it.enabled == true }
            .filter {
                val expiryDate = it.expiryDate
                // A profile with no expiry date is dropped; the date is parsed with the yyyy-MM-dd
                // pattern and checked against the view model's time provider.
                expiryDate != null && viewModel.timeProvider.isInFuture(expiryDate, pattern = "yyyy-MM-dd")
            }
            .map { profile -> tariffs?.firstOrNull { discount -> discount.tariffProfileId == profile.tariffProfileId } ?: formTariff(profile) }
            .run {
                viewModel.userDiscounts.value = ArrayList(this)
                    .filter { it.tProfileCode != "Normalna" }
                    .filter { it.tProfileCode != "Ulga50" }
                    .sortedWith(DiscountNameComparator())
                    .toMutableList()
                    .apply {
                        // The placeholder is inserted after sorting, so it stays first whatever
                        // its name is.
                        add(
                            0,
                            DiscountData(
                                -1,
                                viewModel.context.applicationContext.getString(R.string.discount_no_discount_set),
                                null, null, null, null, null, null, null, null, null, null, null, null, null,
                                transportKind,
                            )
                        )
                    }
            }
    }

    /** Builds a discount for a tariff profile that has no known discount yet. */
    private fun formTariff(profile: SPOTariffProfile): DiscountData =
        DiscountData(
            null, profile.tariffProfileDescription, null, null, null, null,
            profile.tProfileCode, profile.tariffProfileId, null, null, null, null, null, null,
            null, transportKind
        )

    /** Orders discounts by name, descending. */
    class DiscountNameComparator : Comparator<DiscountData> {
        // The arguments are swapped, so names sort in descending order; since compareValues ranks
        // null lowest, discounts with a null name end up last.
        override fun compare(d1: DiscountData, d2: DiscountData): Int =
            compareValues(d2.discountName, d1.discountName)
    }
}
