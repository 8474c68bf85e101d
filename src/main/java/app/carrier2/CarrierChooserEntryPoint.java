/*
 * Injection hook through which CarrierDialogBase.inject fills an AddCarrierChooserDialogFragment.
 */
package app.carrier2;

public interface CarrierChooserEntryPoint {
    void inject(AddCarrierChooserDialogFragment addCarrierChooserDialogFragment);
}
