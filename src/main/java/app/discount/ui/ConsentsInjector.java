/*
 * Hook that HiltBaseActivityFragment calls once, on the consents fragment's first attach.
 */
package app.discount.ui;

public interface ConsentsInjector {
    void onComponentAttached();
}
