/*
 * Injection contract that the generated component is cast to for registration activities.
 */
package app.registration;

import pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity;

public interface RegistrationInjector {
    void inject(RegistrationActivity activity);
}
