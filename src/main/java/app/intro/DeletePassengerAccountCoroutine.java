/*
 * Coroutine body that starts account deletion from a SkupUnlockFullAccessActivity. It dismisses
 * the activity's migrate dialog and makes the status layout visible. It then launches
 * DeleteAccountTask in the view model's scope and returns without waiting for it. invoke builds a
 * fresh instance through create and runs it at once. If either the dialog or the binding was never
 * assigned, the body throws UninitializedPropertyAccessException.
 */
package app.intro;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ui.binding2.FragmentPlannerDatePickerBinding;
import ui.binding2.StatusBinding;

import androidx.lifecycle.ViewModelKt;

import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity$deletePassengerAccount$1", f = "SkupUnlockFullAccessActivity.kt", l = {}, m = "invokeSuspend")
public final class DeletePassengerAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkupUnlockFullAccessActivity activity;

    public DeletePassengerAccountCoroutine(SkupUnlockFullAccessActivity skupUnlockFullAccessActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = skupUnlockFullAccessActivity;
    }

    // Each start gets its own instance bound to the same activity; the scope argument is not kept.
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeletePassengerAccountCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeletePassengerAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; after this the body runs straight through, since it has
        // no suspension points.
        ResultKt.throwOnFailure(obj);
        com.google.android.material.bottomsheet.BottomSheetDialogFragment migrateDialog = this.activity.migrateDialog;
        // If the dialog was never assigned, nothing is dismissed or shown, and the call ends with
        // an exception naming skupMigrateDialog.
        if (migrateDialog != null) {
            migrateDialog.dismiss();
            FragmentPlannerDatePickerBinding binding = this.activity.binding;
            // Checked after the dismiss, so a missing binding throws with the dialog already
            // closed.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Show the progress layout while the account is being deleted
            ((StatusBinding) binding.statusLayout).getRoot().setVisibility(0);
            IntroViewModel viewModel = this.activity.getViewModel();
            // Launched in the view model's scope rather than awaited: this coroutine returns at
            // once, and the deletion runs for as long as that view model is alive.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountTask(viewModel, null));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("skupMigrateDialog");
        throw null;
    }
}
