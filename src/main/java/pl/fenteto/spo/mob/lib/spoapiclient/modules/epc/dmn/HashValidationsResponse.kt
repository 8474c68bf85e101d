/*
 * Gson model for the hash validation reply, holding one non-null boolean verdict on the submitted
 * hash.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class HashValidationsResponse(
	@FieldKey("hashValid")
	val hashValid: Boolean,
)
