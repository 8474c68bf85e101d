package app.util

/**
 * The ordinal of an enum value that is passed around unboxed, as its ordinal (e.g. the pay mode
 * of BuyNowFlow: 0 BLIK code, 1 payment card, 2 Google Pay).
 */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(unboxed: Int): Int = unboxed
}
