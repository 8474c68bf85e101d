package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Required fields have no default and must be supplied at construction. The nullable ones default
 * to null, so callers set only what applies. Each annotation's string repeats its property's name
 * exactly, so renaming a property alone leaves the annotated key unchanged; change both together.
 */
data class CreateAnonymousAccountBodyV3(
    @b_2("applicationDesc")    val applicationDesc: String? = null,
    @b_2("applicationDate")    val applicationDate: String,
    @b_2("applicationCode")    val applicationCode: String,
    @b_2("appValidityEnd")     val appValidityEnd: String? = null,
    @b_2("appValidityStart")   val appValidityStart: String? = null,
    @b_2("applicationStatus")  val applicationStatus: String,
    @b_2("applicationType")    val applicationType: String,
    @b_2("deviceSeries")       val deviceSeries: String,
    @b_2("deviceType")         val deviceType: String,
    @b_2("sourceType")         val sourceType: String,
    @b_2("operationResourceGID")      val operationResourceGID: OperationResourceGid,
    @b_2("clientAccount")      val clientAccount: AccountAnonym,
){
    /**
     * Only actualUserProfile, kindOfClientAccount, clientAccountType and passengerAccExists are
     * required here. The optional lists default to null rather than to an empty list, so code
     * reading them must handle both null and empty.
     */
    data class AccountAnonym(
        @b_2("actualUserProfile")      val actualUserProfile: String,
        @b_2("clientAccountDesc")      val clientAccountDesc: String? = null,
        @b_2("clientAccountPIN")       val clientAccountPIN: String? = null,
        @b_2("kindOfClientAccount")    val kindOfClientAccount: String,
        @b_2("clientAccountType")      val clientAccountType: String,
        @b_2("passengerAccExists")     val passengerAccExists: Boolean,
        @b_2("passengerAccLogin")      val passengerAccLogin: String? = null,
        @b_2("passengerAccUID")        val passengerAccUID: String? = null,
        @b_2("placeOfTaxPayment")      val placeOfTaxPayment: String? = null,
        @b_2("bankAccounts")           val bankAccounts: List<CABankAccount>? = null,
        @b_2("clientId")               val clientId: ClientData? = null,
        @b_2("settlementSaleTrans")    val settlementSaleTrans: SettlementSaleTrans? = null,
        @b_2("accountConsents")        val accountConsents: List<SPOAccountConsent>? = null
    )
    data class CABankAccount(
        @b_2("bankAccountNumber")      val bankAccountNumber: String? = null,
        @b_2("bankAccountDestiny")     val bankAccountDestiny: String? = null
    )
    /**
     * The property named clientId on AccountAnonym holds this whole object. Every member here is
     * optional, so ClientData() with no arguments is valid.
     */
    data class ClientData(
        @b_2("activationDate")         val activationDate: String? = null,
        @b_2("cidStatus")              val cidStatus: String? = null,
        @b_2("clientIdToken")          val clientIdToken: String? = null,
        @b_2("clientIdType")           val clientIdType: String? = null,
        @b_2("cidCompanyId")           val cidCompanyId: Int? = null,
        @b_2("contractClass")          val contractClass: String? = null,
        @b_2("description")            val description: String? = null,
        @b_2("expiryDate")             val expiryDate: String? = null,
        @b_2("issueDate")              val issueDate: String? = null,
        @b_2("issuer")                 val issuer: String? = null,
        @b_2("priceCode")              val priceCode: String? = null,
        @b_2("clientTariffProfile")    val clientTariffProfile: String? = null,
        @b_2("tariffProfileExpiry")    val tariffProfileExpiry: String? = null,
        @b_2("clientIdId")             val clientIdId: Int? = null,
        @b_2("setOfServiceRestriction") val setOfServiceRestriction: ServiceRestrictions? = null,
        @b_2("emvCardTokens")          val emvCardTokens: List<EMVCardToken>? = null,
        @b_2("deviceModel")            val deviceModel: String? = null,
        @b_2("deviceOS")               val deviceOS: String? = null,
        @b_2("deviceName")             val deviceName: String? = null,
        @b_2("deviceOSVer")            val deviceOSVer: String? = null,
        @b_2("fid")                    val fid: String? = null
    )
    /**
     * Restrictions are nested one level: this wrapper holds the list, so a null wrapper, a null
     * list and an empty list are three distinct states.
     */
    data class ServiceRestrictions(
        @b_2("serviceRestrictions")    val serviceRestrictions: List<ServiceRestriction>? = null
    )
    data class ServiceRestriction(
        @b_2("serviceOrder")           val serviceOrder: Int? = null,
        @b_2("service")                val service: String? = null,
        @b_2("serviceType")            val serviceType: String? = null
    )
    data class EMVCardToken(
        @b_2("emvCardMedia")           val emvCardMedia: String? = null,
        @b_2("token")                  val token: String? = null
    )
    /**
     * Amount-like fields are Int?, so null means the value was not given, which is distinct from
     * 0.
     */
    data class SettlementSaleTrans(
        @b_2("amountInDay")            val amountInDay: Int? = null,
        @b_2("merchantNumber")         val merchantNumber: String? = null,
        @b_2("transStatus")            val transStatus: String? = null,
        @b_2("saleTransactionV3")      val saleTransactionV3: SPOSaleTransactionV3OnBoardAnonymV2? = null
    )
    data class SPOSaleTransactionV3OnBoardAnonymV2(
        @b_2("amount")                 val amount: Int? = null,
        @b_2("companyId")              val companyId: Int? = null,
        @b_2("operatorId")             val operatorId: Int? = null,
        @b_2("paymentType")            val paymentType: String? = null,
        @b_2("saleReference")          val saleReference: String? = null
    )
    /**
     * Every consent field is optional, including consentId, so a consent built with no arguments
     * is accepted by the constructor.
     */
    data class SPOAccountConsent(
        @b_2("consentDesc")            val consentDesc: String? = null,
        @b_2("consentId")              val consentId: Int? = null,
        @b_2("consentStatus")          val consentStatus: String? = null,
        @b_2("consentType")            val consentType: String? = null,
        @b_2("consentValidityEnd")     val consentValidityEnd: String? = null,
        @b_2("consentValidityStart")   val consentValidityStart: String? = null,
        @b_2("consentVersionNumber")   val consentVersionNumber: Int? = null
    )
}
