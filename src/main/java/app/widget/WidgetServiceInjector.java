/*
 * Component entry point that injects a WidgetService for WidgetServiceBase.
 */
package app.widget;

import pl.fenteto.innompa.module.core.ui.widget.WidgetService;

public interface WidgetServiceInjector {
    void inject(WidgetService service);
}
