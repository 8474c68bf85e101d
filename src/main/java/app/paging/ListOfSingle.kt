package app.paging

/** An immutable list holding just [element]. */
fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element)
