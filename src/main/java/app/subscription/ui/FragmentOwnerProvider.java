/*
 * Supplies the fragment itself as the view-model owner, so the store and factory providers both
 * resolve against that fragment.
 */
package app.subscription.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final androidx.fragment.app.Fragment fragment;

  public FragmentOwnerProvider(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment;
  }
}
