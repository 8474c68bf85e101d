package app.cardsui;

/**
 * The generated fragment component is cast to this when CardDetailsFragment attaches. The details
 * screen has no injected fields of its own (its view model comes from the view-model factory), so
 * the call only marks the fragment as injected in its component.
 */
public interface CardDetailsFragmentInjector {
    void injectCardDetailsFragment();
}
