/*
 * Bridges a one-argument callback to a coroutine bound to the fragment's view lifetime.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * The argument is ignored; each call starts a new CheckWalletBalanceCoroutine for this fragment.
 */
public final class TimeoutLambda extends Lambda implements Function1 {
    public final BuyFragment $this_observeData;

    public TimeoutLambda(BuyFragment buyFragment) {
        super(1);
        this.$this_observeData = buyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        BuyFragment buyFragment = this.$this_observeData;
        // Launched in the view lifecycle scope, so the work is cancelled when the fragment's view
        // is destroyed; getViewLifecycleOwner throws IllegalStateException if there is no view at
        // call time.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckWalletBalanceCoroutine(buyFragment, null));
        return Unit.INSTANCE;
    }
}
