package formatting

/** An amount in grosze as the price text shown to the user, e.g. 2500 as in formatValue. */
fun Int.toPrice(): String = formatValue(this)
