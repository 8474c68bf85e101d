package app.di2;

public final class ActivityRetainedComponent extends BaseActivityRetainedComponent {

    public final ActivityRetainedComponent self = this;

    public final AppComponent singletonComponent;

    public oc.a_2 builderProvider;

    public ActivityRetainedComponent(AppComponent component) {
        this.singletonComponent = component;
        // The raw provider creates a new object on every get(). Any reuse across lifecycle() calls
        // comes only from the mc.a_2.b wrapper.
        this.builderProvider = mc.a_2.b(new BuilderProvider<>());
    }

    @Override
    public final fc.a_2 lifecycle() {
        return (fc.a_2) builderProvider.get();
    }

    @Override
    public final SingletonAndRetainedHolder createActivityBuilder() {
        // Passes self, so each holder refers to this retained component instead of a new one.
        return new SingletonAndRetainedHolder(singletonComponent, self);
    }

    public static final class BuilderProvider<T> implements oc.a_2<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
