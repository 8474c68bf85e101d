/*
 * Shows a full-height bottom sheet that cannot be dragged and lists country codes. The
 * CHECKED_ITEM_ARG argument is passed to the view model's list builder. The adapter and view model
 * are created lazily. Picking a row runs StringSelectionHandler, which forwards the value to
 * onCountrySelected and then dismisses the sheet. A CountrySearchListener filters the same list as
 * the user types. The binding exists only between onCreateView and onDestroyView, so view code
 * must run inside that window.
 */
package app.ui3;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.base.ClickHandler;


import pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel;

import ui.binding2.CountryCodeDialogBinding;
import kotlin.LazyKt;

public final class CountryCodeBottomSheet extends HiltDialogFragmentBase {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved through FragmentOwnerProvider, so both the ViewModelStore and the default factory
     * come from this fragment itself.
     */
    public final Lazy viewModel;

    /**
     * Built on the first getAdapter() call, with its selection callback wired to this sheet.
     */
    public final Lazy adapter;

    /**
     * Callers replace this to receive the picked value; the default ignores it, so a pick with no
     * handler set only dismisses the sheet.
     */
    public NoOpStringHandler onCountrySelected = NoOpStringHandler.INSTANCE;

    public CountryCodeDialogBinding binding;

    public CountryCodeBottomSheet() {
        final class AdapterFactory extends Lambda implements Function0 {

            public AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter();
                countryCodeAdapter.onCountrySelected = new StringSelectionHandler(CountryCodeBottomSheet.this);
                return countryCodeAdapter;
            }
        }

        AdapterFactory adapterFactory = new AdapterFactory();
        this.adapter = LazyKt.lazy(adapterFactory);
        final FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CountryCodeViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CountryCodeDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        View root = binding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Takes the height of the whole display from system resources, so the sheet content fills
        // the screen instead of wrapping its children.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        root.setLayoutParams(params);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        binding.closeIcon.setOnClickListener(new ClickHandler(16, this));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        binding.countryList.setAdapter(this.getAdapter());

        CountryCodeViewModel model = (CountryCodeViewModel)this.viewModel.getValue();
        BaseBundle arguments = this.getArguments();
        String checkedItem;
        // A missing Bundle and a missing key both fall back to an empty string.
        if (arguments == null || (checkedItem = arguments.getString("CHECKED_ITEM_ARG")) == null) {
            checkedItem = "";
        }
        ArrayList countryList = model.buildCountryList(checkedItem);
        this.getAdapter().submitList(countryList);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // The listener holds the full unfiltered list, so each query filters from all countries,
        // not from the previous result.
        binding.searchView.setOnQueryTextListener(new CountrySearchListener(this, countryList));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(bundle);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully; turning
        // dragging off stops the user swiping it down.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    public final CountryCodeAdapter getAdapter() {
        return (CountryCodeAdapter)this.adapter.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CountryCodeDialogBinding.inflateCountryCodeDialog(inflater);

        ConstraintLayout constraint = this.binding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(constraint, "binding.root");
        return constraint;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not held; onViewCreated's not-null checks fail if
        // they run outside the onCreateView to onDestroyView window.
        this.binding = null;
    }

}
