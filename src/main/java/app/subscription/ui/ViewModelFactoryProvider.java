package app.subscription.ui;

import ad.Function0;

import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import bd.Intrinsics;
import bd.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final androidx.fragment.app.p_2 fragment;
  public final Function0 ownerProducer;

  public ViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, androidx.fragment.app.p_2 fragment) {
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }

  /**
   * Prefers the owner's factory when the owner is a k_2 and returns a non-null one. With the
   * fragment as owner, both branches call l() on the same object.
   */
  @Override
  public final Object invoke() {
    Object owner = this.ownerProducer.invoke();
    k_2 factoryOwner;
    if (owner instanceof k_2) {
      factoryOwner = (k_2)owner;
    } else {
      factoryOwner = null;
    }

    v0.b_2 factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.l();
    }

    if (factory == null) {
      factory = this.fragment.l();
    }

    // Throws if both sources return null.
    Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
    return factory;
  }
}
