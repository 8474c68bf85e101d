/*
 * Shows the location-permission explanation inside a bottom sheet. createContentView inflates the
 * layout and checks four child views, bindData fills the title with the app's label and wires the
 * next button, and onCreate registers a launcher that asks for several permissions at once.
 * bindData depends on the binding that createContentView sets, and it throws if the binding is
 * still unset. As in the camera fragment, the view model is a lazy value scoped to this fragment's
 * own view-model store.
 */
package app.hilt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescLocationViewModel;
import ui.binding.ConstraintLayoutTextBinding;

import java.util.LinkedHashMap;

public final class DescLocationFragment extends HiltBottomSheetFragment {

    /**
     * Always 0; it is set in the static initializer.
     */
    public static final int REQUEST_NONE;
    /**
     * Comes from the constructor; the no-argument constructor passes false.
     */
    public final boolean isStandalone;
    public final Lazy viewModel$delegate;

    public ConstraintLayoutTextBinding binding;
    public ActivityResultLauncher permissionLauncher;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();


    public DescLocationFragment(boolean isStandalone) {
        this.isStandalone = isStandalone;
        // Supplies this fragment as the owner of the store the view model lives in.
        Function0 ownerProducer = new Function0() {
            public final Object invoke() {
                return DescLocationFragment.this;
            }
        }
        ;
        // Nothing inside runs until the lazy value is first read. The null last argument leaves
        // the factory choice to createViewModelLazy's default.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DescLocationViewModel.class), new Function0() {
            public final ViewModelStore invoke() {
                Object v = ownerProducer.invoke();
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) v;
                return viewModelStoreOwner.getViewModelStore();
            }
        }
        , this::getDefaultViewModelCreationExtras, (Function0) null);
    }

    public DescLocationFragment() {
        this(false);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent. The root is cast to ConstraintLayout when the binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_desc_location, null, false);
        // id of the view checked last, reported when it is missing
        int id = R.id.desc_location_bt_next;
        // The lookups run in order: button, image, description, title. For example, if the image
        // is missing, id is desc_location_iv when control reaches the error.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.desc_location_bt_next);
        if (button != null) {
            id = R.id.desc_location_iv;
            if (ViewBindings.findChildViewById(view, R.id.desc_location_iv) != null) {
                id = R.id.desc_location_tv_description;
                if (ViewBindings.findChildViewById(view, R.id.desc_location_tv_description) != null) {
                    id = R.id.desc_location_tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.desc_location_tv_title);
                    if (textView2 != null) {
                        // Keeps the root, the button and the title view. The last argument, 0, is
                        // passed on to the binding class.
                        ConstraintLayoutTextBinding constraintLayoutTextBinding = new ConstraintLayoutTextBinding((ConstraintLayout) view, button, textView2, 0);
                        this.binding = constraintLayoutTextBinding;
                        return (View) constraintLayoutTextBinding.getLayout();
                    }
                }
            }
        }
        // Reached only after a failed lookup. The exception message names the missing view's
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindData() {
        ConstraintLayoutTextBinding constraintLayoutTextBinding = this.binding;
        if (constraintLayoutTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = constraintLayoutTextBinding.label;

        Object[] arr = new Object[1];
        // resolves the lazily created view model
        DescLocationViewModel model = (DescLocationViewModel) this.viewModel$delegate.getValue();
        // requireContext throws when the fragment is not attached, so bindData has to run while
        // the fragment is attached.
        Context context = this.requireContext();
        // the application's display name
        arr[0] = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // desc_location_title takes one format argument, which is filled from arr[0] with the
        // label read above.
        textView.setText(this.getString(R.string.desc_location_title, arr));
        // Reads the field again and repeats the null check before the button is used.
        ConstraintLayoutTextBinding constraintLayoutTextBinding2 = this.binding;
        if (constraintLayoutTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The click target is the binding's button.
        constraintLayoutTextBinding2.button.setOnClickListener(new ClickDispatcher(5, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // RequestMultiplePermissions hands its result to PermissionResultHandler, which is created
        // with code 12 and this fragment. Registration happens in onCreate, before the fragment
        // starts.
        this.permissionLauncher = this.registerForActivityResult(contract, new PermissionResultHandler(12, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cache together with the destroyed view.
        this._$_findViewCache.clear();
    }

    static {
        REQUEST_NONE = 0;
    }
}
