/*
 * Keeps the suspended state of TypesViewModel.prepareListWithHeaders between resumptions.
 * invokeSuspend records the delivered result and sets the top bit of resultState. It then calls
 * the static method again with this object.
 */
package app.sale.types;

import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel", f = "TypesViewModel.kt", l = {226}, m = "prepareListWithHeaders")
public final class PrepareListWithHeadersContinuation extends ContinuationImpl {
    public TypesViewModel viewModel;
    public Object result;
    public int resultState;
    public final TypesViewModel model;

    public PrepareListWithHeadersContinuation(TypesViewModel model, Continuation<? super PrepareListWithHeadersContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Both list arguments are passed as null on re-entry; only the continuation object carries
        // data back in.
        return TypesViewModel.prepareListWithHeaders(this.model, null, null, this);
    }
}
