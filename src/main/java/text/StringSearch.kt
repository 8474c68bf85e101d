package text

/** Searches in texts. */
object StringSearch {
    /** The part of [text] before the first [delimiter] (the whole text when it has none). */
    @JvmStatic
    fun firstWord(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
