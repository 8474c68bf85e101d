package app.bounds;

import fd.h_2;

public final class FallbackRange {

    /**
     * Same 1L and 6L pair as DefaultRange.RANGE, kept as its own instance.
     */
    public static final h_2 RANGE = new h_2(1L, 6L);

}
