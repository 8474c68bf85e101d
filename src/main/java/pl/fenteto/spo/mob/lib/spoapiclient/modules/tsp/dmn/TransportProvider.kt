/*
 * Holds a transport provider's identifiers and flags; every field is nullable and defaults to
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class TransportProvider (

	val	companyId: String? = null,
	val	isOperator: Boolean? = null,
	val	lastModification: String? = null,
	val	operatorId: String? = null,
	val	providerCode: String? = null,
	val	providerId: Int? = null
)
