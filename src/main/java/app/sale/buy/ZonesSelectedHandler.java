package app.sale.buy;

import java.util.List;

import ad.Function1;
import app.zenmezo.ZonesDialogFragment;
import bd.Lambda;
import pc.Unit;

/**
 * Receives the zones picked in the dialog and hands them to PickZoneContinuation, launched from
 * the dialog rather than the fragment.
 */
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
        androidx.fragment.app.s0_2.s(e.a_2.f(this.zonesDialog.k0()), null, 0, new PickZoneContinuation(list, null, this.fragment), 3);
        return Unit.a;
    }
}
