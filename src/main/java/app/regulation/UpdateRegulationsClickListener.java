/*
 * One click listener for three buttons of the update-regulations screen, chosen by kind. Kind 0
 * shows the loading state and starts the regulations update. Kind 1 logs the user out and opens
 * the login screen. Any other value hands over to the activity's accept handling.
 */
package app.regulation;

import android.view.View;


import app.base2.ActivityIntentSource;
import app.login.LoginActivityArgs;
import androidx.lifecycle.ViewModelKt;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel;

public final class UpdateRegulationsClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; only 0 and 1 have their own branches.
     */
    public final int kind;
    public final UpdateRegulationsActivity activity;

    public UpdateRegulationsClickListener(UpdateRegulationsActivity updateRegulationsActivity, int kind) {
        this.kind = kind;
        this.activity = updateRegulationsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateRegulationsActivity updateRegulationsActivity = this.activity;
                int defaultIndex = UpdateRegulationsActivity.DEFAULT_INDEX;
                // The loading state is shown before the coroutine is launched, so it is already on
                // screen when the update begins.
                updateRegulationsActivity.showLoadingState();
                UpdateRegulationsViewModel viewModel = updateRegulationsActivity.getViewModel();
                viewModel.getClass();
                // launches the coroutine in the view model's scope
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateRegulationsCoroutine(viewModel, null));
                return;
            case 1:
                UpdateRegulationsActivity updateRegulationsActivity2 = this.activity;
                int defaultIndex2 = UpdateRegulationsActivity.DEFAULT_INDEX;
                // Logout is called before the login activity is started.
                updateRegulationsActivity2.getViewModel().userManager.logout();
                LoginActivityArgs loginActivityArgs = new LoginActivityArgs(1, true);
                ActivityIntentSource.Companion.start(loginActivityArgs, updateRegulationsActivity2);
                return;
            default:
                UpdateRegulationsActivity updateRegulationsActivity3 = this.activity;
                int defaultIndex3 = UpdateRegulationsActivity.DEFAULT_INDEX;
                // Every kind other than 0 and 1 ends up here.
                updateRegulationsActivity3.onAcceptClicked();
                return;
        }
    }
}
