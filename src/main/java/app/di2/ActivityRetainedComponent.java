/*
 * Activity-retained Hilt component built over the singleton AppComponent. lifecycle() reads the
 * retained lifecycle through a DoubleCheck-wrapped provider, so the first call creates it and
 * later calls on this component get the same object. createActivityBuilder() returns a new
 * SingletonAndRetainedHolder each time, which ties every activity component to this retained
 * component and to the AppComponent.
 */
package app.di2;

import di.AppComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent extends BaseActivityRetainedComponent {

    public final ActivityRetainedComponent self = this;

    public final AppComponent singletonComponent;

    public Provider builderProvider;

    public ActivityRetainedComponent(AppComponent component) {
        this.singletonComponent = component;
        // The raw provider creates a new object on every get(). Any reuse across lifecycle() calls
        // comes only from the DoubleCheck.provider wrapper.
        this.builderProvider = DoubleCheck.provider(new BuilderProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle lifecycle() {
        return (ActivityRetainedLifecycle) builderProvider.get();
    }

    @Override
    public final SingletonAndRetainedHolder createActivityBuilder() {
        // The builder's activity must be set before its build() runs; otherwise build() fails its
        // builder-requirement check.
        return new SingletonAndRetainedHolder(singletonComponent, self);
    }

    public static final class BuilderProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
