/*
 * Single-method callback that receives a WalletChargeFragment2 instance.
 */
package wallet.charge;

public interface WalletFragmentCallback {
    void onAttachFragment(WalletChargeFragment2 fragment);
}
