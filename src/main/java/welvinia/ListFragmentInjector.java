/*
 * Implemented by the fragment component; HiltFragmentBaseAlt passes the WelviNiaFragment to inject
 * once.
 */
package welvinia;

public interface ListFragmentInjector {
    void inject(WelviNiaFragment welviNiaFragment);
}
