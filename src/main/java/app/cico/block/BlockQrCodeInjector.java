/*
 * Hook the generated component is cast to, to inject a BlockQrCodeFragment.
 */
package app.cico.block;

public interface BlockQrCodeInjector {
    void injectBlockQrCodeFragment(BlockQrCodeFragment fragment);
}
