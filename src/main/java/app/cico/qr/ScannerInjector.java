package app.cico.qr;

/**
 * The generated component is cast to this to inject ScannerBottomSheet.
 */
public interface ScannerInjector {
    void inject(ScannerBottomSheet bottomSheet);
}
