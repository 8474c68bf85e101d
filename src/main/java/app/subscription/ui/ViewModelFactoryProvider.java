/*
 * Supplies the factory for the fragment's lazy view model, falling back to the fragment's own
 * default factory.
 */
package app.subscription.ui;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final androidx.fragment.app.Fragment fragment;
  /**
   * Yields the owner whose factory is preferred; FragmentOwnerProvider returns the fragment.
   */
  public final Function0 ownerProducer;

  public ViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, androidx.fragment.app.Fragment fragment) {
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }

  /**
   * Prefers the owner's factory when the owner is a HasDefaultViewModelProviderFactory and returns
   * a non-null one. With the
   * fragment as owner, both branches call getDefaultViewModelProviderFactory() on the same object.
   */
  @Override
  public final Object invoke() {
    Object owner = this.ownerProducer.invoke();
    HasDefaultViewModelProviderFactory factoryOwner;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      factoryOwner = (HasDefaultViewModelProviderFactory)owner;
    } else {
      factoryOwner = null;
    }

    ViewModelProvider.Factory factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    }

    if (factory == null) {
      factory = this.fragment.getDefaultViewModelProviderFactory();
    }

    // The check throws a NullPointerException if neither source produced a factory.
    Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
    return factory;
  }
}
