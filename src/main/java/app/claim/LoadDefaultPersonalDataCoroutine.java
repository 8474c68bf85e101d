/*
 * Coroutine body that, when asked to refresh, reads the draft claim from ClaimFragment's view
 * model. It starts LoadPersonalDataCoroutine to copy that claim into the form and then lowers the
 * loading flag. It has no suspension points, so invokeSuspend runs to the end in one call. create
 * and invoke let the coroutine machinery start a fresh instance carrying the same refresh flag and
 * fragment.
 */
package app.claim;

import kotlin.jvm.functions.Function2;


import app.claim.model.Claimant2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import utils.LockedAppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onLoadDefaultPersonalData$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadDefaultPersonalDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $shouldRefresh;
    public final ClaimFragment this$0;

    public LoadDefaultPersonalDataCoroutine(boolean shouldRefresh, ClaimFragment claimFragment, kotlin.coroutines.Continuation<? super LoadDefaultPersonalDataCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$shouldRefresh = shouldRefresh;
        this.this$0 = claimFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a new instance, so the captured flag and fragment are shared but no run
        // state is.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadDefaultPersonalDataCoroutine(this.$shouldRefresh, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDefaultPersonalDataCoroutine) (Object) this.create(((CoroutineScope) scope), ((kotlin.coroutines.Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // With shouldRefresh false nothing happens here, including to the loading flag, which
        // keeps whatever value it had.
        if (this.$shouldRefresh) {
            ClaimFragment claimFragment = this.this$0;
            int noRequest = ClaimFragment.NO_REQUEST;
            Claimant2 draftClaim = claimFragment.getViewModel().getDraftClaim();
            // launch returns right away, so the form may be filled after the next line has run.
            // The fill runs in LockedAppUtils' scope rather than in this coroutine.
            kotlinx.coroutines.BuildersKt.launch(LockedAppUtils.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPersonalDataCoroutine(claimFragment, draftClaim, null));
            // postValue hands the value to the main thread later, so observers see false after
            // this call returns, not during it.
            this.this$0.getViewModel().isLoadingLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
