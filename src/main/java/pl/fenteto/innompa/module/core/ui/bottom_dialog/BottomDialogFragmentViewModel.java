/*
 * View model for the bottom dialog that adds nothing to its base class.
 */
package pl.fenteto.innompa.module.core.ui.bottom_dialog;

import app.viewmodel2.BaseViewModel;

public final class BottomDialogFragmentViewModel extends BaseViewModel {

}
