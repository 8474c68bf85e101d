/*
 * A callback for an owner that is handed a BlikAliasesDialog to show.
 */
package app.ui;

public interface AliasDialogHost {
    void showAliasDialog(BlikAliasesDialog dialog);
}
