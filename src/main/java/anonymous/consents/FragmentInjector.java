/*
 * Injection hook that HiltBaseFragment casts its generated component to and calls once on attach.
 */
package anonymous.consents;

public interface FragmentInjector {
    void inject();
}
