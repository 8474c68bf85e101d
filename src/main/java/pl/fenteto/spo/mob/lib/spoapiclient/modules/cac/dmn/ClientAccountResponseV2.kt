/*
 * Describes the JSON body of a client account response so Gson can map it onto Kotlin objects,
 * with each property bound to its JSON key through SerializedName imported as FieldKey. The root
 * class holds the account's own scalar fields plus lists of nested records: actions, inspections,
 * validations, violations, sub-accounts, bank accounts, referenced clients and their identifiers,
 * and a PIN flag. Sub-accounts and referenced clients nest further, reusing BankAccount and adding
 * roles and identifier references. Every property is nullable, so a key missing from the JSON, or
 * sent as null, leaves that property null and callers must check before use. Dates and timestamps
 * stay raw strings and are not parsed here.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Keys are matched by the FieldKey name, not by the Kotlin property name, so renaming a property
 * leaves parsing unchanged as long as its annotation is kept. The list fields and
 * spoClientAccountPIN have no default value, so Kotlin code that builds this object directly must
 * pass them, even if only as null. clientParentAccountId and clientRelatedAccountId are strings
 * here but integers in ClientSubAccount, so comparing a parent with its sub-accounts needs a
 * conversion.
 */
@Suppress("PropertyName")
data class ClientAccountResponseV2(
    @FieldKey("activationDate") val activationDate: String? = null,
    @FieldKey("clientAccountId") val clientAccountId: Int? = null,
    @FieldKey("actualUserProfile") val actualUserProfile: String? = null,
    @FieldKey("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
    @FieldKey("clientAccountDesc") val clientAccountDesc: String? = null,
    @FieldKey("clientAccountName") val clientAccountName: String? = null,
    @FieldKey("clientAccountStatus") val clientAccountStatus: String? = null,
    @FieldKey("clientAccountType") val clientAccountType: String? = null,
    @FieldKey("clientParentAccountId") val clientParentAccountId: String? = null,
    @FieldKey("clientRelatedAccountId") val clientRelatedAccountId: String? = null,
    @FieldKey("kindOfClientAccount") val kindOfClientAccount: String? = null,
    @FieldKey("actionsOnClientAccount") val actionsOnClientAccount: List<ActionsOnClientAccount>?,
    @FieldKey("refInspections") val refInspections: List<RefInspections>?,
    @FieldKey("refValidations") val refValidations: List<RefValidations>?,
    @FieldKey("refViolations") val refViolations: List<RefViolations>?,
    @FieldKey("clientSubAccounts") val clientSubAccounts: List<ClientSubAccount>? = null,
    @FieldKey("bankAccounts") val bankAccounts: List<BankAccount>?,
    @FieldKey("caRefClients") val caRefClients: List<CaRefClients>?,
    @FieldKey("spoClientAccountPIN") val spoClientAccountPIN: SpoClientAccountPIN?,
    @FieldKey("caRefClientIds") val caRefClientIds: List<CaRefClientIds>?,
) {

    // Wraps a single href value read from the key href.
    data class Self(
        @FieldKey("href") val href: String? = null,
    )

    // Repeats the root account's scalar keys one level down and adds its own bankAccounts list of
    // the shared BankAccount type. It declares no clientSubAccounts property, so Gson skips such a
    // key inside a sub-account and the tree is read only one level deep.
    @Suppress("PropertyName")
    data class ClientSubAccount(
        @FieldKey("activationDate") val activationDate: String? = null,
        @FieldKey("clientAccountId") val clientAccountId: Int? = null,
        @FieldKey("actualUserProfile") val actualUserProfile: String? = null,
        @FieldKey("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
        @FieldKey("clientAccountDesc") val clientAccountDesc: String? = null,
        @FieldKey("clientAccountName") val clientAccountName: String? = null,
        @FieldKey("clientAccountStatus") val clientAccountStatus: String? = null,
        @FieldKey("clientAccountType") val clientAccountType: String? = null,
        @FieldKey("clientParentAccountId") val clientParentAccountId: Int? = null,
        @FieldKey("clientRelatedAccountId") val clientRelatedAccountId: Int? = null,
        @FieldKey("kindOfClientAccount") val kindOfClientAccount: String? = null,
        @FieldKey("bankAccounts") val bankAccounts: List<BankAccount>? = null,
    )

    // Because isPIN is a nullable Boolean it has three states: true, false, or null when the key
    // is absent, so treat null apart from false wherever the difference matters.
    data class SpoClientAccountPIN(
        @FieldKey("isPIN") val isPIN: Boolean? = null,
    )

    // Each referenced client carries its roles and identifier references as nested lists. Neither
    // list has a default, so direct construction must supply both.
    data class CaRefClients(
        @FieldKey("cliDisableDate") val cliDisableDate: String? = null,
        @FieldKey("cliEnabled") val cliEnabled: Boolean? = null,
        @FieldKey("clientId") val clientId: Int? = null,
        @FieldKey("clientType") val clientType: String? = null,
        @FieldKey("clientUID") val clientUID: String? = null,
        @FieldKey("confirmationDate") val confirmationDate: String? = null,
        @FieldKey("confOperatorIdentifier") val confOperatorIdentifier: String? = null,
        @FieldKey("isIdentityConfirmed") val isIdentityConfirmed: Boolean? = null,
        @FieldKey("caRoles") val caRoles: List<CaRoles>?,
        @FieldKey("clientIdReferences") val clientIdReferences: List<ClientIdReferences>?,
    )

    // The violation, validation and inspection records share one shape: a date string, a numeric
    // id, and a type or status string.
    data class RefViolations(
        @FieldKey("violationDate") val violationDate: String? = null,
        @FieldKey("violationId") val violationId: Int? = null,
        @FieldKey("violationType") val violationType: String? = null,
    )

    data class RefValidations(
        @FieldKey("validationDate") val validationDate: String? = null,
        @FieldKey("validationId") val validationId: Int? = null,
        @FieldKey("validationType") val validationType: String? = null,
    )

    data class RefInspections(
        @FieldKey("inspectionDate") val inspectionDate: String? = null,
        @FieldKey("inspectionId") val inspectionId: Int? = null,
        @FieldKey("inspectionStatus") val inspectionStatus: String? = null,
    )

    // Both status fields are plain strings, so checking them against clientAccountStatus is a
    // string comparison with no enum validation.
    data class ActionsOnClientAccount(
        @FieldKey("caActionId") val caActionId: Int? = null,
        @FieldKey("caActionType") val caActionType: String? = null,
        @FieldKey("caStatusAfter") val caStatusAfter: String? = null,
        @FieldKey("caStatusBefore") val caStatusBefore: String? = null,
        @FieldKey("effectiveActionTime") val effectiveActionTime: String? = null,
    )

    // The root account and every ClientSubAccount both use this type, so a change here affects
    // both levels. A null bankAccountEnabled means the key was absent.
    data class BankAccount(
        @FieldKey("bankAccountDestiny") val bankAccountDestiny: String? = null,
        @FieldKey("bankAccountDisableDate") val bankAccountDisableDate: String? = null,
        @FieldKey("bankAccountEnabled") val bankAccountEnabled: Boolean? = null,
        @FieldKey("bankAccountId") val bankAccountId: Int? = null,
        @FieldKey("bankAccountNumber") val bankAccountNumber: String? = null,
    )

    // Has the same keys as ClientIdReferences but is a separate type, so values move between the
    // two only by copying them field by field.
    data class CaRefClientIds(
        @FieldKey("clientIdIdentifier") val clientIdIdentifier: String? = null,
        @FieldKey("clientIdId") val clientIdId: Int? = null,
        @FieldKey("clientIdType") val clientIdType: String? = null,
        @FieldKey("clientIdToken") val clientIdToken: String? = null,
        @FieldKey("cidDisableDate") val cidDisableDate: String? = null,
        @FieldKey("cidEnabled") val cidEnabled: Boolean? = null,
    )

    data class ClientIdReferences(
        @FieldKey("clientIdIdentifier") val clientIdIdentifier: String? = null,
        @FieldKey("clientIdId") val clientIdId: Int? = null,
        @FieldKey("clientIdType") val clientIdType: String? = null,
        @FieldKey("clientIdToken") val clientIdToken: String? = null,
        @FieldKey("cidDisableDate") val cidDisableDate: String? = null,
        @FieldKey("cidEnabled") val cidEnabled: Boolean? = null,
    )

    // Like every other flag here, clientRoleActivated is nullable, so an absent key reads as null
    // rather than false.
    data class CaRoles(
        @FieldKey("caRoleCode") val caRoleCode: String? = null,
        @FieldKey("caRoleDesc") val caRoleDesc: String? = null,
        @FieldKey("caRoleId") val caRoleId: Int? = null,
        @FieldKey("clientRoleActivated") val clientRoleActivated: Boolean? = null,
        @FieldKey("deactivatedDate") val deactivatedDate: String? = null,
    )
}
