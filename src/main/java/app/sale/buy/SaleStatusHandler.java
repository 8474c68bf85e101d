/*
 * Observes status events from the view model and acts only when the event's action maps to the
 * single handled case. In that case, a Pair in the event data starts a coroutine in the fragment's
 * view lifecycle scope. Missing or non-Pair data hides the status view instead. Every other action
 * is ignored.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.ui.binding2.BuyFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class SaleStatusHandler extends Lambda implements Function1 {
    public final BuyFragment fragment;

    public SaleStatusHandler(BuyFragment buyFragment) {
        super(1);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ConsumableValue consumableValue = (ConsumableValue) obj;
        Intrinsics.checkNotNullParameter(consumableValue, "it");
        BuyViewModel.BuyEvent action = (BuyViewModel.BuyEvent) ((ActionMessage) consumableValue.value).action;
        // The lookup table turns ordinals into case numbers. Only ordinal 21 maps to 1, so every
        // other action reads 0 and falls through.
        if (WhenMappings.$SwitchMap$pl$fenteto$spo$mob$quamedex$ui$sale$buy$BuyViewModel$Action[action.ordinal()] == 1) {
            Object obj2 = ((ActionMessage) consumableValue.value).data;
            // Data of any type other than Pair is treated like null, which hides the status view.
            Pair pair = obj2 instanceof Pair ? (Pair) obj2 : null;
            BuyFragment buyFragment = this.fragment;
            if (pair != null) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveCoroutineKt(buyFragment, pair, null));
            } else {
                BuyFragmentBinding buyFragmentBinding = buyFragment.binding;
                Intrinsics.checkNotNull(buyFragmentBinding);
                // GONE (8) removes the status view from the layout entirely.
                buyFragmentBinding.statusView.setVisibility(8);
                Unit unit = Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$pl$fenteto$spo$mob$quamedex$ui$sale$buy$BuyViewModel$Action;

        static {
            // The table is built once when the class loads and is sized to the number of event
            // values.
            int[] mapping = new int[BuyViewModel.BuyEvent.values().length];
            try {
                // Needs the enum to have at least 22 values; ordinal 21 is the only entry set to
                // 1.
                mapping[21] = 1;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$pl$fenteto$spo$mob$quamedex$ui$sale$buy$BuyViewModel$Action = mapping;
        }
    }
}
