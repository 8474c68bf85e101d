package app.claim;

import ad.p_2;

import androidx.fragment.app.s0_2;

import app.claim.model.Claimant2;

import app.events.w0_2;

import eventloop.e0_2;

import pc.j_2;

import util.LockedAppUtils;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onLoadDefaultPersonalData$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadDefaultPersonalDataCoroutine extends vc.h_2 implements p_2 {
    public final boolean $shouldRefresh;
    public final ClaimFragment this$0;

    public LoadDefaultPersonalDataCoroutine(boolean shouldRefresh, ClaimFragment claimFragment, tc.d_2<? super LoadDefaultPersonalDataCoroutine> continuation) {
        super(2, (tc.d_2) continuation);
        this.$shouldRefresh = shouldRefresh;
        this.this$0 = claimFragment;
    }

    @Override
    public final tc.d_2<j_2> create(Object obj, tc.d_2<?> continuation) {
        return (tc.d_2<j_2>) (tc.d_2) new LoadDefaultPersonalDataCoroutine(this.$shouldRefresh, this.this$0, (tc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDefaultPersonalDataCoroutine) (Object) this.create(((e0_2) scope), ((tc.d_2) continuation))).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        // When shouldRefresh is false nothing happens, and the loading flag is left as it is.
        if (this.$shouldRefresh) {
            ClaimFragment claimFragment = this.this$0;
            int noRequest = ClaimFragment.NO_REQUEST;
            // The draft is read now, so changes made after this point are not part of this fill.
            Claimant2 draftClaim = claimFragment.getViewModel().getDraftClaim();
            // Filling runs in a separately launched coroutine. The loading flag is therefore
            // cleared right after the launch, possibly before the fields are filled.
            s0_2.s(LockedAppUtils.getScope(), null, 0, new LoadPersonalDataCoroutine(claimFragment, draftClaim, null), 3);
            this.this$0.getViewModel().isLoadingLiveData.i(Boolean.FALSE);
        }
        return j_2.a;
    }
}
