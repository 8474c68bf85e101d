/*
 * Component contract HiltSupportFragment uses to inject a CardsFragment.
 */
package app.cardsui;

public interface FragmentInjector {
    void inject(CardsFragment fragment);
}
