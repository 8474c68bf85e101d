/*
 * Coroutine body that fills the claim form from a saved draft request. It refreshes the
 * attachments label and copies each non-empty text field of the request into its edit field. When
 * the phone layout is visible, it splits the phone number into prefix and rest. It then launches
 * LoadPersonalDataCoroutine for the claimant on a new MainScope and posts false to the view
 * model's loading value. create copies fragment and request into a fresh instance, and invoke
 * creates one and runs its body at once.
 */
package app.claim;


import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;

import ui.binding2.ClaimFragmentBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onSavedDraftChanged$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class ClaimSavedDraftCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClaimFragment fragment;
    public final ClaimRequest2 claimRequest;

    public ClaimSavedDraftCoroutine(ClaimFragment claimFragment, ClaimRequest2 claimRequest, kotlin.coroutines.Continuation<? super ClaimSavedDraftCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = claimFragment;
        this.claimRequest = claimRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClaimSavedDraftCoroutine(this.fragment, this.claimRequest, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClaimSavedDraftCoroutine) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ClaimFragment claimFragment = this.fragment;
        int stableVersion = ClaimFragment.STABLE_VERSION;
        claimFragment.updateAttachmentsLabel();
        ClaimFragmentBinding claimFragmentBinding = this.fragment.binding;
        // Throws when binding is null, so the form is filled only while the fragment holds a
        // binding.
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding);
        ClaimRequest2 claimRequest = this.claimRequest;
        ClaimFragment claimFragment2 = this.fragment;
        // An empty string is skipped, which leaves the field's current text; any other value, null
        // included, goes to setText.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimRequest.content, "")) {
            claimFragmentBinding.contentEdit.setText(claimRequest.content);
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimRequest.clientExpectation, "")) {
            claimFragmentBinding.clientExpectationEdit.setText(claimRequest.clientExpectation);
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimRequest.requestedFormOfResponse, "")) {
            claimFragmentBinding.requestedFormOfResponseEdit.setText(claimRequest.requestedFormOfResponse);
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimRequest.claimType, "")) {
            claimFragmentBinding.claimTypeEdit.setText(claimRequest.claimType);
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimRequest.requestedFormOfPayment, "")) {
            claimFragmentBinding.requestedFormOfPaymentEdit.setText(claimRequest.requestedFormOfPayment);
        }
        String phoneNumber = claimRequest.phoneNumber;
        boolean fillPhone = true;
        // Visibility 0 is View.VISIBLE, so the phone is filled only for a non-empty number while
        // its layout is shown.
        if ((phoneNumber == null || phoneNumber.length() == 0) || claimFragmentBinding.claimIlPhone.getVisibility() != 0) {
            fillPhone = false;
        }
        if (fillPhone) {
            claimFragment2.getViewModel();
            String fullNumber = claimRequest.phoneNumber;
            // the prefix ends at the first space, the rest follows it
            int spaceIndex = kotlin.text.StringsKt.indexOf(fullNumber, " ", 0, false);
            String component1;
            // If the number has no separator (-1), the whole number goes into the number field and
            // the prefix is left empty.
            if (spaceIndex == -1) {
                component1 = "";
            } else {
                component1 = fullNumber.substring(0, spaceIndex);
            }
            // Example: "+48 600 700" gives the prefix "+48" and the rest "600 700", because only
            // the first space splits.
            String component2 = kotlin.text.StringsKt.substringAfter(fullNumber, " ", fullNumber);
            claimFragmentBinding.phonePrefixEdit.setText(component1);
            claimFragmentBinding.phoneSuffixEdit.setText(component2);
        }
        Claimant2 claimant = claimRequest.claimant;
        // MainScope creates a new scope on each run, apart from the fragment; the launched load is
        // dispatched and does not hold up the rest of this body.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPersonalDataCoroutine(claimFragment2, claimant, null));
        // postValue delivers false to observers on the main thread later, not during this call.
        this.fragment.getViewModel().loading.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
