package app.myaccount;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel;

/**
 * Asks for the QR code again; QrBitmapRetryHandler posts it when no bitmap came. The new code
 * arrives through the view model's qrCode.
 */
public final class QrRetryRunnable implements Runnable {
    public final UserIdQrFragment fragment;

    public QrRetryRunnable(UserIdQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A fragment that has left its host has nothing left to show the code in.
        if (!fragment.isAdded()) {
            return;
        }
        UserIdQrViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateQrCodeCoroutine(viewModel, null));
    }
}
