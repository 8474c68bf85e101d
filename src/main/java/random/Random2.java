/*
 * Abstract integer source whose nextIntUntil draws uniformly from [0, until) using nextBits and
 * nextInt2. Default forwards every call, nextIntUntil included, to the platformRandom instance
 * that PlatformLoader supplies when the class initializes.
 */
package random;

import java.io.Serializable;

import platform.PlatformLoader;

public abstract class Random2 {
    public static final Default defaultRandom = new Default();
    public static final Random2 platformRandom = PlatformLoader.Companion.load();

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public abstract int nextIntBounded(int until);

    /**
     * An until of 0 or less throws IllegalArgumentException with the message "Random range is
     * empty: [0, until).".
     */
    public int nextIntUntil(int until) {
        int i;
        if (until > 0) {
            int r2 = until;
            if (r2 > 0 || r2 == Integer.MIN_VALUE) {
                // Power of two: take the needed bits directly, otherwise reject biased values.
                if (((-r2) & r2) == r2) {
                    // The bit count is log2 of until: for 8, 31 minus 28 leading zeros gives 3
                    // bits, so results fall in 0..7.
                    i = nextBits(31 - Integer.numberOfLeadingZeros(r2));
                } else {
                    int rn = nextInt2();
                    // Shifting right by one gives a non-negative 31-bit value before the modulo.
                    int bits = rn >>> 1;
                    int res = bits % r2;
                    // Rejects values in the final partial block, found through overflow: with
                    // until 3 and bits 2147483647, res is 1, and 2147483646 + 2 wraps negative, so
                    // another value is drawn.
                    while ((bits - res) + (r2 - 1) < 0) {
                        rn = nextInt2();
                        bits = rn >>> 1;
                        res = bits % r2;
                    }
                    i = res;
                }
                return i;
            }
            int n2 = nextInt2();
            while (n2 < 0 || n2 >= until) {
                n2 = nextInt2();
            }
            return n2;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Random range is empty: [");
        sb.append(Integer.valueOf(0));
        sb.append(", ");
        sb.append(Integer.valueOf(until));
        sb.append(").");
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static final class Default extends Random2 implements Serializable {


        @Override
        public final int nextBits(int bitCount) {
            return Random2.platformRandom.nextBits(bitCount);
        }

        @Override
        public final int nextInt2() {
            return Random2.platformRandom.nextInt2();
        }

        @Override
        public final int nextIntBounded(int until) {
            return Random2.platformRandom.nextIntBounded(until);
        }

        @Override
        public final int nextIntUntil(int until) {
            return Random2.platformRandom.nextIntUntil(until);
        }
    }

}
