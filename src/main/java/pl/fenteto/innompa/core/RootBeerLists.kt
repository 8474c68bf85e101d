package pl.fenteto.innompa.core

/**
 * The path lists of the root-detection library (com.scottyab.rootbeer.Const), which keeps them
 * package-private; they are read from the library itself so the root check uses its lists as they
 * are. A failed read throws, so the check can't pass without them.
 */
internal object RootBeerLists {

    private val constClass: Class<*> by lazy { Class.forName("com.scottyab.rootbeer.Const") }

    /** System paths that must not be mounted read-write (Const.pathsThatShouldNotBeWritable). */
    @Suppress("UNCHECKED_CAST")
    val pathsThatShouldNotBeWritable: Array<String> by lazy {
        constClass.getDeclaredField("pathsThatShouldNotBeWritable")
            .apply { isAccessible = true }
            .get(null) as Array<String>
    }

    /** Directories where an su binary is looked for, the PATH entries included (Const.getPaths()). */
    @Suppress("UNCHECKED_CAST")
    fun suPaths(): Array<String> =
        constClass.getDeclaredMethod("getPaths")
            .apply { isAccessible = true }
            .invoke(null) as Array<String>
}
