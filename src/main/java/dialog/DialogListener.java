/*
 * Callbacks that fire before a dialog's own accept or cancel action.
 */
package dialog;

public interface DialogListener {
    void onAccept(BottomDialogSheetFragment dialog);

    void onCancel(BottomDialogSheetFragment dialog);
}
