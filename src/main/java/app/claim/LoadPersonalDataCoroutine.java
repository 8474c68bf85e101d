/*
 * Copies a Claimant2 record into ClaimFragment's nine input fields: apartment number, name,
 * account number, street, surname, street number, town, email and post code. A value is written
 * only when it is not exactly the empty string, so a blank source value leaves what is already in
 * the field. LoadDefaultPersonalDataCoroutine starts it with the view model's draft claim, and it
 * runs to the end without suspending.
 */
package app.claim;

import kotlin.jvm.functions.Function2;

import app.claim.model.Claimant2;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import ui.binding2.ClaimFragmentBinding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.claim.ClaimFragment$onLoadPersonalData$1", f = "ClaimFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadPersonalDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ClaimFragment this$0;
    // The record to copy in; create passes this same reference on to each new instance.
    public final Claimant2 $personalData;

    public LoadPersonalDataCoroutine(ClaimFragment claimFragment, Claimant2 claimant2, kotlin.coroutines.Continuation<? super LoadPersonalDataCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = claimFragment;
        this.$personalData = claimant2;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadPersonalDataCoroutine(this.this$0, this.$personalData, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPersonalDataCoroutine) (Object) this.create(((CoroutineScope) scope), ((kotlin.coroutines.Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A destroyed view leaves binding null and checkNotNull throws, so this must run while the
        // fragment's view exists.
        ClaimFragmentBinding binding = this.this$0.binding;
        Intrinsics.checkNotNull(binding);
        Claimant2 personalData = this.$personalData;
        // The test compares only against "": a null getter result is not equal to it, so it still
        // reaches setText, while "" never overwrites existing input. For example, email "" with
        // post code "12345" leaves the email box unchanged and sets the post code box to 12345.
        if (!Intrinsics.areEqual(personalData.getApartmentNumber(), "")) {
            binding.apartmentNumberInput.setText(personalData.getApartmentNumber());
        }
        if (!Intrinsics.areEqual(personalData.getName(), "")) {
            binding.nameInput.setText(personalData.getName());
        }
        if (!Intrinsics.areEqual(personalData.getAccountNumber(), "")) {
            binding.accountNumberInput.setText(personalData.getAccountNumber());
        }
        if (!Intrinsics.areEqual(personalData.getStreet(), "")) {
            binding.streetInput.setText(personalData.getStreet());
        }
        if (!Intrinsics.areEqual(personalData.getSurname(), "")) {
            binding.surnameInput.setText(personalData.getSurname());
        }
        if (!Intrinsics.areEqual(personalData.getStreetNumber(), "")) {
            binding.streetNumberInput.setText(personalData.getStreetNumber());
        }
        if (!Intrinsics.areEqual(personalData.getTowne(), "")) {
            binding.townInput.setText(personalData.getTowne());
        }
        if (!Intrinsics.areEqual(personalData.getEmail(), "")) {
            binding.emailInput.setText(personalData.getEmail());
        }
        if (!Intrinsics.areEqual(personalData.getPostCode(), "")) {
            binding.postCodeInput.setText(personalData.getPostCode());
        }
        return Unit.INSTANCE;
    }
}
