/*
 * Injection entry point that fills the rename dialog's dependencies.
 */
package app.cards.rename;

public interface ChangeNameComponent {
    void inject(ChangeCardNameDialogFragment changeCardNameDialogFragment);
}
