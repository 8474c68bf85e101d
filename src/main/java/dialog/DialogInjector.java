/*
 * Injection hook that HiltBaseFragment casts its generated component to.
 */
package dialog;

public interface DialogInjector {
    void injectDialog(BottomDialogSheetFragment dialog);
}
