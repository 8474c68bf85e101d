/*
 * Hosts the subscription list screen inside a collapsing-toolbar layout. bindContentView inflates
 * the layout and sets binding, which initViews and onBackPressed both read, so it must run first
 * or they throw. initViews gives the toolbar and the collapsing layout the observed-routes title,
 * places the lazily built MainSubscriptionFragment in the container and makes the toolbar the
 * action bar. Back finishes the activity while that fragment is shown. The options menu adds an
 * info action that only shows a toast.
 */
package pl.fenteto.innompa.module.core.ui.subscription;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import kotlin.LazyKt;

import app.ui.base.MainActivity2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import pl.fenteto.innompa.m2go.R;
import subscription.MainSubscriptionFragment;
import ui.binding2.FragmentSelectionDialogBinding;
import ui.binding2.StatusBinding;
import v2.FragmentReplacer;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionActivity extends MainActivity2 {

    /**
     * Builds the fragment on the first getValue, then hands back that same instance every time
     * initViews runs.
     */
    public final Lazy fragmentFactory;

    /**
     * Set only by bindContentView. Until then initViews and onBackPressed throw an
     * UninitializedPropertyAccessException.
     */
    public StatusBinding binding;

    public SubscriptionActivity() {
        this.fragmentFactory = LazyKt.lazy(MainSubscriptionFragmentFactory.INSTANCE);
    }

    @Override
    public final void bindContentView() {
        View inflated = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        // i holds the id of the view being looked up, so the error can name the one that is
        // missing. It starts at the toolbar component and moves to the container once the toolbar
        // component is found.
        int i = R.id.collapsing_toolbar_component;
        View collapsingFields = ViewBindings.findChildViewById(inflated, R.id.collapsing_toolbar_component);
        if (collapsingFields != null) {
            FragmentSelectionDialogBinding collapsingToolbarBinding = FragmentSelectionDialogBinding.bind(collapsingFields);
            i = R.id.container;
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(inflated, R.id.container);
            if (container != null) {
                // The root CoordinatorLayout fills two slots of the binding.
                StatusBinding binding = new StatusBinding((CoordinatorLayout) inflated, collapsingToolbarBinding, container, ((CoordinatorLayout) inflated), 0);
                this.binding = binding;
                setContentView(((CoordinatorLayout) inflated));
            } else {
                // Reached when the container is missing; i now holds the container id.
                String resourceName = inflated.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            // Reached when the collapsing toolbar component is missing; i still holds its id.
            String resourceName = inflated.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void initViews() {
        StatusBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Toolbar) ((FragmentSelectionDialogBinding) binding.secondaryView).secondaryView).setTitle(getString(R.string.my_observed_routes));
        ((CollapsingToolbarLayout) ((FragmentSelectionDialogBinding) binding.secondaryView).extra).setTitle(getString(R.string.my_observed_routes));
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The fragment replaces whatever the container holds, under the tag
        // "MainSubscriptionFragment".
        FragmentReplacer.replaceFragment(fragmentManager, ((FragmentContainerView) binding.tertiaryView).getId(), (MainSubscriptionFragment) this.fragmentFactory.getValue(), "MainSubscriptionFragment");
        Toolbar toolbar = (Toolbar) ((FragmentSelectionDialogBinding) binding.secondaryView).secondaryView;
        // The same toolbar that was just given a title becomes the action bar, which lets the home
        // item reach onOptionsItemSelected.
        setSupportActionBar(toolbar);
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        StatusBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With the main list shown, back closes the activity outright. Any other fragment in the
        // container goes through the default back handling instead.
        if (fragmentManager.findFragmentById(((FragmentContainerView) binding.tertiaryView).getId()) instanceof MainSubscriptionFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        int id = item.getItemId();
        // The up arrow acts exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            result = true;
        } else if (id == R.id.action_info) {
            // The info action does nothing but show a short toast.
            Toast.makeText(this, getString(R.string.functionality_available_soon), Toast.LENGTH_SHORT).show();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The result of super is ignored; returning true keeps the menu shown.
        super.onPrepareOptionsMenu(menu);
        // menu may be null, and the user item is made visible only if the inflated menu contains
        // it.
        MenuItem userItem = menu != null ? menu.findItem(R.id.action_user) : null;
        if (userItem != null) {
            userItem.setVisible(true);
        }
        return true;
    }
}
