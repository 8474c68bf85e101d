/*
 * Supplies PlatformRandom with the java.util.Random held by its Storage field, and a null from
 * Storage.get() fails the not-null check.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalPlatformRandom extends PlatformRandom {

    public final Storage storage = new Storage();

    @Override
    public final Random getRandom() {
        Random implStorage = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(implStorage, "implStorage.get()");
        return implStorage;
    }
}
