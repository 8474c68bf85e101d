package app.di2;

import di.AppComponent;

/**
 * Groups the app, retained and activity components for fragment-level builders. It holds
 * references only.
 */
public final class FragmentDependencies {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityInjector activityComponent;

    public FragmentDependencies(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent, ActivityInjector activityComponent) {
        this.singletonComponent = singletonComponent;
        activityRetainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }
}
