/*
 * Widget broadcast receiver base that injects its dependencies from the Hilt application component
 * on the first broadcast. It then hands every intent to AppWidgetProvider's normal dispatch.
 */
package app.widget;

import android.app.Application;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;
import app.paging.FindApplicationKt;
import pl.fenteto.innompa.module.core.ui.widget.MainWidgetProvider;

public abstract class WidgetReceiver extends AppWidgetProvider {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // second check inside it stops two concurrent first broadcasts from injecting twice.
        if (!injected) {
            synchronized (this.lock) {
                if (!injected) {
                    final Application application = FindApplicationKt.findApplication(context.getApplicationContext());
                    // The application must expose a generated component, otherwise the receiver
                    // fails at once with the found class in the message.
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", application.getClass()));
                    }
                    ((MainWidgetInjector) ((GeneratedComponentManager) application).generatedComponent()).inject((MainWidgetProvider) this);
                    // The flag is set only after inject returns, so a failed injection is retried
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
