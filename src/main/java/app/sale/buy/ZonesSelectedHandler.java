/*
 * Receives the zones picked in the zones dialog and launches PickZoneContinuation with that list
 * and the fragment.
 */
package app.sale.buy;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.zenmezo.ZonesDialogFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ZonesSelectedHandler extends Lambda implements Function1 {
    public final ZonesDialogFragment zonesDialog;
    public final BuyFragment fragment;

    public ZonesSelectedHandler(ZonesDialogFragment zonesDialogFragment, BuyFragment buyFragment) {
        super(1);
        this.zonesDialog = zonesDialogFragment;
        this.fragment = buyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The job runs in the dialog's view lifecycle scope, so it is cancelled if the dialog's
        // view is destroyed first. getViewLifecycleOwner also throws if the dialog has no view at
        // call time.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.zonesDialog.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PickZoneContinuation(list, null, this.fragment));
        return Unit.INSTANCE;
    }
}
