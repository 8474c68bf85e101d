package app.transactions2

import checks.ArgumentChecks
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

/**
 * What the ticket banner (SolbeNexComponent) shows: title, description, icon, the action code of
 * a tap (an enum kept as its ordinal + 1, so 0 is not allowed), an offline note, and the ticket
 * or trip behind it. Kotlin form of SolbeNexData.java: its Kotlin callers (BannerRepository) pass
 * the trailing values by name and leave the rest at their defaults; Java callers read the fields.
 */
data class SolbeNexData(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val icon: Int,
    @JvmField val action: Int,
    @JvmField val offlineInfo: String? = null,
    @JvmField val ticket: ProductResourceV2? = null,
    @JvmField val trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? = null,
    @JvmField val showDescriptionArrow: Boolean = false,
) {
    init {
        ArgumentChecks.checkNotNull(action, "action")
    }
}
