/*
 * Handles taps on the two options of the application category screen and picks the flow by the int
 * action given at construction: 0 opens the close-account screen in the host bottom sheet, and any
 * other value opens the claim screen. Both flows read the fragment's host field, and when it is
 * null nothing is shown. The claim flow connects a new claim fragment to the category fragment's
 * close callback and to the host's lorveZoStorage. It then either shows the claim fragment at once
 * or, when the view model's dao reports drafts, shows a dialog first.
 */
package app.category;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.claim.ClaimFragment;
import app.claim2.LorveZoAvailableFragment;
import app.lorvezo.LorveZoDao;
import app.closeaccount.CloseAccountApplicationFragment;
import androidx.fragment.app.FragmentKt;

import application.ui.ApplicationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel;

public final class ApplicationCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final ApplicationCategoryFragment fragment;

    public ApplicationCategoryClickListener(ApplicationCategoryFragment applicationCategoryFragment, int i) {
        this.action = i;
        this.fragment = applicationCategoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ApplicationCategoryFragment applicationCategoryFragment = this.fragment;
        switch (i) {
            case 0:
                int closeDefaultCode = ApplicationCategoryFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(applicationCategoryFragment, "this$0");
                ApplicationBottomSheet applicationBottomSheet = applicationCategoryFragment.host;
                if (applicationBottomSheet != null) {
                    CloseAccountApplicationFragment closeAccountApplicationFragment = new CloseAccountApplicationFragment();
                    // The close-account screen reports a boolean through onToggle, which shows or
                    // hides the host's close button, and its onDismiss closes the whole host
                    // sheet.
                    closeAccountApplicationFragment.onToggle = new CloseButtonVisibilityListener(applicationCategoryFragment);
                    closeAccountApplicationFragment.onDismiss = new BottomSheetDismissAction(applicationCategoryFragment);
                    applicationBottomSheet.showFragment(closeAccountApplicationFragment, "CloseAccountApplicationFragment");
                    return;
                }
                return;
            default:
                int claimDefaultCode = ApplicationCategoryFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(applicationCategoryFragment, "this$0");
                CloseCallbackInvoker closeCallbackInvoker = new CloseCallbackInvoker(applicationCategoryFragment);
                ClaimFragment claimFragment = new ClaimFragment();
                claimFragment.onClose = closeCallbackInvoker;
                ApplicationBottomSheet claimHost = applicationCategoryFragment.host;
                if (claimHost != null) {
                    // Set before anything is shown, so the host can pull the claim form through
                    // ClaimProvider; skipped when host is null.
                    claimHost.lorveZoStorage = new ClaimProvider(claimFragment);
                }
                // With drafts, the claim fragment is held back until the dialog returns a result,
                // and LorveZoResultListener then sets skipDraft and shows it; without drafts it is
                // shown straight away.
                if (((LorveZoDao) ((ApplicationCategoryViewModel) applicationCategoryFragment.viewModelLazy.getValue()).featureRepository.lorveZoDao).hasDrafts()) {
                    DialogFragment lorveZoAvailableFragment = new LorveZoAvailableFragment();
                    // The dialog goes into this fragment's child fragment manager, and show() runs
                    // before the result listener is registered, so the dialog already belongs to
                    // the manager the listener is set on.
                    lorveZoAvailableFragment.show(applicationCategoryFragment.getChildFragmentManager(), "LorveZoAvailableFragment");
                    // The listener key matches the dialog tag. LorveZoResultListener checks for
                    // this same string.
                    FragmentKt.setFragmentResultListener(lorveZoAvailableFragment, "LorveZoAvailableFragment", new LorveZoResultListener(applicationCategoryFragment, claimFragment));
                    return;
                }
                ApplicationBottomSheet claimHostFallback = applicationCategoryFragment.host;
                if (claimHostFallback != null) {
                    claimHostFallback.showFragment(claimFragment, "ClaimFragment");
                    return;
                }
                return;
        }
    }
}
