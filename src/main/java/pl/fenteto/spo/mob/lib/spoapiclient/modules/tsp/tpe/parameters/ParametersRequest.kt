/*
 * Carries a user's new string value for one parameter.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.parameters

data class ParametersRequest (val userId: String,
                              val parameterId: String,
                              val value: String)
