/*
 * Keeps the suspended state of TypesViewModel.getAllCompanies between resumptions. viewModel and
 * resultState are fields the static method can save into. invokeSuspend stores the delivered
 * result and sets the top bit of resultState. It then re-enters that method with this same object.
 */
package app.sale.types;

import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel", f = "TypesViewModel.kt", l = {50, 53}, m = "getAllCompanies")
public final class GetAllCompaniesContinuation extends ContinuationImpl {
    public TypesViewModel viewModel;
    public Object result;
    public int resultState;
    public final TypesViewModel model;

    public GetAllCompaniesContinuation(TypesViewModel model, Continuation<? super GetAllCompaniesContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return TypesViewModel.getAllCompanies(this.model, this);
    }
}
