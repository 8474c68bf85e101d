package app.zennebex;

/**
 * Injection contract the fragment base casts its generated component to; inject takes no target.
 */
public interface ZenneBexFragmentInjector {

    void inject();
}
