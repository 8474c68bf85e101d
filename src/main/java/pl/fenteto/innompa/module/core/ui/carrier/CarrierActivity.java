/*
 * Hosts the carrier screens in one fragment container under a collapsing toolbar. The main
 * fragment is placed first, and carrier details replace it on the back stack. bindContentView has
 * to run before any other method here, because all of them reach the views through getBinding,
 * which throws while binding is unset. Going back from details restores the carrier title and
 * re-expands the app bar before the default back handling pops the details. A new intent invokes
 * the main fragment's onDismiss callback.
 */
package pl.fenteto.innompa.module.core.ui.carrier;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.carrier.CarrierCardDetailsFragment;
import app.carrier3.CarrierMainFragment;
import app.claim.model.Carrier;
import app.migration.carrier.CarrierBaseActivity;

import ui.binding2.ConstraintFragmentBinding;
import ui.binding2.FragmentSelectionDialogBinding;

import androidx.viewbinding.ViewBindings;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public final class CarrierActivity extends CarrierBaseActivity {

    public ConstraintFragmentBinding binding;
    public CarrierMainFragment carrierMainFragment;

    @Override
    public final void bindContentView() {
        View root = this.getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.activity_carrier, null, false);
        // missingId tracks which required child is being looked up. If the toolbar is absent, it
        // still holds the toolbar id and the container is never searched. If only the container is
        // absent, it holds the container id.
        int missingId = pl.fenteto.innompa.m2go.R.id.collapsing_toolbar_component;
        View toolbarView = ViewBindings.findChildViewById(root, pl.fenteto.innompa.m2go.R.id.collapsing_toolbar_component);
        if (toolbarView != null) {
            FragmentSelectionDialogBinding header = FragmentSelectionDialogBinding.bind(toolbarView);
            missingId = pl.fenteto.innompa.m2go.R.id.navigation_container;
            FragmentContainerView container = (FragmentContainerView)ViewBindings.findChildViewById(root, pl.fenteto.innompa.m2go.R.id.navigation_container);
            if (container != null) {
                // The header's views are later cast to Toolbar, CollapsingToolbarLayout and
                // AppBarLayout, so the layout must supply those types.
                this.binding = new ConstraintFragmentBinding((ConstraintLayout)root, header, container, 0);
                this.setContentView(this.getBinding().getLayout());
                return;
            }
        }

        // Reached only when a required child is missing; the id is turned into its resource name
        // so the exception names the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // A new main fragment is made on each call; onNewIntent reaches it through this field.
        this.carrierMainFragment = new CarrierMainFragment();
        Toolbar toolbar = (Toolbar)this.getBinding().header.secondaryView;
        setSupportActionBar(toolbar);
        String title = this.getString(pl.fenteto.innompa.m2go.R.string.carrier_header);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.carrier_header)");
        this.setToolbarTitle(title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CarrierMainFragment mainFragment = this.carrierMainFragment;
        if (mainFragment != null) {
            // Unlike openCarrierDetails, this transaction does not call addToBackStack(null) before committing.
            transaction.replace(pl.fenteto.innompa.m2go.R.id.navigation_container, mainFragment, null);
            transaction.commit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("carrierMainFragment");
            throw null;
        }
    }

    /**
     * Sets the same title on the plain toolbar and on the collapsing layout so the two stay in
     * step.
     */
    public final void setToolbarTitle(String title) {
        ((Toolbar)this.getBinding().header.secondaryView).setTitle(title);
        ((CollapsingToolbarLayout)this.getBinding().header.extra).setTitle(title);
    }

    /**
     * Throws instead of returning null while bindContentView has not set binding.
     */
    public final ConstraintFragmentBinding getBinding() {
        ConstraintFragmentBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Collapses the app bar with animation, then shows details with both carriers as arguments
     * under the keys the details fragment reads. Only carrier is checked, so currentCarrier may be
     * null. Adding to the back stack lets back return to the main fragment.
     */
    public final void openCarrierDetails(Carrier carrier, Carrier currentCarrier) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        ((AppBarLayout)this.getBinding().header.mainView).setExpanded(false, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment detailsFragment = new CarrierCardDetailsFragment();
        detailsFragment.setArguments(BundleKt.bundleOf(
                new Pair<>("arg_carrier", carrier),
                new Pair<>("arg_current_carrier", currentCarrier)));
        transaction.replace(pl.fenteto.innompa.m2go.R.id.navigation_container, detailsFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Only the details fragment triggers the header reset, so a back press on the main
        // fragment goes straight to the default handling.
        Fragment currentFragment = fragmentManager.findFragmentById(this.getBinding().fragmentContainer.getId());
        if (currentFragment instanceof CarrierCardDetailsFragment) {
            String title = this.getString(pl.fenteto.innompa.m2go.R.string.carrier_header);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.carrier_header)");
            this.setToolbarTitle(title);
            AppBarLayout appBar = (AppBarLayout)this.getBinding().header.mainView;
            appBar.setExpanded(true, true);
        }

        // Runs in both cases; with details on the back stack, this pops back to the main fragment.
        super.onBackPressed();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CarrierMainFragment mainFragment = this.carrierMainFragment;
        // Does nothing before setupFragment has created the main fragment, or when isAdded() is false.
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment = this.carrierMainFragment;
            if (mainFragment != null) {
                ((Function0)mainFragment.onDismiss).invoke();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("carrierMainFragment");
                throw null;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item with this fixed id is treated as back; every other item gets the
        // superclass's result.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
