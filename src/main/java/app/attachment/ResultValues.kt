@file:JvmName("ResultValues")

package app.attachment

/**
 * Java callers receive kotlin.Result boxed and cannot spell its unboxing members. This returns the
 * success value of such a box, or null when the result is a failure, which is how the claim
 * loaders read a failed part: as no data. A plain value (what the details flow's loaders emit,
 * see ClaimDetailsForms.ExtraDataLoader) is a loaded part and is returned as it is.
 */
fun valueOrNull(boxed: Any?): Any? = if (boxed is Result<*>) boxed.getOrNull() else boxed
