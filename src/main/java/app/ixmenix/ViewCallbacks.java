/*
 * Holds two replaceable callbacks, a context consumer and a boolean supplier, which start as
 * shared stateless defaults: one that does nothing and one that answers false.
 */
package app.ixmenix;

import android.content.Context;

public final class ViewCallbacks {

    public static final class DefaultEnabledProvider extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
        /**
         * A single shared instance; it keeps no state, so every ViewCallbacks can point at it.
         */
        public static final DefaultEnabledProvider instance = new DefaultEnabledProvider();
        public DefaultEnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return false;
        }
    }

    public static final class NoOpContextCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Context, kotlin.Unit> {
        public static final NoOpContextCallback instance = new NoOpContextCallback();
        public NoOpContextCallback() {
            super(1);
        }

        @Override
        public final kotlin.Unit invoke(Context context) {
            // A null context still fails the Kotlin null check before the no-op return.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Public and mutable so callers can swap in their own behaviour after construction.
     */
    public kotlin.jvm.functions.Function1<? super Context, kotlin.Unit> contextCallback;
    public kotlin.jvm.functions.Function0<Boolean> enabledProvider;

    public ViewCallbacks() {
        this.contextCallback = NoOpContextCallback.instance;
        this.enabledProvider = DefaultEnabledProvider.instance;
    }
}
