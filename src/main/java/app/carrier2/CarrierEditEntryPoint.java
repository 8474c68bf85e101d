/*
 * Injection hook through which CarrierEditDialogBase.inject fills a CarrierEditNameDialogFragment.
 */
package app.carrier2;

public interface CarrierEditEntryPoint {
    void inject(CarrierEditNameDialogFragment carrierEditNameDialogFragment);
}
