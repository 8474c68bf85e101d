/*
 * Keeps the singleton AppComponent; of the three components it is built with, only that one is
 * stored.
 */
package app.di2;

import di.AppComponent;

public final class ServiceHolder {
    public final AppComponent singletonComponent;

    public ServiceHolder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityInjector activityInjector) {
        this.singletonComponent = appComponent;
    }
}
