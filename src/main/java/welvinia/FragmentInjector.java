/*
 * Implemented by the fragment component; HiltFragmentBase passes the FinanceFragment to inject on
 * first attach.
 */
package welvinia;

public interface FragmentInjector {
    void inject(FinanceFragment financeFragment);
}
