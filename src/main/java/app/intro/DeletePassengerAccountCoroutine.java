package app.intro;

import androidx.fragment.app.s0_2;

import app.coroutine.context.Continuation;
import app.events.CoroutineUtils;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

import eventloop.CoroutineScope;

import functions.Function2;

import runtime.Intrinsics;

import types.Unit;

import ui.binding2.FragmentPlannerDatePickerBinding;
import ui.binding2.StatusBinding;

import viewmodel.ViewModelScopes;

import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;

/**
 * Closes the migrate dialog, shows the progress layout, then starts account deletion in the view
 * model's scope.
 */
@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity$deletePassengerAccount$1", f = "SkupUnlockFullAccessActivity.kt", l = {}, m = "invokeSuspend")
public final class DeletePassengerAccountCoroutine extends SuspendLambda implements Function2 {
    public final SkupUnlockFullAccessActivity activity;

    public DeletePassengerAccountCoroutine(SkupUnlockFullAccessActivity skupUnlockFullAccessActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = skupUnlockFullAccessActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is built for each run; the scope argument is not kept because only the
        // activity is needed.
        return new DeletePassengerAccountCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeletePassengerAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any UI is touched.
        CoroutineUtils.throwOnFailure(obj);
        com.google.android.material.bottomsheet.c_2 migrateDialog = this.activity.migrateDialog;
        // migrateDialog must be set or this throws; the dialog step runs before binding is
        // checked.
        if (migrateDialog != null) {
            migrateDialog.f1();
            FragmentPlannerDatePickerBinding binding = this.activity.binding;
            // If binding is unset, the dialog has already been handled but deletion never starts.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Show the progress layout while the account is being deleted
            ((StatusBinding) binding.statusLayout).getRoot().setVisibility(0);
            IntroViewModel viewModel = this.activity.getViewModel();
            // Deletion is launched asynchronously; this coroutine returns without waiting for it.
            s0_2.s(ViewModelScopes.scopeOf(viewModel), null, 0, new DeleteAccountTask(viewModel, null), 3);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("skupMigrateDialog");
        throw null;
    }
}
