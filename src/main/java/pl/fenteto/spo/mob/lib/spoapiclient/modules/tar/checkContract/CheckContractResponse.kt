/*
 * Mirrors the request's card, client and contract fields and adds missing-data details: a list of
 * name/value pairs plus a missingDataType string.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.checkContract

data class CheckContractResponse (
    var baseDate: String,
    val cardId: Int,
    val cardNumber : String,
    val cardType : String,
    val cardUID : String,
    val clientIdId: Int,
    val clientIdType: String,
    val companyId: Int,
    val contract: Contract,
    val missingContractDate: List<MissingContractDate>,
    val missingDataType: String
){
    /**
     * Same shape as UserChoice, but neither field accepts null.
     */
    data class MissingContractDate (
        val dataName: String,
        val dataValues : String
    )
}
