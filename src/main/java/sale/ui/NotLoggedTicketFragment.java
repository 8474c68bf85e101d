/*
 * Shows the ticket screen for a user who is not logged in: an image, a title, a description, a
 * login button and a loading overlay. createContentView is the only place that fills the binding,
 * and it throws if any required view is missing. bindData and onResume throw if they run before
 * it. bindData colours the status bar white and hooks the login button to a ClickActionListener.
 * onResume returns the screen to its idle state each time it becomes visible.
 */
package sale.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import app.ixmenix.AppHelpers;

import app.ui.ClickActionListener;

import ui.binding2.MultiLayoutBinding;
import ui.binding2.StatusBinding;

import base.BaseFragment;

public final class NotLoggedTicketFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public MultiLayoutBinding binding;

    @Override
    public final View createContentView() {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout, since the
        // binding casts it to one.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_not_logged_ticket, null, false);
        // i tracks the id of the view being looked up, so a failed lookup falls through to the
        // throw below with that id. If the description is missing, i still holds R.id.description
        // and the message names it.
        int i = com.facebook.stetho.R.id.content;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.content);
        if (imageView != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (textView != null) {
                i = R.id.guideline50;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline50);
                if (guideline != null) {
                    i = R.id.loading_view;
                    View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
                    if (loadingView != null) {
                        // The loading view gets its own StatusBinding, which onResume later reads
                        // through inputField.
                        StatusBinding statusBinding = StatusBinding.bindLoadingProcessing(loadingView);
                        i = R.id.login;
                        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.login);
                        if (button != null) {
                            i = com.facebook.stetho.R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.title);
                            if (textView2 != null) {
                                binding = new MultiLayoutBinding((ConstraintLayout) rootView, imageView, textView, guideline, statusBinding, button, textView2);
                                return binding.asConstraintLayout();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the failing id goes into
        // the exception text.
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void bindData() {
        Window window;
        Activity activity = getActivity();
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        // The status bar is coloured only while the fragment is attached to an activity that has a
        // window; otherwise the step is skipped without error.
        if (window != null) {
            Context context = requireContext();
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        }
        MultiLayoutBinding multiLayoutBinding = binding;
        // A null binding means createContentView has not run. The intrinsic call throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) multiLayoutBinding.secondaryView).setOnClickListener(new ClickActionListener(1, multiLayoutBinding, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MultiLayoutBinding multiLayoutBinding = binding;
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout loadingView = ((StatusBinding) multiLayoutBinding.inputField).asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView.root");
        // The loading overlay is hidden and the login button re-enabled on every resume, so coming
        // back to this screen always shows it ready for a new tap.
        AppHelpers.setVisible(loadingView, false);
        MultiLayoutBinding multiLayoutBinding2 = binding;
        if (multiLayoutBinding2 != null) {
            ((Button) multiLayoutBinding2.secondaryView).setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
