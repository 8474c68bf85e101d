package application.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered in the activity constructor. Each a() call triggers inject(), which acts only once.
 */
public final class ApplicationActivityCallback implements OnContextAvailableListener {
    public final InjectableApplicationActivity activity;

    public ApplicationActivityCallback(InjectableApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
