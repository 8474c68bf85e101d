/*
 * Re-exposes the nullable properties of the product and validation response classes as get-named
 * functions, each returning its property unchanged, so a caller can read a validation response
 * through its embedded list down to each validation's product codes.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse.Embedded.SPOValidationV2GET
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2

// The properties of the (Kotlin) response classes in the getter form OtherTicketsViewModel reads
// them in.

fun ProductResourceV2.getProductDefinitionId(): Int? = productDefinitionId

fun ProductResourceV2.getPgid(): String? = pgid

fun ProductResourceV2.getCodedPGID(): String? = codedPGID

fun ValidationsResponse.get_embedded(): ValidationsResponse.Embedded? = _embedded

/**
 * Both the list and each of its entries may be null, so callers check at both levels.
 */
fun ValidationsResponse.Embedded.getSPOValidationV2GETList(): List<SPOValidationV2GET?>? = sPOValidationV2GETList

fun SPOValidationV2GET.getValidationId(): Int? = validationId

fun SPOValidationV2GET.getValidatedProduct(): SPOValidationV2GET.ValidatedProduct? = validatedProduct

fun SPOValidationV2GET.getRideId(): Int? = rideId

/**
 * Shares its name with ProductResourceV2.getPgid, and the receiver type picks which one runs.
 */
fun SPOValidationV2GET.ValidatedProduct.getPgid(): String? = pgid

fun SPOValidationV2GET.ValidatedProduct.getCodedPGID(): String? = codedPGID
