package app.claim2;

import android.os.Bundle;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;


public final class LorveZoOptionClickListener implements View.OnClickListener {
    public final int option;
    public final LorveZoAvailableFragment fragment;

    /**
     * Option 0 is wired to the show-form row and option 1 to the delete row in
     * LorveZoAvailableFragment.
     */
    public LorveZoOptionClickListener(LorveZoAvailableFragment lorveZoAvailableFragment, int i) {
        this.option = i;
        this.fragment = lorveZoAvailableFragment;
    }

    @Override
    public final void onClick(View view) {
        // option 0 opens the saved draft, any other option deletes it
        switch (this.option) {
            case 0: {
                LorveZoAvailableFragment lorveZoAvailableFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lorveZoAvailableFragment, "this$0");
                Bundle bundle = new Bundle();
                // The flag is true here and false on the delete path, so the receiver of the
                // result can tell the two choices apart.
                bundle.putBoolean("IS_DRAFT_SELECTED", true);
                androidx.fragment.app.FragmentKt.setFragmentResult(lorveZoAvailableFragment, "LorveZoAvailableFragment", bundle);
                lorveZoAvailableFragment.dismiss();
                return;
            }
            default: {
                LorveZoAvailableFragment lorveZoAvailableFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lorveZoAvailableFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_DRAFT_SELECTED", false);
                androidx.fragment.app.FragmentKt.setFragmentResult(lorveZoAvailableFragment, "LorveZoAvailableFragment", bundle);
                // The ViewModel is read and the delete task started before dismiss(), while the
                // fragment is still attached.
                ClaimDialogViewModel model = (ClaimDialogViewModel) lorveZoAvailableFragment.viewModel.getValue();
                // Deletion is launched asynchronously; the result and dismiss() do not wait for it to
                // finish.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLorveZoTask(model, null));
                lorveZoAvailableFragment.dismiss();
                return;
            }
        }
    }
}
