/*
 * Runs the PePPayFormActivity's closeAction each time j() is called, if one is set, and returns
 * pc.j_2.a.
 */
package pep.payform.coroutines;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;

public final class ActivityDismissHandler extends bd.m_2 implements ad.a_2 {
    public final PePPayFormActivity activity;

    public ActivityDismissHandler(PePPayFormActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        ad.a_2<pc.j_2> callback = this.activity.closeAction;
        // closeAction may be null, and the check keeps j() from failing in that case.
        if (callback != null) {
            callback.j();
        }
        return pc.j_2.a;
    }
}
