package app.claim;

/**
 * Implemented by the component that HiltFragmentBase.generatedComponent() returns. It is called
 * at most once per
 * fragment, on its first attach.
 */
public interface ClaimFragmentInjector {
  void inject(ClaimFragment injectedFragment);
}
