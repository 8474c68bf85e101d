package app.paging

/** A read-only list of the given elements, in the order given. */
fun <T> listOfArgs(vararg elements: T): List<T> = elements.toList()
