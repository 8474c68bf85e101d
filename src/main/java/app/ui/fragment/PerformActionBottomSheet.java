/*
 * Non-cancelable, fully expanded confirmation sheet that shows a title, a subtitle, a confirm
 * button and an underlined cancel button. Factory.newInstance stores the four texts as arguments;
 * onCreateView inflates the layout, checks that all four views exist, fills them from those
 * arguments and attaches PerformActionClickListener with action 0 for confirm and 1 for cancel.
 * Confirm posts a fragment result keyed by the class name and dismisses, while cancel only
 * dismisses. The base class injects during onAttach, before setCancelable runs.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import ui.binding2.ConsentsRowBinding;

public final class PerformActionBottomSheet extends BaseHiltFragment {
	public static final int REQUEST_CODE = 0;
	/**
	 * Holds the inflated views; it is assigned in onCreateView and read back to return the root.
	 */
	public ConsentsRowBinding binding;

	public static final class Factory {
		/**
		 * The ARG_ keys written here are the keys onCreateView reads back, so a renamed key must change in
		 * both places.
		 */
		public static PerformActionBottomSheet newInstance(String title, String subtitle, String performAction, String cancel) {
			PerformActionBottomSheet methodBottomSheet = new PerformActionBottomSheet();
			Bundle bundle = new Bundle();
			bundle.putString("ARG_TITLE", title);
			bundle.putString("ARG_SUBTITLE", subtitle);
			bundle.putString("ARG_CONFIRM_ACTION_TEXT", performAction);
			bundle.putString("ARG_CANCEL_TEXT", cancel);
			methodBottomSheet.setArguments(bundle);
			return methodBottomSheet;
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		// 3 is the expanded state in BottomSheetBehavior, and with dragging turned off the user
		// cannot swipe the sheet collapsed.
		dialog.getBehavior().setState(3);
		dialog.getBehavior().setDraggable(false);
		return dialog;
	}

	@Override
	public final void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Called after super.onAttach, so the base class attaches and injects first.
		setCancelable(false);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// The layout is inflated through the fragment's own getLayoutInflater, which the base
		// class wraps for Hilt; the inflater parameter is only null-checked.
		View inflate = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_perform_action_bottom_sheet, null, false);
        // id always holds the view being looked up, so a missing view ends in the exception at the
        // bottom, which names it; for example, if the cancel button is absent, the message names
        // perform_action_button_cancel.
        int id = pl.fenteto.innompa.m2go.R.id.perform_action_bt_confirm;
        Button performActionBtConfirm = (Button) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.perform_action_bt_confirm);
        if (performActionBtConfirm != null) {
            id = pl.fenteto.innompa.m2go.R.id.perform_action_button_cancel;
            Button performActionButtonCancel = (Button) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.perform_action_button_cancel);
            if (performActionButtonCancel != null) {
                id = pl.fenteto.innompa.m2go.R.id.perform_action_tv_subtitle;
                TextView performActionTvSubtitle = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.perform_action_tv_subtitle);
                if (performActionTvSubtitle != null) {
                    id = pl.fenteto.innompa.m2go.R.id.perform_action_tv_title;
                    TextView performActionTvTitle = (TextView) ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.perform_action_tv_title);
                    if (performActionTvTitle != null) {
                        this.binding = new ConsentsRowBinding((ConstraintLayout) inflate, performActionBtConfirm, performActionButtonCancel, performActionTvSubtitle, performActionTvTitle, 10);
                        // Each argument is read separately, and with no arguments bundle the
                        // title, subtitle and confirm text are set to null.
                        BaseBundle baseBundle = this.getArguments();
                        performActionTvTitle.setText(baseBundle != null ? baseBundle.getString("ARG_TITLE") : null);
                        BaseBundle baseBundle2 = this.getArguments();
                        performActionTvSubtitle.setText(baseBundle2 != null ? baseBundle2.getString("ARG_SUBTITLE") : null);
                        BaseBundle baseBundle3 = this.getArguments();
                        performActionBtConfirm.setText(baseBundle3 != null ? baseBundle3.getString("ARG_CONFIRM_ACTION_TEXT") : null);
                        BaseBundle baseBundle4 = this.getArguments();
                        // With no bundle or no cancel text, the cancel button keeps whatever text
                        // the layout gives it.
                        if (baseBundle4 != null) {
                            String string = baseBundle4.getString("ARG_CANCEL_TEXT");
                            if (string != null) {
                                // The cancel label is shown underlined
                                SpannableString spannableString = new SpannableString(string);
                                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                                performActionButtonCancel.setText(spannableString);
                            }
                        }
                        // Action 0 makes the listener post the confirm result and dismiss; any
                        // other value, here 1, only dismisses.
                        performActionBtConfirm.setOnClickListener(new PerformActionClickListener(this, 0));
                        performActionButtonCancel.setOnClickListener(new PerformActionClickListener(this, 1));
                        // binding was set a few lines above, so this returns the layout root.
                        ConsentsRowBinding consentsRowBinding = this.binding;
                        if (consentsRowBinding != null) {
                            ConstraintLayout root = consentsRowBinding.resolveRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the saved id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
	}
}
