/*
 * ReturnActivityBase registers this listener in its constructor. Once the activity has a context,
 * the listener calls owner.inject(), which performs the one-time hand-off to the component.
 */
package app.productreturn;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InitCallback implements OnContextAvailableListener {
    public final ReturnActivityBase owner;

    public InitCallback(ReturnActivityBase returnActivity) {
        owner = returnActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ReturnActivityBase returnActivity = owner;
        returnActivity.inject();
    }
}
