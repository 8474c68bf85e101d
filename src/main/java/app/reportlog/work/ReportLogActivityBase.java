/*
 * Base for the report log activity that wires dependency injection. It lazily creates one
 * component manager per activity and registers an injector that runs once a context is available.
 * It also routes default view model creation through the injection library's factory, wrapping the
 * platform default.
 */
package app.reportlog.work;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReportLogActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Lock object that guards the single creation of the component manager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile lets the unlocked check in generatedComponent see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * The injector sets this to true so injection runs at most once.
     */
    public boolean injected = false;

    public ReportLogActivityBase() {
        addOnContextAvailableListener(new ReportLogActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked check skips the lock once the manager exists, and
        // the locked recheck stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
