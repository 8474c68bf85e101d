package app.bottomdialog

import pl.fenteto.innompa.module.core.ui.bottom_dialog.BottomDialogFragmentViewModel

/**
 * Records a click on one of the bottom dialog's buttons in the log, under the name of the view
 * model, so the log shows which choice the user made on the sheet.
 */
fun BottomDialogFragmentViewModel.botttomScreenClickAction(action: String) {
    logInfo("$className: $action")
}
