/*
 * Holds a claim type's settings as an immutable value whose every property may be null, so readers
 * must handle absent values.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

/**
 * Data-class equality, hashing and copy cover all twelve constructor properties.
 */
data class SpoClaimType(
    val appliesToCard: Boolean?,
    val claimCategory: String?,
    val claimType: String?,
    val claimTypeDescri: String?,
    val claimTypesDescription: List<ClaimTypesDescription>?,
    val daysForAlert: Int?,
    val daysForConsideration: Int?,
    val daysForReaction: Int?,
    val isActive: Boolean?,
    val organizationCode: String?,
    val priority: String?,
    val registrationByClient: Boolean?
)
