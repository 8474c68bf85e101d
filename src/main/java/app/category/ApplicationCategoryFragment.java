/*
 * Bottom-sheet page with two options, close account and complaint, whose view model comes from
 * this fragment's own store and its Hilt-wrapped default factory. bindContentView2 inflates the
 * layout and builds the binding, and initObservers then reads that binding to log the screen,
 * attach an ApplicationCategoryClickListener to each option, and show the complaint option only
 * when the feature flag is enabled. The listeners reach back into this fragment for host, the view
 * model and onCloseCallback. onDestroyView drops the binding, so initObservers must run between
 * view creation and view destruction.
 */
package app.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.ixmenix.AppHelpers;
import androidx.viewbinding.ViewBindings;

import application.ui.ApplicationBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.category.ApplicationCategoryViewModel;

import ui.binding2.FragmentSelectionDialogBinding;

public final class ApplicationCategoryFragment extends InjectableFragment {
    public static final int DEFAULT_CODE = 0;
    public FragmentSelectionDialogBinding binding;
    public ApplicationBottomSheet host;
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts as the shared no-op EmptyCallback, so CloseCallbackInvoker can always invoke it;
     * replace it to react when the claim screen closes.
     */
    public Function0<Unit> onCloseCallback;

    public ApplicationCategoryFragment() {
        // One owner producer feeds both the store and the factory lookup.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // OwnerProducer returns this fragment, so the view model store and the factory lookup both
        // resolve against this fragment. The view model is therefore scoped to the fragment, not
        // its view, and is created lazily on the first getValue().
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ApplicationCategoryViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.onCloseCallback = EmptyCallback.INSTANCE;
    }

    @Override
    public final View bindContentView2() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_application_category, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = R.id.application_ll_close_account;
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that first missing view; for example, a missing complaint layout
        // leaves i at application_ll_complaint.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.application_ll_close_account);
        if (linearLayout != null) {
            i = R.id.application_ll_complaint;
            LinearLayout complaintLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.application_ll_complaint);
            if (complaintLayout != null) {
                i = R.id.claim_tv_header;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.claim_tv_header);
                if (textView != null) {
                    i = R.id.progress;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.progress);
                    if (frameLayout != null) {
                        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = new FragmentSelectionDialogBinding(constraintLayout, constraintLayout, linearLayout, complaintLayout, textView, frameLayout);
                        this.binding = fragmentSelectionDialogBinding;
                        ConstraintLayout root = fragmentSelectionDialogBinding.getConstraintLayout();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((ApplicationCategoryViewModel) this.viewModelLazy.getValue()).logScreen("ApplicationCategoryFragment screen");
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSelectionDialogBinding);
        ((LinearLayout) fragmentSelectionDialogBinding.extra).setOnClickListener(new ApplicationCategoryClickListener(this, 0));
        FragmentSelectionDialogBinding secondBinding = this.binding;
        Intrinsics.checkNotNull(secondBinding);
        LinearLayout linearLayout = (LinearLayout) secondBinding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.applicationLlComplaint");
        // Visibility follows the view model's featureManager.enabled, but the click listener is
        // still attached either way.
        AppHelpers.setVisible(linearLayout, ((ApplicationCategoryViewModel) this.viewModelLazy.getValue()).featureManager.enabled);
        FragmentSelectionDialogBinding thirdBinding = this.binding;
        Intrinsics.checkNotNull(thirdBinding);
        ((LinearLayout) thirdBinding.secondaryView).setOnClickListener(new ApplicationCategoryClickListener(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the old view hierarchy is not held; any later
        // binding access through checkNotNull throws.
        this.binding = null;
    }
}
