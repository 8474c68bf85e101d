/*
 * Receives the PePPayFormActivity when SecureFormActivityBase.inject runs for the first time.
 */
package pep.payform.coroutines;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;

public interface SecureFormListener {
    void onSecureFormReady(PePPayFormActivity activity);
}
