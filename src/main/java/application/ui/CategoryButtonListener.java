/*
 * Handles clicks on the sheet's two header buttons: action 0 is the close/back button, and any
 * other value shares the PDF at pdfPath. For back, it clears pdfPath, hides the download button
 * and then dismisses, pops or does nothing depending on the type of fragment now in the navigation
 * container. Sharing builds an ACTION_SEND intent of type application/pdf that carries a
 * FileProvider content URI for that file.
 */
package application.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.category.ApplicationCategoryFragment;
import app.claim.ClaimFragment;
import app.claim.model.ClaimRequest2;
import app.claim2.SaveLorveZoFragment;
import app.closeaccount.CloseAccountApplicationFragment;
import app.pinpad.PinPadFragment;

import java.io.File;

import pl.fenteto.innompa.m2go.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

public final class CategoryButtonListener implements View.OnClickListener {
    // click event action
    public final int action;
    /**
     * The sheet whose binding, child fragment manager and pdfPath are read on every click; binding
     * must still be set when a click arrives.
     */
    public final ApplicationBottomSheet fragment;

    public CategoryButtonListener(ApplicationBottomSheet fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Cleared before the fragment check, so every back press drops the share target
                // even when the sheet stays open.
                fragment.pdfPath = "";
                ((ImageButton) fragment.binding.secondaryView).setVisibility(View.GONE);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                // Null when the container holds no fragment, which falls through to the final
                // popBackStack branch.
                Fragment currentFragment =
                        fragmentManager.findFragmentById(((FragmentContainerView) fragment.binding.tertiaryView).getId());
                // The category list is the root screen, so back on it closes the whole sheet.
                if (currentFragment instanceof ApplicationCategoryFragment) {
                    fragment.dismiss();
                } else if (currentFragment instanceof ClaimFragment) {
                    ((ImageButton) fragment.binding.primaryView).setImageResource(R.drawable.ic_x);
                    ClaimRequest2 claimRequest = null;
                    if (fragment.lorveZoStorage != null) {
                        claimRequest = fragment.lorveZoStorage.getHostFragment();
                    }
                    // With a draft, the save-draft dialog is shown first, and
                    // SaveDraftResultListener reacts to the "SaveLorveZoFragment" result.
                    // Without one, getChildFragmentManager().popBackStack() runs at once.
                    if (claimRequest != null) {
                        SaveLorveZoFragment saveLorveZoFragment = new SaveLorveZoFragment(claimRequest);
                        saveLorveZoFragment.show(fragment.getChildFragmentManager(), "LorveZoAvailableFragment");
                        FragmentKt.setFragmentResultListener(saveLorveZoFragment, "SaveLorveZoFragment", new SaveDraftResultListener(fragment));
                    } else {
                        fragment.getChildFragmentManager().popBackStack();
                    }
                } else if (currentFragment instanceof CloseAccountApplicationFragment) {
                    ((ImageButton) fragment.binding.primaryView).setImageResource(R.drawable.ic_x);
                    // When categories are shown, getChildFragmentManager().popBackStack() runs.
                    // Otherwise the close-account
                    // fragment was the first screen, so dismiss() runs instead.
                    if (fragment.showCategories) {
                        fragment.getChildFragmentManager().popBackStack();
                    } else {
                        fragment.dismiss();
                    }
                } else if (currentFragment instanceof PinPadFragment) {
                    ((ImageButton) fragment.binding.primaryView).setImageResource(R.drawable.ic_x);
                } else {
                    // Any other fragment, including none, goes to getChildFragmentManager().popBackStack().
                    fragment.getChildFragmentManager().popBackStack();
                }
                break;
            // Every action other than 0 shares, for example 1 from the download button.
            default:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // requireContext throws if the sheet is no longer attached to a context.
                Context context = fragment.requireContext();
                Context hostContext = fragment.getActivity();
                // The authority is the host package name plus ".provider"; for example, package
                // x.y gives "x.y.provider". A null getActivity() yields "null.provider".
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, (hostContext != null ? hostContext.getPackageName() : null) + ".provider",
                                new File(fragment.pdfPath)));
                // Started from the sheet, so the sheet must still be attached when the download
                // button is clicked.
                fragment.startActivity(intent);
                break;
        }
    }
}
