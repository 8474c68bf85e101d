/*
 * Click handler for SkupUnlockFullAccessActivity views, where actionId picks one of three actions.
 * Action 0 launches PersonalizationStatusCheck in the view model's scope without waiting for it.
 * Action 1 branches on the stored has_instance_id preference. Any other id shows the migrate
 * dialog, the same dialog that DeletePassengerAccountCoroutine later dismisses. Actions 0 and 1
 * depend on getViewModel, and the last action depends on migrateDialog being assigned.
 */
package app.intro;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SkupUnlockClickListener implements View.OnClickListener {
    public final int actionId;
    public final SkupUnlockFullAccessActivity activity;

    public SkupUnlockClickListener(SkupUnlockFullAccessActivity skupUnlockFullAccessActivity, int i2) {
        this.actionId = i2;
        this.activity = skupUnlockFullAccessActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SkupUnlockFullAccessActivity skupUnlockFullAccessActivity = this.activity;
                int i2 = SkupUnlockFullAccessActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(skupUnlockFullAccessActivity, "this$0");
                IntroViewModel viewModel = skupUnlockFullAccessActivity.getViewModel();
                // getClass() throws NullPointerException here if getViewModel returned null,
                // before anything is launched.
                viewModel.getClass();
                // Fire-and-forget: onClick returns at once, and the check runs for as long as the
                // view model's scope is alive.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalizationStatusCheck(viewModel, null));
                return;
            case 1:
                SkupUnlockFullAccessActivity skupUnlockFullAccessActivity2 = this.activity;
                int i3 = SkupUnlockFullAccessActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(skupUnlockFullAccessActivity2, "this$0");
                // Without a stored instance id the user goes to the anonymous account flow
                if (!skupUnlockFullAccessActivity2.getViewModel().storeManager.getPreferences().getBoolean("has_instance_id", false)) {
                    // An absent key reads as false and takes this path. finish only marks the
                    // activity to close, so it can still serve as the context for startActivity on
                    // the next line.
                    skupUnlockFullAccessActivity2.finish();
                    skupUnlockFullAccessActivity2.startActivity(new Intent(skupUnlockFullAccessActivity2, AnonymousAccountActivity.class));
                } else {
                    skupUnlockFullAccessActivity2.onInstanceIdPresent();
                }
                return;
            default:
                SkupUnlockFullAccessActivity skupUnlockFullAccessActivity3 = this.activity;
                int i4 = SkupUnlockFullAccessActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(skupUnlockFullAccessActivity3, "this$0");
                DialogFragment dialog = skupUnlockFullAccessActivity3.migrateDialog;
                if (dialog != null) {
                    // Shown under a fixed tag in the activity's support fragment manager.
                    dialog.show(skupUnlockFullAccessActivity3.getSupportFragmentManager(), "BottomDialogFragmentTag");
                    return;
                } else {
                    // An unassigned dialog means nothing is shown and the click ends in
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("skupMigrateDialog");
                    throw null;
                }
        }
    }
}
