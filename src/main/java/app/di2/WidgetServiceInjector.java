/*
 * Gives each injected WidgetService a new SubscriptionRepository of its own instead of taking one
 * from a shared component.
 */
package app.di2;

import pl.fenteto.innompa.module.core.ui.widget.WidgetService;
import app.subscription.data.SubscriptionRepository;

public final class WidgetServiceInjector extends BaseWorker {
    @Override
    public final void injectWidgetService(WidgetService widgetService) {
        widgetService.widgetRepository = new SubscriptionRepository();
    }
}
