/*
 * Dismisses a host sheet, opens the planner through the owner fragment's uiHelper using the host's
 * context, and then finishes the host's activity.
 */
package app.cico.qr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cymeren.CymeRenFragment;
import menu.MenuNavigator;
import kotlin.Unit;

public final class OtherFinishAction extends Lambda implements Function0 {
    public final CymeRenFragment host;
    public final QrCicoFragment owner;

    public OtherFinishAction(CymeRenFragment progressBottomSheet, QrCicoFragment fragment) {
        super(0);
        this.host = progressBottomSheet;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        host.dismiss();
        MenuNavigator uiHelper = owner.uiHelper;
        // dismiss has run before this check, so an unset uiHelper throws after that side effect.
        if (uiHelper != null) {
            // Navigation starts before the activity is finished. requireContext and
            // requireActivity throw IllegalStateException if the host is no longer attached.
            uiHelper.navigateToPlanner(host.requireContext());
            host.requireActivity().finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }
}
