/*
 * Single-method callback that hands the implementer a ZonesDialogFragment.
 */
package app.zenmezo;

public interface TariffRowListener {
    void onTariffRowSelected(ZonesDialogFragment dialog);
}
