/*
 * Bundles card, client, device and contract inputs for a contract check; only baseDate and
 * userChoice are var, so only they can change after construction.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.checkContract

data class CheckContractRequest (
    var baseDate: String,
    val cardId: Int,
    val cardNumber : String,
    val cardType : String,
    val cardUID : String,
    val clientIdId: Int,
    val clientIdType: String,
    val companyId: Int,
    val contract: Contract,
    val deviceSeries: String,
    val deviceType: String,
    val operatorId: String,
    val searchCode : String,
    var userChoice: UserChoice
) {
    /**
     * Both fields accept null, unlike the response's pair of the same shape.
     */
    data class UserChoice(
        val dataName: String?,
        val dataValues: String?
    )
}
