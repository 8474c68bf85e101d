/*
 * Holds the state of a BLIK payment dialog: an observable code, an observable status message, a
 * pending flag that starts false, and the clipboard holder given at construction.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.dialogs;

import androidx.lifecycle.MutableLiveData;

import app.logarchive.ClipboardHolder;

import app.viewmodel2.BaseViewModel;

/**
 * ViewModel okna dialogowego BLIK, przechowujacy jego stan.
 */
public final class BlikDialogViewModel extends BaseViewModel {
    public final ClipboardHolder clipboardRepository;
    public final MutableLiveData<String> blikCode;
    public final MutableLiveData<String> statusMessage;
    public boolean pending;

    public BlikDialogViewModel(ClipboardHolder clipboardRepository) {
        this.clipboardRepository = clipboardRepository;
        // Both LiveData start with no value until something sets them.
        blikCode = new MutableLiveData<>();
        statusMessage = new MutableLiveData<>();
    }
}
