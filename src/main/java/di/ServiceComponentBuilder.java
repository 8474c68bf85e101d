package di;

import android.app.Service;

import app.di2.WidgetServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.internal.Preconditions;

/**
 * Builds the service component under the app component. Hilt's ServiceComponentManager asks the
 * app component for this builder (serviceComponentBuilder()), hands it the service and calls
 * build() once per service instance. The only injected service is the widget's
 * RemoteViewsService, which casts the result to its injector.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponent singletonComponent;

    private Service service;

    public ServiceComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // The service is a required binding of the service scope: a build without it is a misuse.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new WidgetServiceInjector();
    }
}
