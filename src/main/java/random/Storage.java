package random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread, created on the thread's first draw.
 */
public final class Storage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
