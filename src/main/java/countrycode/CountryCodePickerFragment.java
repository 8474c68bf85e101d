/*
 * Bottom sheet that shows a full-height, searchable list of countries and reports the one the user
 * taps. In onViewCreated the view model builds the list, marking the entry named by the
 * CHECKED_ITEM_ARG argument, and the list goes both to the lazily made adapter and to a
 * CountrySearchListener that filters it. A tap reaches CountrySelectionAction, which calls
 * onCountrySelected and dismisses the sheet. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package countrycode;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui3.CountryCodeAdapter;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.ClickHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.binding2.CountryCodeDialogBinding;

import java.util.ArrayList;

import pl.fenteto.innompa.module.core.ui.fragments.account.country_code.CountryCodeViewModel;


public final class CountryCodePickerFragment extends BaseHiltBottomSheetFragment {
    public static final int DEFAULT_INDEX;
    public CountryCodeDialogBinding binding;
    /**
     * Assign this to receive the selected string; the default only checks that the value is
     * non-null and does nothing else.
     */
    public Function1<? super String, Unit> onCountrySelected;
    /**
     * Holds one adapter for the fragment's life, so the search listener's filtered lists reach the
     * same adapter the RecyclerView shows.
     */
    public final Lazy adapterHolder;
    public final Lazy viewModelLazy;
    
    static {
    	DEFAULT_INDEX = 0;
    }
    
    public CountryCodePickerFragment() {
    	super();
        onCountrySelected = new Function1() {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((String) it, "it");
                return Unit.INSTANCE;
            }
        };
        
        adapterHolder = LazyKt.lazy(new Function0() {
            @Override public final Object invoke() {
                CountryCodeAdapter adapter = new CountryCodeAdapter();
                CountryCodePickerFragment fragment = CountryCodePickerFragment.this;
                // The tap callback is attached when the adapter is first built, so every adapter
                // returned by getCountryAdapter already reports selections.
                adapter.onCountrySelected = new CountrySelectionAction(fragment);
                return adapter;
            }
        });
        // Returns this fragment, so the view model is kept in this fragment's ViewModelStore
        // rather than the activity's.
        final Function0 ownerProvider = new Function0() {
            @Override
            public final Object invoke() {
               return CountryCodePickerFragment.this;
            }
        };
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CountryCodeViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
            }, this::getDefaultViewModelCreationExtras, new Function0() {
            @Override
            public final Object invoke() {
                Object owner = ownerProvider.invoke();
                // The owner is this fragment, which has a default factory, so the fallback to this
                // fragment's own factory below only matters if ownerProvider changes.
                boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (hasDefaultFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                	factory = factoryOwner.getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = CountryCodePickerFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CountryCodeDialogBinding rootBinding = this.binding;
        // binding is set in onCreateView and cleared in onDestroyView(), so it is non-null only between those
        // two calls.
        Intrinsics.checkNotNull(rootBinding);
        View root = rootBinding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Stretch the sheet to the full screen height
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Uses the full physical screen height in pixels from the system display metrics, for
        // example 2400 on a 1080 by 2400 display.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        root.setLayoutParams(layoutParams);
        CountryCodeDialogBinding closeBinding = this.binding;
        Intrinsics.checkNotNull(closeBinding);
        closeBinding.closeIcon.setOnClickListener(new ClickHandler(17, this));
        CountryCodeDialogBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        listBinding.countryList.setAdapter(getCountryAdapter());
        CountryCodeViewModel viewModel = (CountryCodeViewModel) viewModelLazy.getValue();
        BaseBundle arguments = getArguments();
        String checkedItem;
        // A missing arguments bundle and a missing key both end up as the empty string passed to
        // buildCountryList.
        if (arguments == null || (checkedItem = arguments.getString("CHECKED_ITEM_ARG")) == null) {
            checkedItem = "";
        }
        // This full list is kept by the search listener as its source, so each query filters all
        // countries again and deleting characters widens the results.
        ArrayList countries = viewModel.buildCountryList(checkedItem);
        getCountryAdapter().submitList(countries);
        CountryCodeDialogBinding searchBinding = this.binding;
        Intrinsics.checkNotNull(searchBinding);
        searchBinding.searchView.setOnQueryTextListener(new CountrySearchListener(this, countries));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // 3 is BottomSheetBehavior.STATE_EXPANDED; with dragging turned off the sheet opens fully
        // expanded and cannot be swiped down.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    public final CountryCodeAdapter getCountryAdapter() {
        // The first call builds the adapter and wires its tap callback; every later call returns
        // that same instance.
        return (CountryCodeAdapter) adapterHolder.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout layout = (binding = CountryCodeDialogBinding.inflateCountryCodeDialog(inflater)).asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, code that reads binding fails its checkNotNull until onCreateView inflates
        // it again.
        this.binding = null;
    }
}
