/*
 * Holds a shared constant inclusive range of long values from 1 to 6.
 */
package app.bounds;

import kotlin.ranges.LongRange;

public final class DefaultRange {

    public static final LongRange RANGE = new LongRange(1L, 6L);

}
