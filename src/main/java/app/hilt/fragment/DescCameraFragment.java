/*
 * Shows the camera-permission explanation screen. createContentView inflates the layout and checks
 * that five child views exist, bindData wires the next button to a click dispatcher, and onCreate
 * registers a launcher that asks for a single permission. bindData reads the binding that
 * createContentView sets, so it must run afterwards or it throws. The view model is a lazy value
 * scoped to this fragment's own store, and it uses the default factory supplied by the base class.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.documents.ui.ClickDispatcher;
import app.ui.common.PermissionResultHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescCameraViewModel;
import ui.binding.ConstraintLayoutButtonBinding;

import java.util.LinkedHashMap;

public final class DescCameraFragment extends DescBaseFragment {

    /**
     * Always 0; it is set in the static initializer.
     */
    public static final int REQUEST_NONE;
    /**
     * Comes from the constructor; the no-argument constructor passes false.
     */
    public final boolean isStandalone;
    /**
     * Holds the lazy DescCameraViewModel. The store and extras are only requested on the first
     * getValue.
     */
    public final Lazy viewModel$delegate;

    public ConstraintLayoutButtonBinding binding;
    public ActivityResultLauncher permissionLauncher;

    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public DescCameraFragment(boolean isStandalone) {
        this.isStandalone = isStandalone;
        // Returns this fragment, so the view model lives in the fragment's store rather than the
        // activity's.
        Function0 ownerProducer = new Function0() {
            public final Object invoke() {
                return DescCameraFragment.this;
            }
        };
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DescCameraViewModel.class), new Function0() {
            public final ViewModelStore invoke() {
                Object v = ownerProducer.invoke();
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) v;
                return viewModelStoreOwner.getViewModelStore();
            }
        }
        , this::getDefaultViewModelCreationExtras, (Function0) null);
    }

    public DescCameraFragment() {
        this(false);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent. The root must be a ConstraintLayout for the cast when the
        // binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_desc_camera, null, false);
        // id of the view checked last, reported when it is missing
        int id = R.id.desc_camera_bt_next;
        // The checks run in order: button, image, description, title, warning. For example, if the
        // description is absent, id holds desc_camera_tv_description when control falls through.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.desc_camera_bt_next);
        if (button != null) {
            id = R.id.desc_camera_iv;
            if (ViewBindings.findChildViewById(view, R.id.desc_camera_iv) != null) {
                id = R.id.desc_camera_tv_description;
                if (ViewBindings.findChildViewById(view, R.id.desc_camera_tv_description) != null) {
                    id = R.id.desc_camera_tv_title;
                    if (ViewBindings.findChildViewById(view, R.id.desc_camera_tv_title) != null) {
                        id = R.id.desc_camera_tv_warning;
                        if (ViewBindings.findChildViewById(view, R.id.desc_camera_tv_warning) != null) {
                            // Only the root and the button are kept; the other four views are
                            // checked but not stored.
                            ConstraintLayoutButtonBinding constraintLayoutButtonBinding = new ConstraintLayoutButtonBinding((ConstraintLayout) view, button);
                            this.binding = constraintLayoutButtonBinding;
                            return (View) constraintLayoutButtonBinding.getLayout();
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message names that view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindData() {
        ConstraintLayoutButtonBinding constraintLayoutButtonBinding = this.binding;
        if (constraintLayoutButtonBinding == null) {
            // This call always throws, so the throw null after it only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ClickDispatcher receives code 4 and this fragment; the storage and location fragments
        // pass 6 and 5.
        constraintLayoutButtonBinding.button.setOnClickListener(new ClickDispatcher(4, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Registration has to happen while the fragment is being created, before it starts, so it
        // is done here. Results go to PermissionResultHandler with code 11.
        this.permissionLauncher = this.registerForActivityResult(contract, new PermissionResultHandler(11, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache each time the view hierarchy is destroyed.
        this._$_findViewCache.clear();
    }

    static {
        REQUEST_NONE = 0;
    }
}
