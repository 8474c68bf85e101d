/*
 * Groups three separate lists of collection records, one each for the anonymous, personalized and
 * single-transaction record types.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class Embedded(
    val sPOCAAnonymousCollLightList: List<SPOCAAnonymousCollLight>,
    val sPOCAPersonalizedCollLightList: List<SPOCAPersonalizedCollLight>,
    val sPOCASingleTransactionCollLightList: List<SPOCASingleTransactionCollLight>
)
