/*
 * Context-available listener that forwards to its owner's inject, so injection runs when the
 * activity first gets a context rather than in its constructor.
 */
package app.myaccount;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyAccountInjectionCallback implements OnContextAvailableListener {
    public final MyAccountInjectableActivity owner;

    public MyAccountInjectionCallback(MyAccountInjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
