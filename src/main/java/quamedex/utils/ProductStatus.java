/*
 * Enumerates product states; ordinals follow declaration order, starting with ACTIVE at 0.
 */
package quamedex.utils;

public enum ProductStatus {
    ACTIVE,
    AVAILABLE,
    FINISHED,
    UNKNOWN,
    AVAILABLE_NOT_USABLE
}
