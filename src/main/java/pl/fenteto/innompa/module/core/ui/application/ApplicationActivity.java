/*
 * Screen that inflates its layout by hand, shows a toolbar titled with the applications header and
 * places MyApplicationsFragment in its navigation container. The overridden hooks share the
 * binding field, which only bindContentView sets; getBinding throws until then, so initViews and
 * bindViewModel depend on it having run first. The view model is created lazily from the
 * activity's own store and default factory.
 */
package pl.fenteto.innompa.module.core.ui.application;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import application.ui.InjectableApplicationActivity;

import app.ui.common.MyApplicationsFragment;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.ConsentsRowBinding;
import ui.binding2.FragmentSelectionDialogBinding;
import ui.binding2.StatusBinding;

import androidx.viewbinding.ViewBindings;

public final class ApplicationActivity extends InjectableApplicationActivity {
    public ConsentsRowBinding binding;
    /**
     * Built on the first getValue call, using the two supplier classes for store and factory, and
     * reused for later reads.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ApplicationViewModel.class), new ApplicationActivity$special$viewModelLazy$1(this), new ApplicationActivity$special$viewModelLazy$2(this));

    /**
     * Returns the binding, or throws if bindContentView has not set it yet.
     */
    public final ConsentsRowBinding getBinding() {
        ConsentsRowBinding consentsRowBinding = this.binding;
        if (consentsRowBinding != null) {
            return consentsRowBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void bindContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_application, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the error at the
        // end names that view.
        int i = R.id.collapsing_toolbar_component;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.collapsing_toolbar_component);
        if (findChildViewById != null) {
            FragmentSelectionDialogBinding bind = FragmentSelectionDialogBinding.bind(findChildViewById);
            i = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.coordinatorLayout);
            if (coordinatorLayout != null) {
                i = R.id.loading_view;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.loading_view);
                if (findChildViewById2 != null) {
                    StatusBinding bindNoInternet = StatusBinding.bindNoInternet(findChildViewById2);
                    i = R.id.navigation_container;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.navigation_container);
                    if (fragmentContainerView != null) {
                        // Built only when all four required views were found; its root then
                        // becomes the activity's content.
                        this.binding = new ConsentsRowBinding((ConstraintLayout) inflate, bind, coordinatorLayout, bindNoInternet, fragmentContainerView, 0);
                        setContentView(getBinding().resolveRoot());
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a layout without loading_view ends
        // here with that ID's resource name in the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((ApplicationViewModel) this.viewModelLazy.getValue()).logScreen("ApplicationActivity screen");
        // The view model is first read just above, which creates it; replace then clears any
        // fragment already in navigation_container, so only one MyApplicationsFragment remains.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.navigation_container, new MyApplicationsFragment(), null);
        fragmentTransaction.commit();
    }

    @Override
    public void bindViewModel() {
        // The toolbar becomes the support action bar, so its home button, when shown, arrives at
        // onOptionsItemSelected as android.R.id.home; the toolbar and the collapsing layout both
        // get the same header title.
        setSupportActionBar((Toolbar) ((FragmentSelectionDialogBinding) getBinding().switchOne).secondaryView);
        ((Toolbar) ((FragmentSelectionDialogBinding) getBinding().switchOne).secondaryView).setTitle(getString(R.string.my_account_applications_header));
        ((CollapsingToolbarLayout) ((FragmentSelectionDialogBinding) getBinding().switchOne).extra).setTitle(getString(R.string.my_account_applications_header));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any item other than home goes to the superclass, which decides the return value.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Home behaves like the back button, and the event is reported as handled.
        onBackPressed();
        return true;
    }
}
