@file:JvmName("ResultValues")

package app.attachment

/**
 * Java callers receive kotlin.Result boxed (e.g. the values a flow `combine` lambda gets) and
 * cannot spell its unboxing members. This returns the success value of such a box, or null when
 * the result is a failure, which is how the claim loaders read a failed part: as no data.
 */
fun valueOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()
