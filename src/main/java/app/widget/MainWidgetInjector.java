/*
 * Component entry point through which WidgetReceiver injects a MainWidgetProvider.
 */
package app.widget;

import pl.fenteto.innompa.module.core.ui.widget.MainWidgetProvider;

public interface MainWidgetInjector {
    void inject(MainWidgetProvider widgetProvider);
}
