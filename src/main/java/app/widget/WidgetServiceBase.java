/*
 * RemoteViewsService base that lazily creates its Hilt ServiceComponentManager and injects itself
 * once in onCreate, before the framework's own onCreate runs.
 */
package app.widget;

import android.widget.RemoteViewsService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import pl.fenteto.innompa.module.core.ui.widget.WidgetService;

public abstract class WidgetServiceBase extends RemoteViewsService implements GeneratedComponentManager {
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager only once even when
        // threads race. Every later call reuses the same manager's component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag is set before injecting, so an injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            ((WidgetServiceInjector) generatedComponent())
                    .inject((WidgetService) this);
        }
        super.onCreate();
    }
}
