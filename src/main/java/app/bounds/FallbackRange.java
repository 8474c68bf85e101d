/*
 * Exposes a constant inclusive long range from 1 to 6, matching DefaultRange.
 */
package app.bounds;

import kotlin.ranges.LongRange;

public final class FallbackRange {

    public static final LongRange RANGE = new LongRange(1L, 6L);

}
