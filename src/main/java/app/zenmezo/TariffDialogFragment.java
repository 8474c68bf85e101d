/*
 * Bottom-sheet dialog that lists either profile tariffs or rail tariffs and reports the pick
 * through one of two callbacks. onCreate reads both lists and the default tariff from the
 * arguments, and onCreateView inflates the layout and stores the binding. onViewCreated then
 * chooses the adapter: the profile list when no rail list was passed, and a zone adapter when the
 * rail list is non-empty. Each click handler forwards the choice to onProfileSelected or
 * onTariffSelected and then dismisses the dialog. logRepository must be set before the view is
 * created, because onViewCreated throws without it.
 */
package app.zenmezo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.logarchive.LogManager;
import app.sale.Price;
import app.sale.buy.BuyFragment;
import app.transactions2.ProductsDiscount;
import app.ui.binding2.ListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TariffDialogFragment extends ComponentFragmentA {
    /**
     * Assigned in onCreateView. onViewCreated throws an UninitializedPropertyAccessException if it
     * is still null.
     */
    public ListBinding binding;
    public LogManager logRepository;
    /**
     * Its discountCode becomes the highlighted code in whichever adapter is shown. When it is
     * null, null is passed instead.
     */
    public ProductsDiscount defaultTariff;
    /**
     * Both callbacks start as no-ops. A pick made before real ones are assigned is dropped, but
     * the handlers still dismiss the dialog.
     */
    public Function1<? super BuyFragment.ProfileTariff, Unit> onProfileSelected = ProfileSelectNoop.INSTANCE;
    public Function1<? super Price, Unit> onTariffSelected = TariffSelectNoop.INSTANCE;
    public ArrayList<BuyFragment.ProfileTariff> profiles;
    /**
     * Selects the mode in onViewCreated: null shows profiles, non-empty shows rail tariffs, and an
     * empty list matches neither branch.
     */
    public ArrayList<Price> railTariffs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = this.getArguments();
        // Without arguments all three fields stay null. onViewCreated then takes the profile
        // branch and loads no items.
        if (args != null) {
            this.profiles = args.getParcelableArrayList("profile");
            // These keys must match the ones the creator of the fragment puts into its arguments
            // bundle, or the fields stay null.
            this.defaultTariff = (ProductsDiscount) args.getParcelable("DEFAULTTARIFF");
            this.railTariffs = args.getParcelableArrayList("RAILTARIFFS");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast works only when the superclass returns a BottomSheetDialog; any other dialog
        // type throws ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.getBehavior().setState(3);
        // Dragging is turned off, so the sheet stays in the state set on the line above.
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The required children are checked one at a time, and i holds
        // the ID under test so the exception names the first one that is missing.
        View view = inflater.inflate(R.layout.fragment_tariff_dialog, (ViewGroup) null, false);
        int i = R.id.bottom_dialog_sheet_tv;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.bottom_dialog_sheet_tv)) != null) {
            i = R.id.main_divider;
            if (ViewBindings.findChildViewById(view, R.id.main_divider) != null) {
                i = R.id.tariff_rv_choose;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tariff_rv_choose);
                if (recyclerView != null) {
                    // Only the RecyclerView goes into the binding. The title text and divider are
                    // checked for presence but not kept.
                    ConstraintLayout root = (this.binding = new ListBinding((ConstraintLayout) view, recyclerView)).getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<Price> arrayList = this.railTariffs;
        if (arrayList == null) {
            // Profile mode, used when railTariffs is null.
            ProfileListAdapter profileListAdapter = new ProfileListAdapter(this.defaultTariff != null ? this.defaultTariff.discountCode : null);
            profileListAdapter.onProfileClick = new ProfileSelectHandler(this);
            ListBinding listBinding = this.binding;
            if (listBinding == null) {
                // This call throws on its own, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding.recyclerView.setAdapter(profileListAdapter);
            RecyclerView recyclerView2 = listBinding.recyclerView;
            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
            ArrayList<BuyFragment.ProfileTariff> arrayList3 = this.profiles;
            // A null profile list leaves the adapter with no items.
            if (arrayList3 != null) {
                profileListAdapter.replaceItems(arrayList3);
            }
        } else if (arrayList != null && !arrayList.isEmpty()) {
            ProductsDiscount productsDiscount = this.defaultTariff;
            ZoneListAdapter zoneListAdapter = new ZoneListAdapter(productsDiscount != null ? productsDiscount.discountCode : null);
            zoneListAdapter.onZoneClick = new TariffSelectHandler(this);
            ListBinding listBinding2 = this.binding;
            if (listBinding2 != null) {
                listBinding2.recyclerView.setAdapter(zoneListAdapter);
                RecyclerView recyclerView4 = listBinding2.recyclerView;
                recyclerView4.setLayoutManager(new LinearLayoutManager(requireContext()));
                ArrayList<Price> arrayList4 = this.railTariffs;
                // Re-reads the field that the branch test already found non-empty, and asserts it
                // is non-null before loading it.
                Intrinsics.checkNotNull(arrayList4);
                zoneListAdapter.replaceItems(arrayList4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Runs in every mode after the adapter is in place. A missing logRepository therefore
        // throws only after the list has been set up.
        LogManager logManager = this.logRepository;
        if (logManager != null) {
            logManager.recordScreen("TariffDialogFragment screen");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logRepository");
            throw null;
        }
    }

    /**
     * Default for onProfileSelected. It ignores the tariff and throws only for null.
     */
    public static final class ProfileSelectNoop extends Lambda<Unit> implements Function1<BuyFragment.ProfileTariff, Unit> {
        public static final ProfileSelectNoop INSTANCE = new ProfileSelectNoop();

        public ProfileSelectNoop() {
            super(1);
        }

        @Override
        public final Unit invoke(BuyFragment.ProfileTariff profileTariff) {
            Intrinsics.checkNotNullParameter(profileTariff, "it");
            return Unit.INSTANCE;
        }
    }

    /**
     * Default for onTariffSelected. It ignores the price and throws only for null.
     */
    public static final class TariffSelectNoop extends Lambda<Unit> implements Function1<Price, Unit> {
        public static final TariffSelectNoop INSTANCE = new TariffSelectNoop();

        public TariffSelectNoop() {
            super(1);
        }

        @Override
        public final Unit invoke(Price price) {
            Intrinsics.checkNotNullParameter(price, "it");
            return Unit.INSTANCE;
        }
    }
}
