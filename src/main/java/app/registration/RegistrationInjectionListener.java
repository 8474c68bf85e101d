package app.registration;

import c.OnContextAvailableListener;

public final class RegistrationInjectionListener implements OnContextAvailableListener {
    public final InjectableRegistrationActivity owner;

    public RegistrationInjectionListener(InjectableRegistrationActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs once a context is available and hands injection to the owning activity.
     */
    @Override
    public final void a() {
        owner.inject();
    }
}
