/*
 * Models a JSON response describing a client account in a light form, mapped by Gson. Each
 * property's backing field carries its JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged. The top-level class holds account identifiers and status strings, article and
 * bank account lists typed by nested classes of ClientAccountLightResponse, client entries with
 * their identifier records, relations to parent and sub accounts, and links. The nested classes
 * here describe list elements, and no behaviour is added beyond what data classes generate.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every property is nullable, so callers must null-check each list before iterating. The
 * account-level _caLightClientIds list uses the same element type as the per-client lists in
 * CaLightClient.
 */
data class ClientAccountLightV1Response(

		@field:SerializedName("actualUserProfile")
		var actualUserProfile: String?,

		@field:SerializedName("clientAccountId")
		var clientAccountId: Int?,

		@field:SerializedName("clientAccountStatus")
		var clientAccountStatus: String?,

		@field:SerializedName("clientAccountType")
		var clientAccountType: String?,

		@field:SerializedName("kindOfClientAccount")
		var kindOfClientAccount: String?,

		@field:SerializedName("clientAccountLightArticles")
		var clientAccountLightArticles: List<ClientAccountLightResponse.SPOClientAccountLightArticle>?,

		@field:SerializedName("bankAccounts")
		var bankAccounts: List<ClientAccountLightResponse.BankAccount>?,

		@field:SerializedName("caLightClients")
		var caLightClients: List<CaLightClient>?,

		@field:SerializedName("caLightClientIds")
		val _caLightClientIds: List<CaLightClientId>?,

		@field:SerializedName("subAccountRelations")
		val subAccountRelations: List<AccountRelations>?,

		@field:SerializedName("parentAccountRelations")
		val parentAccountRelations: List<AccountRelations>?,

		@field:SerializedName("_links")
		var links: Links?

) {

	/**
	 * One client attached to the account; its caLightClientIds field nests CaLightClientId
	 * records, so identifier records can appear both here and in the account-level list.
	 */
	@Suppress("unused")
	data class CaLightClient(

			@field:SerializedName("caLightClientIds")
			var caLightClientIds: List<CaLightClientId>?,

			@field:SerializedName("cliEnabled")
			var cliEnabled: Boolean?,

			@field:SerializedName("clientIdId")
			var clientIdId: Int?,

			@field:SerializedName("clientId")
			var clientId: Int?,

			@field:SerializedName("clientType")
			var clientType: String?,

			@field:SerializedName("confirmationDate")
			var confirmationDate: String?,

			@field:SerializedName("confOperatorIdentifier")
			var confOperatorIdentifier: String?,

			@field:SerializedName("isIdentityConfirmed")
			var isIdentityConfirmed: Boolean?

	)

	/**
	 * Identifier record of a client; cardNumber is read-only while the other fields are var,
	 * though all of them are nullable.
	 */
	@Suppress("unused")
	data class CaLightClientId(

			@field:SerializedName("cardNumber")
			val cardNumber: String?,

			@field:SerializedName("clientIdId")
			var clientIdId: Int?,

			@field:SerializedName("clientIdIdentifier")
			var clientIdIdentifier: String?,

			@field:SerializedName("clientIdType")
			var clientIdType: String?,

			@field:SerializedName("clientIdToken")
			var clientIdToken: String?,

			@field:SerializedName("cidEnabled")
			var cidEnabled: Boolean?,

			@field:SerializedName("cidDisableDate")
			var cidDisableDate: String?,

			@field:SerializedName("cidStatus")
			var cidStatus: String?,

			@field:SerializedName("isActForOther")
			var isActForOther: Boolean?,

			@field:SerializedName("isActToControl")
			var isActToControl: Boolean?

	)

	/**
	 * Element type shared by subAccountRelations and parentAccountRelations. Unlike the other
	 * nested classes, applicationDate, caRelatedAccSt, relationType and clientAccountId are
	 * declared non-null, and the dates are kept as raw strings.
	 */
	data class AccountRelations (
			@field:SerializedName("accountRelationId") val accountRelationId: Int?,
			@field:SerializedName("applicationDate") val applicationDate: String,
			@field:SerializedName("approvalDate") val approvalDate: String?,
			@field:SerializedName("caRelatedAccSt") val caRelatedAccSt: String,
			@field:SerializedName("description") val description: String?,
			@field:SerializedName("familyMemberRelaName") val familyMemberRelaName: String?,
			@field:SerializedName("nameOfParentRela") val nameOfParentRela: String?,
			@field:SerializedName("relationType") val relationType: String,
			@field:SerializedName("clientAccountId") val clientAccountId: Int
	)
}
