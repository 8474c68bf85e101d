/*
 * Shows the storage-permission explanation in a dialog. createContentView inflates the layout and
 * checks five child views, bindData wires the next button to ClickDispatcher with code 6, and
 * onCreate registers a multiple-permission launcher answered by PermissionResultHandler with code
 * 13. bindData needs the binding made in createContentView and throws when it is missing. The view
 * model is a lazy value scoped to this fragment's own store, built the same way as in the camera
 * and location fragments.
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
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescStorageViewModel;
import ui.binding.ConstraintLayoutButtonBinding;

import java.util.LinkedHashMap;

public final class DescStorageFragment extends HiltDialogFragment {


    /**
     * Always 0; it is set in the static initializer.
     */
    public static final int REQUEST_NONE;
    /**
     * Comes from the constructor; the no-argument constructor passes false.
     */
    public final boolean isStandalone;
    public final Lazy viewModel$delegate;
    public ConstraintLayoutButtonBinding binding;
    public ActivityResultLauncher permissionLauncher;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public DescStorageFragment(boolean isStandalone) {
        this.isStandalone = isStandalone;
        Function0 ownerProducer = new Function0() {

            public final Object invoke() {
                return DescStorageFragment.this;
            }
        };
        // Runs only on the first read of the lazy value; the store then comes from the fragment
        // returned by ownerProducer.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DescStorageViewModel.class), new Function0() {
            public final ViewModelStore invoke() {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ownerProducer.invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();

                return viewModelStore;
            }
        }
                , this::getDefaultViewModelCreationExtras, null);
    }

    public DescStorageFragment() {
        this(false);
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent. The root must be a ConstraintLayout for the cast below.
        View view0 = getLayoutInflater().inflate(R.layout.fragment_desc_storage, null, false);
        // id of the view checked last, reported when it is missing
        int id;
        // Each condition assigns id just before its lookup, so when one fails, id holds that view.
        // For example, with the image missing, id is desc_storage_iv and the error names it.
        if (ViewBindings.findChildViewById(view0, id = R.id.desc_camera_tv_warning) != null) {
            Button button0 = (Button) ViewBindings.findChildViewById(view0, id = R.id.desc_storage_bt_next);
            if (button0 != null) {
                if (ViewBindings.findChildViewById(view0, id = R.id.desc_storage_iv) != null) {
                    if (ViewBindings.findChildViewById(view0, id = R.id.desc_storage_tv_description) != null) {
                        if (ViewBindings.findChildViewById(view0, id = R.id.desc_storage_tv_title) != null) {
                            // Only the root and the button are kept. The trailing 0 is passed on
                            // to the binding constructor.
                            ConstraintLayoutButtonBinding constraintLayoutButtonBinding0 = new ConstraintLayoutButtonBinding(((ConstraintLayout) view0), button0, 0);
                            this.binding = constraintLayoutButtonBinding0;

                            ConstraintLayout constraintLayout0 = constraintLayoutButtonBinding0.getLayout();
                            return constraintLayout0;
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null.
        String s = view0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void bindData() {
        ConstraintLayoutButtonBinding constraintLayoutButtonBinding0 = this.binding;
        if (constraintLayoutButtonBinding0 == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraintLayoutButtonBinding0.button.setOnClickListener(new ClickDispatcher(6, this));
    }

    @Override
    public final void onCreate(Bundle bundle0) {
        super.onCreate(bundle0);
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // Registered during onCreate, before the fragment starts, as activity-result registration
        // requires.
        this.permissionLauncher = registerForActivityResult(contract, new PermissionResultHandler(13, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears cached views together with the destroyed view.
        this._$_findViewCache.clear();
    }

    static {
        REQUEST_NONE = 0;
    }
}
