/*
 * Registered by WidgetConfigurationBase's constructor, this listener calls the activity's inject()
 * once a context becomes available, so injection happens before the activity uses its
 * dependencies.
 */
package app.widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ConfigurationCallback implements OnContextAvailableListener {
    public final WidgetConfigurationBase activity;

    public ConfigurationCallback(final WidgetConfigurationBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
