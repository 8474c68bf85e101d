package app.claim;

import androidx.fragment.app.s0_2;

import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;

import ui.binding2.ClaimFragmentBinding;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onSavedDraftChanged$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class ClaimSavedDraftCoroutine extends vc.h_2 implements ad.p_2 {
    public final ClaimFragment fragment;
    public final ClaimRequest2 claimRequest;

    public ClaimSavedDraftCoroutine(ClaimFragment claimFragment, ClaimRequest2 claimRequest, tc.d_2<? super ClaimSavedDraftCoroutine> continuation) {
        super(2, (tc.d_2) continuation);
        this.fragment = claimFragment;
        this.claimRequest = claimRequest;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object obj, tc.d_2<?> continuation) {
        // Each start gets a fresh instance that holds the same fragment and request.
        return (tc.d_2<pc.j_2>) (tc.d_2) new ClaimSavedDraftCoroutine(this.fragment, this.claimRequest, (tc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClaimSavedDraftCoroutine) (Object) create(coroutineScope, (tc.d_2) continuation)).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g6.w0_2.L(obj);
        ClaimFragment claimFragment = this.fragment;
        int stableVersion = ClaimFragment.STABLE_VERSION;
        claimFragment.updateAttachmentsLabel();
        ClaimFragmentBinding claimFragmentBinding = this.fragment.binding;
        bd.l_2.c(claimFragmentBinding);
        ClaimRequest2 claimRequest = this.claimRequest;
        ClaimFragment claimFragment2 = this.fragment;
        // Empty draft values are skipped, so they never overwrite text already in the form. The
        // same rule applies to the four fields below.
        if (!bd.l_2.a(claimRequest.content, "")) {
            claimFragmentBinding.contentEdit.setText(claimRequest.content);
        }
        if (!bd.l_2.a(claimRequest.clientExpectation, "")) {
            claimFragmentBinding.clientExpectationEdit.setText(claimRequest.clientExpectation);
        }
        if (!bd.l_2.a(claimRequest.requestedFormOfResponse, "")) {
            claimFragmentBinding.requestedFormOfResponseEdit.setText(claimRequest.requestedFormOfResponse);
        }
        if (!bd.l_2.a(claimRequest.claimType, "")) {
            claimFragmentBinding.claimTypeEdit.setText(claimRequest.claimType);
        }
        if (!bd.l_2.a(claimRequest.requestedFormOfPayment, "")) {
            claimFragmentBinding.requestedFormOfPaymentEdit.setText(claimRequest.requestedFormOfPayment);
        }
        String phoneNumber = claimRequest.phoneNumber;
        boolean fillPhone = true;
        // The phone number is filled only when it is non-empty and the phone layout is visible (0
        // is View.VISIBLE).
        if ((phoneNumber == null || phoneNumber.length() == 0) || claimFragmentBinding.claimIlPhone.getVisibility() != 0) {
            fillPhone = false;
        }
        if (fillPhone) {
            claimFragment2.getViewModel();
            String fullNumber = claimRequest.phoneNumber;
            // the prefix ends at the first space, the rest follows it
            int spaceIndex = id.m_2.k0(fullNumber, " ", 6);
            String component1;
            // If the number has no separator (-1), the whole number goes into the prefix field.
            if (spaceIndex == -1) {
                component1 = fullNumber;
            } else {
                component1 = fullNumber.substring(0, spaceIndex);
            }
            String component2 = id.m_2.y0(fullNumber, " ");
            claimFragmentBinding.phonePrefixEdit.setText(component1);
            claimFragmentBinding.phoneSuffixEdit.setText(component2);
        }
        Claimant2 claimant = claimRequest.claimant;
        s0_2.s(e.b_2.d(), null, 0, new LoadPersonalDataCoroutine(claimFragment2, claimant, null), 3);
        // The loading flag is cleared only after all form fields have been set.
        this.fragment.getViewModel().loading.i(Boolean.FALSE);
        return pc.j_2.a;
    }
}
