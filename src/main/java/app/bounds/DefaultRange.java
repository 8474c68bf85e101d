package app.bounds;

import fd.h_2;

public final class DefaultRange {

    /**
     * Shared constant built from 1L and 6L; FallbackRange holds the same pair.
     */
    public static final h_2 RANGE = new h_2(1L, 6L);

}
