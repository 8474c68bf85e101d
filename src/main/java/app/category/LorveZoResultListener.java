package app.category;

import android.os.Bundle;

import app.claim.ClaimFragment;

import application.ui.ApplicationBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the draft dialog's result by opening the claim form that was prepared before the dialog.
 */
public final class LorveZoResultListener extends Lambda implements Function2 {
    public final ApplicationCategoryFragment fragment;
    public final ClaimFragment claimFragment;

    public LorveZoResultListener(ApplicationCategoryFragment applicationCategoryFragment, ClaimFragment claimFragment) {
        super(2);
        this.fragment = applicationCategoryFragment;
        this.claimFragment = claimFragment;
    }

    @Override
    public final Object invoke(Object obj, Object bundleObj) {
        String str = (String) obj;
        Bundle bundle = (Bundle) bundleObj;
        Intrinsics.checkNotNullParameter(str, "requestId");
        // The result bundle is required; it carries the choice of the draft dialog.
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Only results under the dialog's own key open the claim. Other keys are ignored.
        if (Intrinsics.areEqual(str, "LorveZoAvailableFragment")) {
            // Deleting the draft runs on its own, so the form must not load the draft then.
            this.claimFragment.skipDraft = !bundle.getBoolean("IS_DRAFT_SELECTED");
            ApplicationBottomSheet applicationBottomSheet = this.fragment.host;
            if (applicationBottomSheet != null) {
                applicationBottomSheet.showFragment(this.claimFragment, "ClaimFragment");
            }
        }
        return Unit.INSTANCE;
    }
}
