package di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.fragment.FragmentContextFix;
import pl.fenteto.innompa.core.MainApplication;
import pl.fenteto.innompa.module.core.ui.widget.MainWidgetProvider;

/**
 * What the application's singleton component offers to the Hilt runtime and to the app. Hilt's
 * component managers reach the component through the entry points below: activities get the
 * retained-component builder (through its public Hilt wrapper, as the manager class itself is
 * not public), services the service-component builder, and fragments ask whether the getContext
 * fix is disabled (Hilt's own entry point, and the app's FragmentContextFix reads the same set
 * through FlagHolder). BaseApplication injects the application, and the home-screen widget provider
 * is injected when it receives its first update.
 */
public abstract class BaseService implements dagger.hilt.internal.GeneratedComponent, FragmentContextFix.FlagHolder,
        app.widget.MainWidgetInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void injectMainApplication(MainApplication application);

    public abstract void injectMainWidgetProvider(MainWidgetProvider provider);

    /** The widget's receiver (app.widget.WidgetReceiver) injects the provider through this. */
    @Override
    public final void inject(MainWidgetProvider provider) {
        injectMainWidgetProvider(provider);
    }

    @Override
    public final java.util.Set getFlags() {
        return getDisableFragmentGetContextFix();
    }
}
