/*
 * A view model whose only state is the DialogInteractor passed to its constructor, exposed as a
 * public final field.
 */
package pl.fenteto.innompa.module.core.ui.claim_dialogs;

import app.viewmodel2.BaseViewModel;

import app.dialog.DialogInteractor;

public final class ClaimDialogViewModel extends BaseViewModel {
    public final DialogInteractor dialogInteractor;

    public ClaimDialogViewModel(DialogInteractor dialogInteractor) {
        super();
        this.dialogInteractor = dialogInteractor;
    }
}
