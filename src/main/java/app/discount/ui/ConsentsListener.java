package app.discount.ui;

import java.util.List;

import app.claim.model.Consent;

/**
 * ConsentsListCallback forwards its list to showConsents; onDismissed takes no arguments.
 */
public interface ConsentsListener {
    void onDismissed();

    void showConsents(List<Consent> list);

    /**
     * Told when the consents sheet starts resetting the consents, before the new list arrives
     * through showConsents. The sheet shows its own progress, so a listener acts only if it has
     * more to do.
     */
    default void onResetStarted() {
    }
}
