package random;

import java.util.Random;

/**
 * Every draw is delegated to the java.util.Random that getRandom returns; subclasses decide which
 * instance that is.
 */
public abstract class PlatformRandom extends Random2 {

    // Takes the top bitCount bits of a random int; yields 0 when bitCount is 0.
    @Override
    public final int nextBits(int bitCount) {
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount) >> 31;
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int until) {
        // java.util.Random.nextInt(until) throws IllegalArgumentException when until is not
        // positive.
        return getRandom().nextInt(until);
    }

    public abstract Random getRandom();

}
