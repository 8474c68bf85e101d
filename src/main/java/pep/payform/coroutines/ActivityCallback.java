/*
 * Links context readiness to injection: when the activity's context becomes available,
 * onContextAvailable calls inject() on the SecureFormActivityBase given to the constructor.
 */
package pep.payform.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCallback implements OnContextAvailableListener {
    public final SecureFormActivityBase activity;

    public ActivityCallback(SecureFormActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
