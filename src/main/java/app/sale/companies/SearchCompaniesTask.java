/*
 * Runs GetCompaniesCoroutine for the captured query, contract type and view model as a
 * two-argument suspend function with one suspension point. invoke makes a fresh copy and starts it
 * with Unit as the first result. The label field decides whether invokeSuspend starts the run (0)
 * or finishes a resumed one (1).
 */
package app.sale.companies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel;

/**
 * The company search launched in the view model's scope: loads the companies whose name matches
 * the query (all of them for a null or empty query) for the contract type, through
 * GetCompaniesCoroutine, which posts the result to the view model.
 */
public final class SearchCompaniesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final String contractType;
    public final CompaniesViewModel model;
    /**
     * 0 until the run starts and 1 after it starts; any other value reaches the default branch and
     * throws.
     */
    public int label;

    public SearchCompaniesTask(String query, String contractType, CompaniesViewModel model, Continuation<? super SearchCompaniesTask> continuation) {
        super(2, (Continuation) continuation);
        this.query = query;
        this.contractType = contractType;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the three captured values into a new instance with label 0 and drops the scope
        // argument.
        return (Continuation<Unit>) (Continuation) new SearchCompaniesTask(this.query, this.contractType, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SearchCompaniesTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label moves to 1 before run, so a resume after suspension lands in case 1.
                // If run suspends, COROUTINE_SUSPENDED is passed up to the caller unchanged.
                this.label = 1;
                if (new GetCompaniesCoroutine(this.query, this.contractType, this.model).run((Continuation) this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure that ended run arrives in the resumed result and is rethrown here.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
