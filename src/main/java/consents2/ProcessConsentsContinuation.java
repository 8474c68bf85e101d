/*
 * Holds the suspended state of a ConsentsViewModel coroutine: a resume value, label and view
 * model, plus slots for a ConsentsV2Response resource list, a consents list, a mapped collection,
 * an iterator and its current item. On resume, invokeSuspend stores the result, flags the label
 * and calls ConsentsViewModel.filterConsents with two nulls and this frame as the continuation.
 */
package consents2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel",
   f = "ConsentsViewModel.kt",
   l = {179},
   m = "processConsents"
)
public final class ProcessConsentsContinuation extends ContinuationImpl {
   public Object result;
   public ConsentsViewModel viewModel;
   public ConsentsV2Response.Embedded.ConsentV2ResourceList resourceList;
   public List consents;
   public Collection mappedConsents;
   public Iterator iterator;
   public Object currentItem;
   public int label;
   public final ConsentsViewModel model;

   public ProcessConsentsContinuation(ConsentsViewModel consentsViewModel, Continuation<? super ProcessConsentsContinuation> continuation) {
      super((Continuation) continuation);
      this.model = consentsViewModel;
   }

   @Override
   public final Object invokeSuspend(Object plausibleResult) {
      this.result = plausibleResult;
      // The sign bit marks this frame as resumed for the re-entered function.
      this.label |= Integer.MIN_VALUE;
      return ConsentsViewModel.filterConsents(this.model, null, null, this);
   }
}
