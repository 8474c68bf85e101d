package app.widget;

import app.activity.ActivityTask;

/**
 * Queued task that triggers injection of the given configuration activity.
 */
public final class ConfigurationCallback implements ActivityTask {
    public final WidgetConfigurationBase activity;

    public ConfigurationCallback(final WidgetConfigurationBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
