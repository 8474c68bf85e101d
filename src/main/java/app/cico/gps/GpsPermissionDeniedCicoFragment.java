package app.cico.gps;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.t0;

import java.util.LinkedHashMap;

import bd.l_2;
import ui.binding.ConstraintLayoutTextBinding;
import app.ui.common.PermissionResultHandler;
import app.documents.ui.ClickDispatcher;
import app.events.MainViewModelHelper;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel;

import x5.lb_2;

public final class GpsPermissionDeniedCicoFragment extends HiltFragmentBase2 {
    public static final int $stable;
    public ConstraintLayoutTextBinding binding;
    public androidx.fragment.app.s_2 permissionLauncher;
    public MainViewModelHelper preferenceStore;
    public LinkedHashMap viewCache;
    public final GpsCicoFragment parent;
    public final t0 viewModel;

    static {
        $stable = 0;
    }

    public GpsPermissionDeniedCicoFragment(GpsCicoFragment parentFragment) {
        l_2.f(parentFragment, "parentFragment");
        viewCache = new LinkedHashMap<>();
        this.parent = parentFragment;
        // One OwnerProvider feeds both the store lookup and the factory lookup, so the view model
        // lives in this fragment's own store.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        viewModel = s0_2.j(this, bd.v_2.a(GpsCicoViewModel.class), new ViewModelStoreProvider(ownerProvider),
            new ViewModelFactoryProvider(ownerProvider, this)
        );
    }

    @Override
    public final void C0() {
        T = true;
        GpsCicoViewModel viewModel = (GpsCicoViewModel) this.viewModel.a();
        Context context = P0();
        viewModel.preferenceStore.getClass();
        // Once location permission is held, the parent switches to the granted screen instead of
        // this one.
        if (MainViewModelHelper.hasLocationPermission(context)) {
            FragmentManager manager = getChildFragmentManager();
            l_2
                .e(manager, "childFragmentManager");
            androidx
                .fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            this.parent.showPaymentFragment("GpsPermissionGrantedCicoFragment");
            transaction.g();
        }
    }

    @Override
    public final View bindContentView2() {
        View view = e0().inflate(R.layout.fragment_gps_permission_denied_cico, null, false);
        // Views are looked up in order, and id tracks the current lookup, so the exception names
        // the first missing view.
        int id = R.id.gps_permission_denied_cico_bt;
        Button button = (Button) lb_2.d(view, id);
        if (button != null) {
            id = R.id.gps_permission_denied_cico_iv;
            ImageView imageView = (ImageView) lb_2.d(view, id);
            if (imageView != null) {
                id = R.id.gps_permission_denied_cico_tv_desc;
                TextView textView = (TextView) lb_2.d(view, id);
                if (textView != null) {
                    id = R.id.gps_permission_denied_cico_tv_title;
                    TextView textView2 = (TextView) lb_2.d(view, id);
                    if (textView2 != null) {
                        // The ImageView and the description TextView must exist, but the binding
                        // does not keep them.
                        ConstraintLayoutTextBinding constraintLayoutTextBinding = new ConstraintLayoutTextBinding((ConstraintLayout) view, button, textView2, 1);
                        this.binding = constraintLayoutTextBinding;
                        ConstraintLayout layout = constraintLayoutTextBinding.getLayout();
                        l_2
                            .e(layout, "binding.root");
                        return layout;
                    }
                }
            }
        }
        // Reached only when some required view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((GpsCicoViewModel) this.viewModel.a()).logScreen("GpsPermissionDeniedCicoFragment screen");
        // The binding is set in bindContentView2; if it is still null here, the method ends in
        // throw null.
        ConstraintLayoutTextBinding constraintLayoutTextBinding = this.binding;
        if (constraintLayoutTextBinding != null) {
            constraintLayoutTextBinding.button.setOnClickListener(new ClickDispatcher(27,  this));
            return;
        }
        l_2.l("binding");
        throw null;
    }

    @Override
    public final void initViews() {
        this.permissionLauncher = (androidx.fragment.app.s_2) N0(new PermissionResultHandler(20, this), new d.b_2());
    }

    @Override
    public final void x0() {
        T = true;
        this.viewCache.clear();
    }
}
