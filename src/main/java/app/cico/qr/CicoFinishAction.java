package app.cico.qr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import menu.MenuNavigator;
import kotlin.Unit;

/**
 * Runs the sheet's dismiss, navigates to the planner, then finishes the sheet's requireActivity activity.
 */
public final class CicoFinishAction extends Lambda implements Function0 {
    public final ScannerBottomSheet fragment;
    public final QrCicoFragment owner;

    public CicoFinishAction(ScannerBottomSheet fragment, QrCicoFragment owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        fragment.dismiss();
        MenuNavigator navigator = owner.uiHelper;
        // If uiHelper is unset this throws, but only after dismiss has already run.
        if (navigator != null) {
            navigator.navigateToPlanner(fragment.requireContext());
            fragment.requireActivity().finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }
}
