package app.di2;

import di.AppComponent;

/**
 * Pairs the app component with one retained component; instances come from
 * ActivityRetainedComponent.createActivityBuilder.
 */
public final class SingletonAndRetainedHolder {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public SingletonAndRetainedHolder(AppComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = retainedComponent;
    }
}
