package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Request body whose properties map one-to-one onto JSON keys through SerializedName, so renaming
 * a Kotlin property leaves the wire format unchanged, but editing an annotation string changes it.
 * Properties without a default must be passed by every caller. Those defaulting to null are
 * optional, and with Gson's default settings a null value is left out of the JSON rather than
 * written as null. The operationResourceGID key spells GID in capitals, unlike its neighbours.
 */
data class CreateAnonymousAccountBodyV3(
    @SerializedName("applicationDesc")    val applicationDesc: String? = null,
    @SerializedName("applicationDate")    val applicationDate: String,
    @SerializedName("applicationCode")    val applicationCode: String,
    @SerializedName("appValidityEnd")     val appValidityEnd: String? = null,
    @SerializedName("appValidityStart")   val appValidityStart: String? = null,
    @SerializedName("applicationStatus")  val applicationStatus: String,
    @SerializedName("applicationType")    val applicationType: String,
    @SerializedName("deviceSeries")       val deviceSeries: String,
    @SerializedName("deviceType")         val deviceType: String,
    @SerializedName("sourceType")         val sourceType: String,
    @SerializedName("operationResourceGID")      val operationResourceGID: OperationResourceGid,
    @SerializedName("clientAccount")      val clientAccount: AccountAnonym,
){
    /**
     * Nested classes are not inner, so each can be built on its own, e.g.
     * CreateAnonymousAccountBodyV3.AccountAnonym(...). Four fields are required here.
     * passengerAccExists is a plain Boolean, so it is always written, including when it is false.
     * Every list, nested object and remaining text field may be null and is then omitted.
     */
    data class AccountAnonym(
        @SerializedName("actualUserProfile")      val actualUserProfile: String,
        @SerializedName("clientAccountDesc")      val clientAccountDesc: String? = null,
        @SerializedName("clientAccountPIN")       val clientAccountPIN: String? = null,
        @SerializedName("kindOfClientAccount")    val kindOfClientAccount: String,
        @SerializedName("clientAccountType")      val clientAccountType: String,
        @SerializedName("passengerAccExists")     val passengerAccExists: Boolean,
        @SerializedName("passengerAccLogin")      val passengerAccLogin: String? = null,
        @SerializedName("passengerAccUID")        val passengerAccUID: String? = null,
        @SerializedName("placeOfTaxPayment")      val placeOfTaxPayment: String? = null,
        @SerializedName("bankAccounts")           val bankAccounts: List<CABankAccount>? = null,
        @SerializedName("clientId")               val clientId: ClientData? = null,
        @SerializedName("settlementSaleTrans")    val settlementSaleTrans: SettlementSaleTrans? = null,
        @SerializedName("accountConsents")        val accountConsents: List<SPOAccountConsent>? = null
    )
    /**
     * Both fields are optional, so an instance built with no arguments serializes to an empty JSON
     * object, {}.
     */
    data class CABankAccount(
        @SerializedName("bankAccountNumber")      val bankAccountNumber: String? = null,
        @SerializedName("bankAccountDestiny")     val bankAccountDestiny: String? = null
    )
    /**
     * Every field defaults to null, so callers name only the ones they set. The numeric
     * identifiers are Int?, so an absent value stays distinct from zero.
     */
    data class ClientData(
        @SerializedName("activationDate")         val activationDate: String? = null,
        @SerializedName("cidStatus")              val cidStatus: String? = null,
        @SerializedName("clientIdToken")          val clientIdToken: String? = null,
        @SerializedName("clientIdType")           val clientIdType: String? = null,
        @SerializedName("cidCompanyId")           val cidCompanyId: Int? = null,
        @SerializedName("contractClass")          val contractClass: String? = null,
        @SerializedName("description")            val description: String? = null,
        @SerializedName("expiryDate")             val expiryDate: String? = null,
        @SerializedName("issueDate")              val issueDate: String? = null,
        @SerializedName("issuer")                 val issuer: String? = null,
        @SerializedName("priceCode")              val priceCode: String? = null,
        @SerializedName("clientTariffProfile")    val clientTariffProfile: String? = null,
        @SerializedName("tariffProfileExpiry")    val tariffProfileExpiry: String? = null,
        @SerializedName("clientIdId")             val clientIdId: Int? = null,
        @SerializedName("setOfServiceRestriction") val setOfServiceRestriction: ServiceRestrictions? = null,
        @SerializedName("emvCardTokens")          val emvCardTokens: List<EMVCardToken>? = null,
        @SerializedName("deviceModel")            val deviceModel: String? = null,
        @SerializedName("deviceOS")               val deviceOS: String? = null,
        @SerializedName("deviceName")             val deviceName: String? = null,
        @SerializedName("deviceOSVer")            val deviceOSVer: String? = null,
        @SerializedName("fid")                    val fid: String? = null
    )
    /**
     * Wraps the list under its own serviceRestrictions key, so the JSON nests as
     * setOfServiceRestriction.serviceRestrictions[...] rather than holding the array directly.
     */
    data class ServiceRestrictions(
        @SerializedName("serviceRestrictions")    val serviceRestrictions: List<ServiceRestriction>? = null
    )
    /**
     * serviceOrder is carried as a plain number. Nothing here sorts or checks the surrounding
     * list, so any ordering is left to whoever builds it.
     */
    data class ServiceRestriction(
        @SerializedName("serviceOrder")           val serviceOrder: Int? = null,
        @SerializedName("service")                val service: String? = null,
        @SerializedName("serviceType")            val serviceType: String? = null
    )
    /**
     * One entry of ClientData.emvCardTokens. A null token is omitted rather than sent as an empty
     * string.
     */
    data class EMVCardToken(
        @SerializedName("emvCardMedia")           val emvCardMedia: String? = null,
        @SerializedName("token")                  val token: String? = null
    )
    /**
     * Reached from AccountAnonym.settlementSaleTrans. amountInDay and the nested sale are
     * independent optional fields, so either may be sent without the other.
     */
    data class SettlementSaleTrans(
        @SerializedName("amountInDay")            val amountInDay: Int? = null,
        @SerializedName("merchantNumber")         val merchantNumber: String? = null,
        @SerializedName("transStatus")            val transStatus: String? = null,
        @SerializedName("saleTransactionV3")      val saleTransactionV3: SPOSaleTransactionV3OnBoardAnonymV2? = null
    )
    /**
     * amount, companyId and operatorId are Int?, so a value above Int.MAX_VALUE cannot be held.
     * The type implies no unit for amount.
     */
    data class SPOSaleTransactionV3OnBoardAnonymV2(
        @SerializedName("amount")                 val amount: Int? = null,
        @SerializedName("companyId")              val companyId: Int? = null,
        @SerializedName("operatorId")             val operatorId: Int? = null,
        @SerializedName("paymentType")            val paymentType: String? = null,
        @SerializedName("saleReference")          val saleReference: String? = null
    )
    /**
     * Each consent is a separate element of AccountAnonym.accountConsents. The validity bounds are
     * plain strings, so their format and order are not checked here.
     */
    data class SPOAccountConsent(
        @SerializedName("consentDesc")            val consentDesc: String? = null,
        @SerializedName("consentId")              val consentId: Int? = null,
        @SerializedName("consentStatus")          val consentStatus: String? = null,
        @SerializedName("consentType")            val consentType: String? = null,
        @SerializedName("consentValidityEnd")     val consentValidityEnd: String? = null,
        @SerializedName("consentValidityStart")   val consentValidityStart: String? = null,
        @SerializedName("consentVersionNumber")   val consentVersionNumber: Int? = null
    )
}
