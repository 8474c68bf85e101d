/*
 * Receives the AnonymousAccountActivity during its one-time inject() step.
 */
package anonymous.coroutines;

import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;

public interface AnonymousAccountHandler {
    void handle(final AnonymousAccountActivity activity);
}
