/*
 * Wraps a list of parameters, each with a name, identifier, value, note and type, all kept as
 * strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.parameters

data class ParametersResponse (val parameters: List<Parameters>) {

    data class Parameters (val name: String,
                           val identifier: String,
                           val value: String,
                           val note: String,
                           val type: String)


}
