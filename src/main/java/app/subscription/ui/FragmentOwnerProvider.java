package app.subscription.ui;

import ad.Function0;

import bd.Lambda;

/**
 * Supplies this fragment itself as the owner for the view model store and factory lookups.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final androidx.fragment.app.p_2 fragment;

  public FragmentOwnerProvider(androidx.fragment.app.p_2 fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment;
  }
}
