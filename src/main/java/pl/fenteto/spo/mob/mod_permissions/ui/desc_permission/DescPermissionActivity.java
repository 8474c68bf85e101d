/*
 * Shows explanation screens for location, camera and storage permissions one at a time, driven by
 * intent extras. initViews fills the view model's pendingPermissions queue from the extras.
 * loadData places the head of that queue in the placeholder. showFragment takes the fragment being
 * left and either swaps in the next queued fragment or, once the queue is empty, finishes the
 * activity. The queue lives in an activity-scoped DescPermissionViewModel, so it survives
 * configuration changes.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.desc_permission;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.hilt.fragment.DescCameraFragment;
import app.hilt.fragment.DescLocationFragment;
import app.hilt.fragment.DescStorageFragment;
import app.permission.DescPermissionBase;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DescPermissionActivity extends DescPermissionBase {

    /**
     * Resolves DescPermissionViewModel from this activity's ViewModelStore on the first
     * getValue(), creating it with the default factory; later calls, including after recreation,
     * return the same instance.
     */
    public final ViewModelLazy viewModelDelegate;

    public DescPermissionActivity() {
        super();
        new LinkedHashMap<>();
        DefaultFactoryProvider defaultFactory = new DefaultFactoryProvider(this);
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DescPermissionViewModel.class), new ViewModelStoreProvider(this), defaultFactory);
    }

    @Override
    public final void initViews() {
        DescPermissionViewModel viewModel = (DescPermissionViewModel) viewModelDelegate.getValue();
        BaseBundle bundle = getIntent().getExtras();
        viewModel.getClass();
        // With no extras the queue stays empty, and loadData then shows nothing without finishing
        // the activity.
        // After recreation a description fragment is already restored and the retained queue is
        // already filled, so it is filled only on first creation.
        if (bundle != null && getSupportFragmentManager().findFragmentById(pl.fenteto.innompa.m2go.R.id.desc_permission_fl_placeholder) == null) {
            // The order of these checks sets the display order: location, then camera, then
            // storage. Each fragment gets its matching *_REQUIRED flag, which getBoolean reads as
            // false when the key is absent.
            if (bundle.getBoolean("LOCATION_PERMISSIONS")) viewModel.pendingPermissions.add(new DescLocationFragment(bundle.getBoolean("LOCATION_PERMISSIONS_REQUIRED")));
            if (bundle.getBoolean("CAMERA_PERMISSION")) viewModel.pendingPermissions.add(new DescCameraFragment(bundle.getBoolean("CAMERA_PERMISSION_REQUIRED")));
            if (bundle.getBoolean("STORAGE_PERMISSIONS")) viewModel.pendingPermissions.add(new DescStorageFragment(bundle.getBoolean("STORAGE_PERMISSIONS_REQUIRED")));
        }
        // The view is inflated without a parent; its root must be a FrameLayout, or the cast at
        // setContentView throws ClassCastException.
        View rootView = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.activity_desc_permission, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) rootView);
    }

    @Override
    public final void loadData() {
        // Hides the action bar when there is one and sets the status bar colour to white before
        // the first description is shown.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, pl.fenteto.innompa.m2go.R.color.white));
        // Takes and removes the head of the queue; when nothing is queued it returns null and the
        // placeholder is left unchanged.
        Fragment nextFragment = ((DescPermissionViewModel) viewModelDelegate.getValue()).takeNextFragment();
        if (nextFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Reordering lets the fragment manager optimise this replace together with other
            // pending fragment operations.
            transaction.setReorderingAllowed(true);
            transaction.replace(pl.fenteto.innompa.m2go.R.id.desc_permission_fl_placeholder, nextFragment, null);
            transaction.commit();
        }
    }

    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The size is checked before taking, so takeNextFragment cannot return null here and the
        // checkNotNull below holds.
        if (((DescPermissionViewModel) viewModelDelegate.getValue()).pendingPermissions.size() > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The departing fragment is removed in the same transaction that adds the next one, so
            // both changes commit together.
            transaction.remove(fragment);
            Fragment nextFragment = ((DescPermissionViewModel) viewModelDelegate.getValue()).takeNextFragment();
            Intrinsics.checkNotNull(nextFragment);
            transaction.replace(pl.fenteto.innompa.m2go.R.id.desc_permission_fl_placeholder, nextFragment, null);
            transaction.commit();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            // Closes the activity after the last description is dismissed; with all three flags
            // set, loadData shows location and showFragment finishes the activity on its third
            // call.
            finish();
        }
    }
}
