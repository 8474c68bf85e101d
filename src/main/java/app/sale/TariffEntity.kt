package app.sale

/**
 * One tariff of a rail offer as the buy screen lists it: the tariff with its price and, when the
 * tariff is sold for several passenger profiles, one copy per profile (profileId, profileName and
 * profileCode then name that profile). zoneCount is the number of zones between the connection's
 * stations, the same on every copy.
 */
data class TariffEntity(
    var tariffId: Int? = null,
    var name: String? = null,
    var price: Int? = null,
    var profileId: Int? = null,
    var profileCode: String? = null,
    var profileName: String? = null,
    var validityPeriod: String? = null,
    var profileGroupId: Int? = null,
    var zoneCount: Int? = null,
)
