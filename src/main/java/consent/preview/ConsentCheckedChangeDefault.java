/*
 * Default no-op for a (checked, consent) callback. It unboxes the flag and casts the item, then
 * returns Unit, so a null flag or a non-Consent item throws.
 */
package consent.preview;

import app.claim.model.Consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConsentCheckedChangeDefault extends Lambda implements Function2 {
   public static final ConsentCheckedChangeDefault INSTANCE = new ConsentCheckedChangeDefault();

   public ConsentCheckedChangeDefault() {
      super(2);
   }

   @Override
   public final Object invoke(Object checked, Object item) {
      ((Boolean) checked).booleanValue();
      Consent consent = (Consent) item;
      return Unit.INSTANCE;
   }
}
