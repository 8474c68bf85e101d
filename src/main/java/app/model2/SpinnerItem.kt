/*
 * Pairs a nullable value with a display label for selection lists. Equality and hash depend only
 * on the value.
 */
package app.model2

class SpinnerItem<T>(val value: T?, val label: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpinnerItem<*>

        // The label is ignored, so items with equal values but different labels compare equal.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return label ?: ""
    }
}
