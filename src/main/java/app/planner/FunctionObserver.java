/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value passed to onChanged
 * goes straight to the stored function. The switchId fixed at construction picks a case in
 * onChanged. Every case, including the default, null-checks the function and then invokes it with
 * the value, so the observable behaviour is the same for any id. The function's return value is
 * discarded.
 */
package app.planner;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {
    /**
     * Any int is accepted here, because values that match no case fall through to the default
     * branch.
     */
    public final int switchId;
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function, int switchId) {
        this.switchId = switchId;
        this.function = function;
    }

    // Each id stands for a different observing screen; all pass the value on to the function.
    @Override
    public final void onChanged(Object object) {
        // Name that Intrinsics reports if the stored function is null; in that case onChanged
        // throws before anything is invoked.
        final String E_MSG = "$tmp0";

        switch(switchId) {
            case 0: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                // The value is passed on without a cast, and null is forwarded as it is, so the
                // function must accept whatever the observed LiveData emits.
                tmp0.invoke(object);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 6: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 7: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            case 8: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
            // Ids outside 0 to 8, negative ones included, end up here and behave exactly like the
            // numbered cases.
            default: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, E_MSG);
                tmp0.invoke(object);
                return;
            }
        }
    }
}
