/*
 * Context-available callback that forwards to the owning activity's inject method; the activity
 * registers it in its constructor, so injection runs when the context first becomes available.
 */
package app.registration;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegistrationInjectionListener implements OnContextAvailableListener {
    public final InjectableRegistrationActivity owner;

    public RegistrationInjectionListener(InjectableRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        owner.inject();
    }
}
