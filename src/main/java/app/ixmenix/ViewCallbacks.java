package app.ixmenix;

import android.content.Context;

/**
 * Both callbacks start as the shared default instances and can be replaced afterwards.
 */
public final class ViewCallbacks {

    public static final class DefaultEnabledProvider extends bd.m_2 implements ad.a_2<Boolean> {
        public static final DefaultEnabledProvider instance = new DefaultEnabledProvider();
        public DefaultEnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean j() {
            // By default the view reports itself as disabled.
            return false;
        }
    }

    public static final class NoOpContextCallback extends bd.m_2 implements ad.l_2<Context, pc.j_2> {
        public static final NoOpContextCallback instance = new NoOpContextCallback();
        public NoOpContextCallback() {
            super(1);
        }

        @Override
        public final pc.j_2 invoke(Context context) {
            // The context is only checked and is not otherwise used.
            bd.l_2.f(context, "it");
            return pc.j_2.a;
        }
    }

    public ad.l_2<? super Context, pc.j_2> contextCallback;
    public ad.a_2<Boolean> enabledProvider;

    public ViewCallbacks() {
        this.contextCallback = NoOpContextCallback.instance;
        this.enabledProvider = DefaultEnabledProvider.instance;
    }
}
