/*
 * Base activity that injects its dependencies once, as soon as a Context is available, by
 * registering a callback in its constructor.
 */
package consents;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;

public abstract class InjectingActivity
    extends MainActivity2
{
    public boolean injected36;

    public InjectingActivity() {
        super();
        this.injected36 = false;
        // Registering here puts the callback in place before the activity is created.
        this.addOnContextAvailableListener(new ActivityInjectorCallback(this));
    }

    // Injects the activity's dependencies once.
    @Override
    public final void inject() {
        if(this.injected36) {
            return;
        }
        this.injected36 = true;
        ((ActivityInjector)this.generatedComponent()).inject(((PersonalizeAccountActivity)this));
    }
}
