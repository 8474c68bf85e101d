package app.paging

/** An immutable list holding just [element]. */
fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element)

/** An immutable list of [elements], in their order. */
fun <T> listOfArgs(vararg elements: T): List<T> = elements.asList()
