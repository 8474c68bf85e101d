/*
 * Context-available listener registered by UpdateVersionActivityBase's constructor; when the
 * activity's context is ready it calls inject, whose flag makes repeated callbacks do nothing.
 */
package app.updateversion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class UpdateVersionDelegate implements OnContextAvailableListener {
    public final UpdateVersionActivityBase activity;

    public UpdateVersionDelegate(UpdateVersionActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
