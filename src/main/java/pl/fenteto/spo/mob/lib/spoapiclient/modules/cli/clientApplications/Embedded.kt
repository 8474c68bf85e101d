/*
 * Wraps the list of application resources, and the list itself may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications

data class Embedded(val sPOClientApplicationResourceList: List<SPOClientApplicationResource>?)
