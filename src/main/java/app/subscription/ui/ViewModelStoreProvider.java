package app.subscription.ui;

import ad.Function0;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import bd.Intrinsics;
import bd.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final Object invoke() {
    // The owner must implement y0_2 or the cast throws. A null store fails the check below.
    x0_2 store = ((y0_2)this.ownerProducer.invoke()).v();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
}
