package consents2;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity;

/**
 * Supplies a ConsentsActivity's dependencies; ConsentsActivityBase calls it at most once.
 */
public interface ConsentsActivityInjector {
    void injectConsentsActivity(ConsentsActivity activity);
}
