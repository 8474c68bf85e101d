package pep.payform.coroutines;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;

/**
 * The object returned by generatedComponent() must implement SecureFormListener, and every concrete subclass must
 * be a PePPayFormActivity, or inject() throws ClassCastException.
 */
public abstract class SecureFormActivityBase extends MainActivity2 {
    public boolean notified = false;

    public SecureFormActivityBase() {
        addOnContextAvailableListener(new ActivityCallback(this));
    }

    @Override
    public final void inject() {
        // The notified flag means the listener hears about this instance only once, however often
        // inject() runs.
        if (!this.notified) {
            this.notified = true;
            ((SecureFormListener) generatedComponent()).onSecureFormReady((PePPayFormActivity) this);
        }
    }
}
