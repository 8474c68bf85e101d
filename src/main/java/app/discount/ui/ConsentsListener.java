package app.discount.ui;

import java.util.List;

import app.claim.model.Consent;

/**
 * ConsentsListCallback forwards its list to showConsents; onDismissed takes no arguments.
 */
public interface ConsentsListener {
    void onDismissed();

    void showConsents(List<Consent> list);
}
