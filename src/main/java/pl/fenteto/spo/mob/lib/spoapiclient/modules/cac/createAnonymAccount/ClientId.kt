/*
 * Immutable value describing one client identifier: its device, its status and its date strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

/**
 * setOfServiceRestriction is typed Any?, so callers must check its runtime type before using it.
 */
data class ClientId(
       val activationDate: String?,
       val cidCompanyId: Int?,
       val cidStatus: String?,
       val clientIdType: String?,
       val deviceModel: String?,
       val deviceName: String?,
       val deviceOS: String?,
       val deviceOSVer: String?,
       val expiryDate: String?,
       val fid: String?,
       val setOfServiceRestriction: Any?
)
