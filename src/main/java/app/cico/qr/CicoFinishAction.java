package app.cico.qr;

import ad.Function0;
import bd.Intrinsics;
import bd.Lambda;
import menu.MenuNavigator;
import pc.Unit;

/**
 * Runs the sheet's f1, navigates to the planner, then finishes the sheet's O0 activity.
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
        fragment.f1();
        MenuNavigator navigator = owner.uiHelper;
        // If uiHelper is unset this throws, but only after f1 has already run.
        if (navigator != null) {
            navigator.navigateToPlanner(fragment.P0());
            fragment.O0().finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }
}
