/*
 * Hook through which the generated component injects a QrCicoFragment.
 */
package app.cico.qr;

public interface FragmentInjector {
    void inject(QrCicoFragment qrCicoFragment);
}
