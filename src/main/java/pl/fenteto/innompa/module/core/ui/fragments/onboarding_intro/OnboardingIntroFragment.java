/*
 * Builds a bottom sheet dialog from the onboarding intro layout and opens it at full height.
 * onCreateView inflates the layout and looks up each required child in turn. It wraps them in a
 * binding kept in a field and attaches click handlers that share one listener class, told apart by
 * an index of 0 or 1. onCreateDialog then adjusts the sheet's behaviour. The binding field is set
 * only during onCreateView, so a read before that finds it null.
 */
package pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.FragmentSelectionDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import app.onboarding.HiltBaseFragment;
import app.onboarding.OnboardingClickListener;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingIntroFragment extends HiltBaseFragment {

    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Null until onCreateView builds it; the later reads throw a Kotlin uninitialized-property
     * error rather than a plain null dereference.
     */
    public FragmentSelectionDialogBinding binding;

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup viewGroup,
        Bundle bundle2
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked, and the fragment's own layout inflater does
        // the work; with a null parent, the root gets no layout params from a container.
        View root = getLayoutInflater().inflate(R.layout.fragment_onboarding_intro, null, false);
        // i10 always holds the ID being checked, so a failed lookup names the first missing view
        // in the exception below. For example, if linearLayout5 exists but onboarding_bt_close
        // does not, the message names onboarding_bt_close.
        int i10 = R.id.linearLayout5;
        LinearLayout _viewBinding = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayout5);
        if (_viewBinding != null) {
            i10 = R.id.onboarding_bt_close;
            ImageView viewBinding = (ImageView) ViewBindings.findChildViewById(root, R.id.onboarding_bt_close);
            if (viewBinding != null) {
                i10 = R.id.onboarding_bt_login;
                Button _viewBinding2 = (Button) ViewBindings.findChildViewById(root, R.id.onboarding_bt_login);
                if (_viewBinding2 != null) {
                    i10 = R.id.onboarding_iv_logo_client;
                    ImageView _viewBinding3 = (ImageView) ViewBindings.findChildViewById(root, R.id.onboarding_iv_logo_client);
                    if (_viewBinding3 != null) {
                        i10 = R.id.onboarding_tv_app_description;
                        TextView _viewBinding4 = (TextView) ViewBindings.findChildViewById(root, R.id.onboarding_tv_app_description);
                        if (_viewBinding4 != null) {
                            // Binds the views, then wires the login and close buttons
                            binding = new FragmentSelectionDialogBinding((ConstraintLayout)root, _viewBinding, viewBinding, _viewBinding2, _viewBinding3, _viewBinding4);
                            // The same listener class serves both buttons, and the index passed
                            // with this fragment tells the login button (0) apart from the close
                            // image (1).
                            _viewBinding2.setOnClickListener(new OnboardingClickListener(this, 0));
                            FragmentSelectionDialogBinding _viewBinding5 = binding;
                            if (_viewBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView)_viewBinding5.mainView).setOnClickListener(new OnboardingClickListener(this, 1));
                            FragmentSelectionDialogBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout = binding.getConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the ID for the message.
        String resName = root.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle2) {
        // The cast expects the superclass dialog to be a BottomSheetDialog; any other type throws
        // ClassCastException here.
        BottomSheetDialog onCreateDialog = (BottomSheetDialog)super.onCreateDialog(bundle2);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height. With
        // skipCollapsed set, dragging down hides it instead of stopping at the peek height, and
        // draggable keeps swipe gestures on.
        onCreateDialog.getBehavior().setState(3);
        onCreateDialog.getBehavior().setSkipCollapsed(true);
        onCreateDialog.getBehavior().setDraggable(true);
        return onCreateDialog;
    }
}
