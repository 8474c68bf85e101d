/*
 * Component contract that StartMenuFragmentBase.inject casts to, to inject one StartMenuFragment.
 */
package app.startmenu;

public interface StartMenuFragmentInjector {
    void injectStartMenuFragment(StartMenuFragment fragment);
}
