/*
 * Registers an ActivityRefreshCallback in the constructor so inject() runs when a context becomes
 * available. inject() casts the generated component to AnonymousAccountHandler and passes this
 * activity, which must be an AnonymousAccountActivity for the cast to succeed. The finishing flag
 * allows only one such call per instance.
 */
package anonymous.coroutines;

import app.ui.base.MainActivity2;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;

public abstract class AnonymousAccountBaseActivity extends MainActivity2 {

    public boolean finishing;

    public AnonymousAccountBaseActivity() {
        super();
        finishing = false;
        addOnContextAvailableListener(new ActivityRefreshCallback(this));
    }

    @Override
    public final void inject() {
        if (!finishing) {
            finishing = true;
            ((AnonymousAccountHandler) generatedComponent()).handle((AnonymousAccountActivity) this);
        }
    }
}
