/*
 * Shows the screen used while location permission is missing, and hands control back to the parent
 * GpsCicoFragment once permission turns up on resume. bindContentView2 inflates and binds the
 * layout and stores the binding, so it must run before initObservers, which logs the screen and
 * sets the button's click handler on that binding. The GpsCicoViewModel is created lazily with
 * this fragment as owner of both its store and its factory. initViews registers the
 * multiple-permission request launcher, whose results go to a PermissionResultHandler.
 */
package app.cico.gps;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.ConstraintLayoutTextBinding;
import app.ui.common.PermissionResultHandler;
import app.documents.ui.ClickDispatcher;
import app.events.MainViewModelHelper;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel;

import androidx.viewbinding.ViewBindings;

public final class GpsPermissionDeniedCicoFragment extends HiltFragmentBaseTwo {
    public static final int $stable;
    public ConstraintLayoutTextBinding binding;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public MainViewModelHelper preferenceStore;
    public LinkedHashMap viewCache;
    /**
     * Parent screen that swaps its child screens by tag string; onResume uses it to move on to the
     * granted screen.
     */
    public final GpsCicoFragment parent;
    public final Lazy viewModel;

    static {
        $stable = 0;
    }

    public GpsPermissionDeniedCicoFragment(GpsCicoFragment parentFragment) {
        Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
        viewCache = new LinkedHashMap<>();
        this.parent = parentFragment;
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // OwnerProvider(this) makes this fragment the owner, so both providers resolve to this
        // fragment's own ViewModelStore and default factory; the view model is built only on the
        // first getValue().
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GpsCicoViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        GpsCicoViewModel viewModel = (GpsCicoViewModel) this.viewModel.getValue();
        Context context = requireContext();
        // getClass() only dereferences preferenceStore, so it throws NullPointerException if that
        // is null; the permission check below is a static call.
        viewModel.preferenceStore.getClass();
        // Checked on every resume, so a permission granted while this screen was paused is picked
        // up on return.
        if (MainViewModelHelper.hasLocationPermission(context)) {
            FragmentManager manager = getChildFragmentManager();
            Intrinsics
                .checkNotNullExpressionValue(manager, "childFragmentManager");
            FragmentTransaction transaction = manager.beginTransaction();
            // The parent replaces this screen with the granted one, chosen by its tag; the child
            // transaction around it is committed afterwards.
            this.parent.showPaymentFragment("GpsPermissionGrantedCicoFragment");
            transaction.commit();
        }
    }

    @Override
    public final View bindContentView2() {
        View view = getLayoutInflater().inflate(R.layout.fragment_gps_permission_denied_cico, null, false);
        // id always holds the last id looked up, so a failed lookup leaves the missing view's id
        // here for the exception below.
        int id = R.id.gps_permission_denied_cico_bt;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.gps_permission_denied_cico_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.gps_permission_denied_cico_tv_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.gps_permission_denied_cico_tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // Only the root, the button and the title view go into the binding; the
                        // image and description views are just required to exist.
                        ConstraintLayoutTextBinding constraintLayoutTextBinding = new ConstraintLayoutTextBinding((ConstraintLayout) view, button, textView2, 1);
                        this.binding = constraintLayoutTextBinding;
                        ConstraintLayout layout = constraintLayoutTextBinding.getLayout();
                        Intrinsics
                            .checkNotNullExpressionValue(layout, "binding.root");
                        return layout;
                    }
                }
            }
        }
        // Example: if the description view is absent, id equals
        // R.id.gps_permission_denied_cico_tv_desc and its resource name ends up in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((GpsCicoViewModel) this.viewModel.getValue()).logScreen("GpsPermissionDeniedCicoFragment screen");
        ConstraintLayoutTextBinding constraintLayoutTextBinding = this.binding;
        if (constraintLayoutTextBinding != null) {
            constraintLayoutTextBinding.button.setOnClickListener(new ClickDispatcher(27,  this));
            return;
        }
        // Reached when initObservers runs before bindContentView2 has stored a binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void initViews() {
        // AndroidX requires this registration before the fragment reaches STARTED; later calls
        // throw IllegalStateException.
        this.permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(20, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
