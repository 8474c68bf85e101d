package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.AppComponent;
import pl.fenteto.innompa.core.MainApplication;

/**
 * Base of MainApplication. It creates the app component (di.AppComponent) on first use and keeps
 * it for the life of the process; activities, fragments, services and entry points reach it with
 * ((GeneratedComponentManager) getApplication()).generatedComponent(). The application's own
 * fields are injected in onCreate, before MainApplication.onCreate goes on, and only once.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.create(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectMainApplication((MainApplication) this);
        }
    }
}
