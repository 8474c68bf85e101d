/*
 * Pairs the embedded list of client applications with page metadata; either part may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClientApplicationsResponse(val _embedded: Embedded?,
                                      val page: Page?)
