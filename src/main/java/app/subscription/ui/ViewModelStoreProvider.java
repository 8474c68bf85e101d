package app.subscription.ui;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final Object invoke() {
    // The owner must implement ViewModelStoreOwner or the cast throws. A null store fails the check below.
    ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
}
