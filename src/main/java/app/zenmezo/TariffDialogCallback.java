/*
 * Single-method callback that hands the implementer a TariffDialogFragment.
 */
package app.zenmezo;

public interface TariffDialogCallback {
    void onDialogReady(TariffDialogFragment dialog);
}
