package text

/**
 * The leftmost [length] characters of [value], all of it when it is shorter. Additional
 * parameter names of the basket request hold at most 8 characters ("TMeanCod").
 */
fun leftPad(length: Int, value: String): String = value.take(length)
