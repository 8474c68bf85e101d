package planner

import app.util.HashUtils

/** What a SearchedItem's item holds; code is the number the Java callers pass for it. */
enum class SearchedItemType(val code: Int) {
    STOP(1),
    POI(2),
    PHOTON(3),
    MY_LOCATION(4);

    /** type - 1 gives the zero-based position of the type, as the adapters switch on it. */
    operator fun minus(other: Int): Int = code - other

    companion object {
        /** The type of a Java type code 1..4; any other code throws. */
        @JvmStatic
        fun of(code: Int): SearchedItemType =
            values().firstOrNull { it.code == code } ?: throw IllegalArgumentException("No SearchedItemType $code")
    }
}

/**
 * Kotlin form of the planner's search result (the Java form beside it keeps the type as an int
 * code, which the Kotlin callers can't switch on). name and index are mutable and take part in
 * equals and hashCode, so changing them while the item sits in a hash-based collection makes it
 * unreachable there. An item without a payload (item null) is a list header.
 */
class SearchedItem(
    @JvmField val type: SearchedItemType,
    @JvmField var name: String,
    @JvmField val description: String?,
    @JvmField val item: Any?,
    @JvmField var index: Int
) {
    /** The form with the Java type code 1..4 (STOP, POI, PHOTON, MY_LOCATION). */
    constructor(type: Int, name: String, description: String?, item: Any?, index: Int) :
        this(SearchedItemType.of(type), name, description, item, index)

    /** Shorthand for a STOP item with no description and no item: a header row. */
    constructor(name: String, index: Int) : this(SearchedItemType.STOP, name, null, null, index)

    /** The payload, under the name the search screen reads it by. */
    val data: Any?
        get() = item

    /** The key a picked place is kept under in the search history: its name. */
    val id: String
        get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchedItem) return false
        return type == other.type && name == other.name && description == other.description &&
            item == other.item && index == other.index
    }

    override fun hashCode(): Int {
        var result = type.code.hashCode() * 31
        result = HashUtils.mixHash(name, result, 31)
        result = (result + (description?.hashCode() ?: 0)) * 31
        result = (result + (item?.hashCode() ?: 0)) * 31
        return index.hashCode() + result
    }

    override fun toString(): String =
        "SearchedItem(type=$type, name=$name, desc=$description, item=$item, index=$index)"
}
