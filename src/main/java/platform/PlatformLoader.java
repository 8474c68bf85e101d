package platform;

import random.Random2;
import random.ThreadLocalPlatformRandom;

/**
 * Picks the source of random numbers for this platform. On Android every thread gets its own
 * java.util.Random, so draws from several threads never contend.
 */
public final class PlatformLoader {
    public static final Companion Companion = new Companion();

    private PlatformLoader() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Random2 load() {
            return new ThreadLocalPlatformRandom();
        }
    }
}
