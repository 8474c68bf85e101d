/*
 * Hosts a non-cancelable, non-draggable bottom sheet whose child container shows either a category
 * list or the close-account form, under a close/back button and a download button. onCreate reads
 * ARG_SHOW_CATEGORIES, onCreateView binds the three views, and onViewCreated puts the chosen first
 * child fragment on the child back stack and wires both buttons to CategoryButtonListener. Child
 * fragments and callbacks work through state on this instance: showFragment, binding, pdfPath and
 * onCloseCallback. binding is only set between onCreateView and onDestroyView.
 */
package application.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import base.BaseFragment;
import app.category.ApplicationCategoryFragment;
import app.claim2.LorveZoHost;
import app.closeaccount.CloseAccountApplicationFragment;
import app.logarchive.LogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.StatusBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ApplicationBottomSheet extends InjectableFragment {
    public static final int ZERO = 0;
    /**
     * Null outside the view lifecycle; the button listeners and child callbacks dereference it, so
     * they must only run while the view exists.
     */
    public StatusBinding binding = null;
    public boolean showCategories = false;
    public LorveZoHost lorveZoStorage;
    /**
     * Starts as a no-op; ForwardCloseAction invokes whatever value this field holds when the
     * category fragment closes.
     */
    public Function0<Unit> onCloseCallback = DefaultCloseAction.INSTANCE;
    /**
     * Path of the file the download button shares; each back press resets it to the empty string.
     */
    public String pdfPath = "";
    /**
     * Must be set before onViewCreated, which records every showing of the screen through it.
     */
    public LogManager logRepository;

    static {
        new Companion();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AdjustDialogStyle);
        // Without arguments, showCategories keeps its false default and the close-account form is
        // shown.
        if (getArguments() != null) {
            showCategories = getArguments().getBoolean("ARG_SHOW_CATEGORIES");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the RelativeLayout root is returned by this method rather
        // than attached here.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_application_bottom_sheet, null, false);
        // id of the first required child view that is missing
        int missingId = R.id.application_ib_close;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.application_ib_close);
        if (closeButton != null) {
            missingId = R.id.application_ib_download;
            ImageButton downloadButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.application_ib_download);
            if (downloadButton != null) {
                missingId = R.id.navigation_container;
                FragmentContainerView navigationContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
                        R.id.navigation_container);
                if (navigationContainer != null) {
                    binding = new StatusBinding((RelativeLayout) rootView, closeButton, downloadButton,
                            navigationContainer, 2);
                    return binding.asRelativeLayout();
                }
            }
        }
        // Reached when any lookup fails; missingId was advanced before each lookup, so the message
        // names the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentTransaction transaction;
        String str;
        // With showCategories true the first screen is the category list, whose close forwards to
        // onCloseCallback; otherwise it is the close-account form, which can toggle the close
        // button and dismiss the sheet.
        if (showCategories) {
            transaction = getChildFragmentManager().beginTransaction();
            ApplicationCategoryFragment categoryFragment = new ApplicationCategoryFragment();
            categoryFragment.host = this;
            categoryFragment.onCloseCallback = new ForwardCloseAction(this);
            transaction.replace(((FragmentContainerView) binding.tertiaryView).getId(), categoryFragment, null);
            str = "ApplicationCategoryFragment";
        } else {
            transaction = getChildFragmentManager().beginTransaction();
            CloseAccountApplicationFragment closeAccountFragment = new CloseAccountApplicationFragment();
            closeAccountFragment.onToggle = new CloseVisibilityListener(this);
            closeAccountFragment.onDismiss = new CloseSheetAction(this);
            transaction.replace(((FragmentContainerView) binding.tertiaryView).getId(), closeAccountFragment, null);
            str = "CloseAccountApplicationFragment";
        }
        // The first child is also recorded on the back stack, under its simple class name.
        transaction.addToBackStack(str);
        transaction.commit();

        ((ImageButton) binding.primaryView).setOnClickListener(new CategoryButtonListener(this, 0));
        ((ImageButton) binding.secondaryView).setOnClickListener(new CategoryButtonListener(this, 1));

        // Runs after the child transaction is committed and the buttons are wired.
        logRepository.recordScreen("ApplicationBottomSheet screen. Show categories: " + showCategories);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Back press and outside touches no longer cancel the sheet, so closing goes through
        // explicit dismiss() calls such as those in CategoryButtonListener and CloseSheetAction.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Opens the sheet in behavior state 3 and turns off dragging, so it cannot be swiped
        // closed either.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is rebuilt by the next onCreateView; until then any code reading it throws
        // NullPointerException.
        binding = null;
    }

    /**
     * Used to push a screen into the container: the close icon turns into a back arrow and the
     * fragment is put on the back stack under option, which is also its tag, so the back button
     * can pop it again.
     */
    public final void showFragment(BaseFragment fragment, String option) {
        // set back button icon when displaying any category fragment
        ((ImageButton) binding.primaryView).setImageResource(R.drawable.ic_back);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(((FragmentContainerView) binding.tertiaryView).getId(), fragment, option);
        transaction.addToBackStack(option);
        transaction.commit();
    }

    public static final class Companion {
    }
}
