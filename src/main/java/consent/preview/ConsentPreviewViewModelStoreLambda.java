/*
 * Resolves a ViewModelStore on demand by calling the owner producer and reading that owner's
 * store; createViewModelLazy calls it when the view model is first requested.
 */
package consent.preview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentPreviewViewModelStoreLambda extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ConsentPreviewViewModelStoreLambda(ConsentPreviewOwnerLambda ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // The producer's result must be a ViewModelStoreOwner, or the cast throws
      // ClassCastException.
      ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
