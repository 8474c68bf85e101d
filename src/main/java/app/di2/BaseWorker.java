package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import pl.fenteto.innompa.module.core.ui.widget.WidgetService;

/**
 * The service component as the services see it: WidgetServiceBase casts the component it gets
 * from Hilt's ServiceComponentManager to app.widget.WidgetServiceInjector and calls inject,
 * which hands the service to injectWidgetService.
 */
public abstract class BaseWorker implements ServiceComponent, app.widget.WidgetServiceInjector, dagger.hilt.internal.GeneratedComponent {
    public abstract void injectWidgetService(WidgetService widgetService);

    @Override
    public final void inject(WidgetService service) {
        injectWidgetService(service);
    }
}
