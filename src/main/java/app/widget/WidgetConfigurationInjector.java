/*
 * Component entry point that injects a WidgetConfigurationActivity for WidgetConfigurationBase.
 */
package app.widget;

import pl.fenteto.innompa.module.core.ui.widget.WidgetConfigurationActivity;

public interface WidgetConfigurationInjector {
    void inject(WidgetConfigurationActivity configurationActivity);
}
