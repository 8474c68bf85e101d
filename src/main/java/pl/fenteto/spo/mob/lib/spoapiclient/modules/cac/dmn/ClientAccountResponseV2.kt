package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Only the scalar fields default to null. The list fields and spoClientAccountPIN have no default,
 * so every constructor call must pass them, even when passing null. Equality compares all fields,
 * including nested lists element by element.
 */
@Suppress("PropertyName")
data class ClientAccountResponseV2(
    @SerializedName("activationDate") val activationDate: String? = null,
    @SerializedName("clientAccountId") val clientAccountId: Int? = null,
    @SerializedName("actualUserProfile") val actualUserProfile: String? = null,
    @SerializedName("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
    @SerializedName("clientAccountDesc") val clientAccountDesc: String? = null,
    @SerializedName("clientAccountName") val clientAccountName: String? = null,
    @SerializedName("clientAccountStatus") val clientAccountStatus: String? = null,
    @SerializedName("clientAccountType") val clientAccountType: String? = null,
    @SerializedName("clientParentAccountId") val clientParentAccountId: String? = null,
    @SerializedName("clientRelatedAccountId") val clientRelatedAccountId: String? = null,
    @SerializedName("kindOfClientAccount") val kindOfClientAccount: String? = null,
    @SerializedName("actionsOnClientAccount") val actionsOnClientAccount: List<ActionsOnClientAccount>?,
    @SerializedName("refInspections") val refInspections: List<RefInspections>?,
    @SerializedName("refValidations") val refValidations: List<RefValidations>?,
    @SerializedName("refViolations") val refViolations: List<RefViolations>?,
    @SerializedName("clientSubAccounts") val clientSubAccounts: List<ClientSubAccount>? = null,
    @SerializedName("bankAccounts") val bankAccounts: List<BankAccount>?,
    @SerializedName("caRefClients") val caRefClients: List<CaRefClients>?,
    @SerializedName("spoClientAccountPIN") val spoClientAccountPIN: SpoClientAccountPIN?,
    @SerializedName("caRefClientIds") val caRefClientIds: List<CaRefClientIds>?,
) {

    data class Self(
        @SerializedName("href") val href: String? = null,
    )

    // Carries the same scalar fields as the enclosing class, but clientParentAccountId and
    // clientRelatedAccountId are Int? here and String? above. Comparing a sub-account with its
    // parent therefore needs a conversion. Unlike the parent, bankAccounts defaults to null and
    // can be left out.
    @Suppress("PropertyName")
    data class ClientSubAccount(
        @SerializedName("activationDate") val activationDate: String? = null,
        @SerializedName("clientAccountId") val clientAccountId: Int? = null,
        @SerializedName("actualUserProfile") val actualUserProfile: String? = null,
        @SerializedName("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
        @SerializedName("clientAccountDesc") val clientAccountDesc: String? = null,
        @SerializedName("clientAccountName") val clientAccountName: String? = null,
        @SerializedName("clientAccountStatus") val clientAccountStatus: String? = null,
        @SerializedName("clientAccountType") val clientAccountType: String? = null,
        @SerializedName("clientParentAccountId") val clientParentAccountId: Int? = null,
        @SerializedName("clientRelatedAccountId") val clientRelatedAccountId: Int? = null,
        @SerializedName("kindOfClientAccount") val kindOfClientAccount: String? = null,
        @SerializedName("bankAccounts") val bankAccounts: List<BankAccount>? = null,
    )

    data class SpoClientAccountPIN(
        @SerializedName("isPIN") val isPIN: Boolean? = null,
    )

    // caRoles and clientIdReferences have no default, so callers must pass both, while every other
    // field can be omitted.
    data class CaRefClients(
        @SerializedName("cliDisableDate") val cliDisableDate: String? = null,
        @SerializedName("cliEnabled") val cliEnabled: Boolean? = null,
        @SerializedName("clientId") val clientId: Int? = null,
        @SerializedName("clientType") val clientType: String? = null,
        @SerializedName("clientUID") val clientUID: String? = null,
        @SerializedName("confirmationDate") val confirmationDate: String? = null,
        @SerializedName("confOperatorIdentifier") val confOperatorIdentifier: String? = null,
        @SerializedName("isIdentityConfirmed") val isIdentityConfirmed: Boolean? = null,
        @SerializedName("caRoles") val caRoles: List<CaRoles>?,
        @SerializedName("clientIdReferences") val clientIdReferences: List<ClientIdReferences>?,
    )

    data class RefViolations(
        @SerializedName("violationDate") val violationDate: String? = null,
        @SerializedName("violationId") val violationId: Int? = null,
        @SerializedName("violationType") val violationType: String? = null,
    )

    data class RefValidations(
        @SerializedName("validationDate") val validationDate: String? = null,
        @SerializedName("validationId") val validationId: Int? = null,
        @SerializedName("validationType") val validationType: String? = null,
    )

    data class RefInspections(
        @SerializedName("inspectionDate") val inspectionDate: String? = null,
        @SerializedName("inspectionId") val inspectionId: Int? = null,
        @SerializedName("inspectionStatus") val inspectionStatus: String? = null,
    )

    data class ActionsOnClientAccount(
        @SerializedName("caActionId") val caActionId: Int? = null,
        @SerializedName("caActionType") val caActionType: String? = null,
        @SerializedName("caStatusAfter") val caStatusAfter: String? = null,
        @SerializedName("caStatusBefore") val caStatusBefore: String? = null,
        @SerializedName("effectiveActionTime") val effectiveActionTime: String? = null,
    )

    data class BankAccount(
        @SerializedName("bankAccountDestiny") val bankAccountDestiny: String? = null,
        @SerializedName("bankAccountDisableDate") val bankAccountDisableDate: String? = null,
        @SerializedName("bankAccountEnabled") val bankAccountEnabled: Boolean? = null,
        @SerializedName("bankAccountId") val bankAccountId: Int? = null,
        @SerializedName("bankAccountNumber") val bankAccountNumber: String? = null,
    )

    // Has the same fields as ClientIdReferences, but it is a separate data class. Instances of the
    // two never compare equal, and moving values between them means copying field by field.
    data class CaRefClientIds(
        @SerializedName("clientIdIdentifier") val clientIdIdentifier: String? = null,
        @SerializedName("clientIdId") val clientIdId: Int? = null,
        @SerializedName("clientIdType") val clientIdType: String? = null,
        @SerializedName("clientIdToken") val clientIdToken: String? = null,
        @SerializedName("cidDisableDate") val cidDisableDate: String? = null,
        @SerializedName("cidEnabled") val cidEnabled: Boolean? = null,
    )

    // Same field set as CaRefClientIds. Changes to one are not reflected in the other, so the two
    // must be kept in step by hand.
    data class ClientIdReferences(
        @SerializedName("clientIdIdentifier") val clientIdIdentifier: String? = null,
        @SerializedName("clientIdId") val clientIdId: Int? = null,
        @SerializedName("clientIdType") val clientIdType: String? = null,
        @SerializedName("clientIdToken") val clientIdToken: String? = null,
        @SerializedName("cidDisableDate") val cidDisableDate: String? = null,
        @SerializedName("cidEnabled") val cidEnabled: Boolean? = null,
    )

    // All fields are nullable, so an absent clientRoleActivated is null rather than false. Code
    // that treats null as inactive has to say so itself.
    data class CaRoles(
        @SerializedName("caRoleCode") val caRoleCode: String? = null,
        @SerializedName("caRoleDesc") val caRoleDesc: String? = null,
        @SerializedName("caRoleId") val caRoleId: Int? = null,
        @SerializedName("clientRoleActivated") val clientRoleActivated: Boolean? = null,
        @SerializedName("deactivatedDate") val deactivatedDate: String? = null,
    )
}
