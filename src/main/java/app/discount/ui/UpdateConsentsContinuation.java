/*
 * Keeps the state of a suspended DiscountConsentsViewModel.updateConsents call between its
 * suspension points. The fields hold its locals, label records where it stopped, and resuming
 * re-enters that method with this object.
 */
package app.discount.ui;

import java.util.Iterator;
import java.util.List;

import app.claim.model.Consent;
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;

@vc.e_2(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel", f = "DiscountConsentsViewModel.kt", l = {165, 184, 209}, m = "updateConsents")
public final class UpdateConsentsContinuation extends vc.c_2 {
    public Consent consent;
    public List consents;
    public int index;
    public Iterator iterator;
    public Integer limit;
    public Consent nextConsent;
    public DiscountConsentsViewModel viewModel;
    public final DiscountConsentsViewModel model;
    public Object result;
    public int label;
    public bd.q_2 state;
    public ad.l_2 callback;
    public List updates;

    public UpdateConsentsContinuation(DiscountConsentsViewModel viewModel, tc.d_2<? super UpdateConsentsContinuation> continuation) {
        super((tc.d_2) continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed, so updateConsents can
        // tell it apart from a fresh call; the method is re-entered with 0 and nulls for its other
        // arguments.
        this.label |= -2147483648;
        return DiscountConsentsViewModel.updateConsents(this.model, 0, null, null, null, this);
    }
}
