/*
 * Calls the activity's inject() as soon as a Context becomes available;
 * InjectableApplicationActivity registers one of these in its constructor.
 */
package application.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ApplicationActivityCallback implements OnContextAvailableListener {
    public final InjectableApplicationActivity activity;

    public ApplicationActivityCallback(InjectableApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
