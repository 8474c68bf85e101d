/*
 * Supplies the fragment as the ViewModelStoreOwner for ConsentPreviewFragment's view model lazy,
 * returning the same fragment on every call.
 */
package consent.preview;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentPreviewOwnerLambda extends Lambda implements Function0 {
   public final Fragment fragment;

   public ConsentPreviewOwnerLambda(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
