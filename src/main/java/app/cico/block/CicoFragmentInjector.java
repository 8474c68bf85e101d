/*
 * Hook the generated component is cast to, to inject BlockCicoNoFundsFragment.
 */
package app.cico.block;

public interface CicoFragmentInjector {
    void inject(BlockCicoNoFundsFragment fragment);
}
