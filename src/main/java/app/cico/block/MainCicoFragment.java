/*
 * Hosts one of two child screens, GPS or QR, chosen by the type_cico_key argument, under a header
 * with a close button and a timer text. createContentView builds the binding. bindData sets a
 * label, swaps the chosen child into the container, wires the close button and observes the view
 * model's count_down_qrcode_timeout data through TimerVisibilityObserver. The view model is a lazy
 * MainCicoViewModel whose store and factory come from this fragment through the provider lambdas
 * in this package.
 */
package app.cico.block;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;

import app.cico.gps.GpsCicoFragment;
import app.cico.qr.QrCicoFragment;
import app.documents.ui.ClickDispatcher;
import app.support.LiveDataUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.LinkedHashMap;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.MainCicoViewModel;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import ui.binding2.FragmentSelectionDialogBinding;
import androidx.viewbinding.ViewBindings;

public final class MainCicoFragment extends MainCicoHiltFragmentBase {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in createContentView and nulled in onDestroyView. bindData and TimerVisibilityObserver
     * call checkNotNull on it before each use.
     */
    public FragmentSelectionDialogBinding binding;
    /**
     * Not built until getValue in bindData. Store and factory both resolve against this fragment,
     * so the view model lasts as long as this fragment's store.
     */
    public final Lazy viewModel;
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public MainCicoFragment() {
        // One owner lambda that returns this fragment feeds both the store and the factory
        // provider, so both use the same owner.
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
        // Creation extras come from this fragment's default extras.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainCicoViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_main_cico, null, false);
        // id tracks the lookup in progress. For example, if cico_tv_timer is absent, id has just
        // been set to it and the exception names that view.
        int id = R.id.cico_fragment;
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view,
                R.id.cico_fragment);
        if (container != null) {
            id = R.id.cico_header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cico_header);
            if (header != null) {
                id = R.id.cico_ib_close;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.cico_ib_close);
                if (closeButton != null) {
                    id = R.id.cico_tv_timer;
                    TextView timerView = (TextView) ViewBindings.findChildViewById(view, R.id.cico_tv_timer);
                    if (timerView != null) {
                        id = R.id.cico_tv_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.cico_tv_title);
                        if (titleView != null) {
                            // Built only after all five children were found. The binding field is
                            // assigned before its root is returned.
                            ConstraintLayout constraintLayout = (binding = new FragmentSelectionDialogBinding(
                                    (ConstraintLayout) view, (View) container, (Object) header, (View) closeButton,
                                    timerView, titleView, 18)).getConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindData() {
        Fragment gpsCicoFragment;
        Bundle bundle = getArguments();
        // A missing bundle or key gives null, which takes the GPS default below.
        String string2 = bundle != null ? bundle.getString("type_cico_key") : null;
        selectFragment:
        {
            if (string2 != null) {
                // The hash comparison is only a pre-check; equals confirms each match. Any other
                // string, including one with a colliding hash, falls through to the default.
                int hashCode = string2.hashCode();
                if (hashCode != -1668346808) {
                    if (hashCode == -1041508238 && string2.equals("cico_type_gps")) {
                        // GPS branch: labels the header with the GPS tab string and creates the
                        // GPS child with no arguments.
                        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = this.binding;
                        Intrinsics.checkNotNull(fragmentSelectionDialogBinding);
                        ((TextView) fragmentSelectionDialogBinding.secondaryView).setText(getString(R.string.cico_tab_gps));
                        gpsCicoFragment = new GpsCicoFragment();
                        break selectFragment;
                    }
                } else if (string2.equals("cico_type_barcode")) {
                    FragmentSelectionDialogBinding fragmentSelectionDialogBinding3 = this.binding;
                    Intrinsics.checkNotNull(fragmentSelectionDialogBinding3);
                    ((TextView) fragmentSelectionDialogBinding3.secondaryView).setText(getString(R.string.cico_tab_barcode));
                    Bundle bundle2 = getArguments();
                    // Defaults to false when there are no arguments. The value is forwarded to the
                    // QR child as its only argument.
                    boolean otherTicketsMode = bundle2 != null ? bundle2.getBoolean("cico_other_tickets_mode") : false;
                    gpsCicoFragment = new QrCicoFragment();
                    Pair[] arguments = new Pair[1];
                    arguments[0] = new Pair<>("cico_other_tickets_mode", Boolean.valueOf(otherTicketsMode));
                    gpsCicoFragment.setArguments(BundleKt.bundleOf(arguments));
                    break selectFragment;
                }
            }
            // Unknown or missing type falls back to the GPS variant
            Log.d(logTag, "Not Implemented");
            // Default path, reached for null, unknown or hash-colliding values. It produces the
            // same label and child as the GPS branch.
            FragmentSelectionDialogBinding fragmentSelectionDialogBinding4 = this.binding;
            Intrinsics.checkNotNull(fragmentSelectionDialogBinding4);
            ((TextView) fragmentSelectionDialogBinding4.secondaryView).setText(getString(R.string.cico_tab_gps));
            gpsCicoFragment = new GpsCicoFragment();
        }
        // The child manager scopes the chosen screen to this fragment. replace removes whatever
        // the container held before.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentSelectionDialogBinding5);
        // The tag is the same string whichever variant was chosen, so a lookup by that tag finds
        // either child.
        transaction.replace(((FragmentContainerView) fragmentSelectionDialogBinding5.mainView).getId(), gpsCicoFragment, "GpsCicoFragment");
        // commit schedules the transaction; it does not run it immediately.
        transaction.commit();
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentSelectionDialogBinding6);
        ((ImageButton) fragmentSelectionDialogBinding6.tertiaryView).setOnClickListener(new ClickDispatcher(24, this));
        // getValue here is the first access, so the view model is created now. The observer hides
        // or shows the timer text as the timeout data changes.
        LiveDataUtilsKt.observeNonNull(((MainCicoViewModel) this.viewModel.getValue()).countDownRepository.getCountData("count_down_qrcode_timeout"), getViewLifecycleOwner(), new TimerVisibilityObserver(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is nulled after super, so callbacks arriving later fail their checkNotNull
        // instead of writing to dead views.
        this.binding = null;
        this.viewCache.clear();
    }
}
