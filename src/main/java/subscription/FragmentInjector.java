/*
 * Single-call hook that HiltFragment invokes once on attach through its generated component.
 */
package subscription;

public interface FragmentInjector {
    void inject();
}
