/*
 * Shared singleton used as ConsentListAdapter's initial onDocumentClick. It only casts its
 * argument to Consent, so another type throws, and it returns Unit.
 */
package consent.preview;

import app.claim.model.Consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentDocumentDefaultClick extends Lambda implements Function1 {
   public static final ConsentDocumentDefaultClick INSTANCE = new ConsentDocumentDefaultClick();

   public ConsentDocumentDefaultClick() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      Consent consent = (Consent) item;
      return Unit.INSTANCE;
   }
}
