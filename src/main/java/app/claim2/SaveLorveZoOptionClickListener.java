/*
 * Handles the two rows of SaveLorveZoFragment. Each click starts a coroutine on a fresh MainScope:
 * SaveLorveZoTask with the fragment's claim for save, or DeleteLorveZoTask for delete. It then
 * posts a fragment result under the key SaveLorveZoFragment, with IS_DRAFT_SELECTED true for save
 * and false for delete, and dismisses the sheet. The scope is not tied to the fragment, so closing
 * the sheet does not cancel the task.
 */
package app.claim2;

import android.os.Bundle;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import app.claim.model.ClaimRequest2;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;


public final class SaveLorveZoOptionClickListener implements View.OnClickListener {
    public final int option;
    public final SaveLorveZoFragment fragment;

    /**
     * Option 0 is wired to the save row and option 1 to the delete row in SaveLorveZoFragment.
     */
    public SaveLorveZoOptionClickListener(SaveLorveZoFragment saveLorveZoFragment, int i) {
        this.option = i;
        this.fragment = saveLorveZoFragment;
    }

    @Override
    public final void onClick(View view) {
        // option 0 saves the claim as a draft, any other option deletes the draft
        switch (this.option) {
            case 0: {
                SaveLorveZoFragment saveLorveZoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(saveLorveZoFragment, "this$0");
                // Nothing else in the sheet reads the lazy ViewModel, so it is created here while
                // the fragment is still attached.
                ClaimDialogViewModel model = (ClaimDialogViewModel) saveLorveZoFragment.viewModel.getValue();
                // Non-null here, because the rows exist only when onCreateView received a claim.
                ClaimRequest2 claimRequest = saveLorveZoFragment.parentFragment;
                // The main dispatcher queues the task instead of running it inline, so its body
                // starts only after this handler, dismiss() included, has returned.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveLorveZoTask(claimRequest, model, null));
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_DRAFT_SELECTED", true);
                androidx.fragment.app.FragmentKt.setFragmentResult(saveLorveZoFragment, "SaveLorveZoFragment", bundle);
                saveLorveZoFragment.dismiss();
                return;
            }
            default: {
                SaveLorveZoFragment saveLorveZoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(saveLorveZoFragment, "this$0");
                ClaimDialogViewModel model = (ClaimDialogViewModel) saveLorveZoFragment.viewModel.getValue();
                // The delete task is started before dismiss(), while the ViewModel is still reachable
                // through the fragment.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLorveZoTask(model, null));
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_DRAFT_SELECTED", false);
                androidx.fragment.app.FragmentKt.setFragmentResult(saveLorveZoFragment, "SaveLorveZoFragment", bundle);
                saveLorveZoFragment.dismiss();
                return;
            }
        }
    }
}
