/*
 * Describes one client application by its code, description, status, type and owning client and
 * account IDs, with every field nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications

/**
 * The validity bounds are typed Any?, so callers must check their runtime type before using them
 * as dates or numbers.
 */
data class SPOClientApplicationResource(val appValidityEnd: Any?,
                                        val appValidityStart: Any?,
                                        val applicationCode: String?,
                                        val applicationDesc: String?,
                                        val applicationId: Int?,
                                        val applicationStatus: String?,
                                        val applicationType: String?,
                                        val clientAccountId: Int?,
                                        val clientId: Int?)
