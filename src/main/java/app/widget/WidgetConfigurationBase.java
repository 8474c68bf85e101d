/*
 * Base activity that asks for injection through a context-available listener added in its
 * constructor. The configured flag turns every later inject call into a no-op, and the cast
 * requires the instance to be a WidgetConfigurationActivity.
 */
package app.widget;

import app.ui.base.MainActivity2;
import pl.fenteto.innompa.module.core.ui.widget.WidgetConfigurationActivity;

public abstract class WidgetConfigurationBase extends MainActivity2 {

    public boolean configured = false;

    public WidgetConfigurationBase() {
        this.addOnContextAvailableListener(new ConfigurationCallback(this));
    }

    @Override
    public final void inject() {
        if (!configured) {
            configured = true;
            ((WidgetConfigurationInjector) generatedComponent())
                    .inject((WidgetConfigurationActivity) this);
        }
    }
}
