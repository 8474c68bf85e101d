package app.claim2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;

import bd.l_2;

import app.claim.model.ClaimRequest2;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;

import x5.lb_2;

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
                l_2.f(saveLorveZoFragment, "this$0");
                ClaimDialogViewModel model = (ClaimDialogViewModel) saveLorveZoFragment.viewModel.getValue();
                // The claim saved is the one passed to the fragment's constructor, not read from
                // the view.
                ClaimRequest2 claimRequest = saveLorveZoFragment.parentFragment;
                // The save is launched asynchronously before the result is sent, and nothing waits
                // for it to finish.
                s0_2.s(e.b_2.d(), null, 0, new SaveLorveZoTask(claimRequest, model, null), 3);
                Bundle bundle = new Bundle();
                // true means the draft was saved; the delete path sends false under the same
                // request key.
                bundle.putBoolean("IS_DRAFT_SELECTED", true);
                lb_2.j(bundle, saveLorveZoFragment, "SaveLorveZoFragment");
                saveLorveZoFragment.f1();
                return;
            }
            default: {
                SaveLorveZoFragment saveLorveZoFragment = this.fragment;
                l_2.f(saveLorveZoFragment, "this$0");
                ClaimDialogViewModel model = (ClaimDialogViewModel) saveLorveZoFragment.viewModel.getValue();
                // The delete task is started before f1(), while the ViewModel is still reachable
                // through the fragment.
                s0_2.s(e.b_2.d(), null, 0, new DeleteLorveZoTask(model, null), 3);
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_DRAFT_SELECTED", false);
                lb_2.j(bundle, saveLorveZoFragment, "SaveLorveZoFragment");
                saveLorveZoFragment.f1();
                return;
            }
        }
    }
}
