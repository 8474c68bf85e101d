/*
 * Shows one transit stop: a header card with its name, type label, type icon and a type-based
 * colour, a group of chips for the lines passing it, and two tabs over a two-page pager. The
 * stop's id, name, type and platform number come from the fragment arguments and are captured in
 * bindContentView2. initObservers then builds the pager and tabs from those values and styles the
 * header, so it must run after the view is bound. initViews builds the chips from the injected
 * NearestStop, and clearChipSelection unchecks them through the same binding.
 */
package ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import wallet.charge.FragmentOwnerSupplier;
import wallet.charge.ViewModelFactorySupplier;
import wallet.charge.ViewModelStoreSupplier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import app.paging.StopTypeResources;
import app.myaccount.CheckedChangeHandler;
import app.support.LineNameComparator;
import app.support.LineNumberComparator;
import app.trip.ui.ClickDispatcher;
import app.ui.ClickActionListener;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import ui.binding2.TravelDiscountBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

public final class StopInfoFragment
        extends InjectableFragment {
    public static final int DEFAULT_INT;

    /**
     * Passed unchanged into the pager adapter, which hands it to both page fragments.
     */
    public final NavigationListener navCallback;

    /**
     * Only its passing lines are used here, in initViews; the id, name and type shown come from
     * the arguments instead.
     */
    public final NearestStop stop;

    /**
     * Nothing is created in the constructor; the first getValue, in initObservers, creates or
     * fetches the DeparturesViewModel through the store and factory suppliers.
     */
    public final ViewModelLazy viewModel;

    public boolean active;

    public final ArrayList chips;

    /**
     * Total number of passing lines, with and without numeric line numbers; stays 0 when the stop
     * has no list, and sets how many times clearChipSelection loops.
     */
    public int passingLineCount;

    /**
     * Reset to false every time initObservers styles the header.
     */
    public boolean tabsLoaded;

    /**
     * Null until bindContentView2 assigns it; every method that reads it throws
     * UninitializedPropertyAccessException when it is null, so binding must happen first.
     */
    public TravelDiscountBinding binding;

    /**
     * These four stay null only when the fragment has no arguments bundle; a bundle lacking a key
     * still gives 0, because Bundle.getInt defaults to 0.
     */
    public Integer stopId;

    public String stopName;

    public Integer stopType;

    public Integer platformNumber;

    /**
     * Emptied in onDestroyView so that no views outlive the fragment's view.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Both arguments are checked for null; the view model is only wrapped lazily here, so
     * constructing the fragment does not touch any ViewModelStore.
     */
    public StopInfoFragment(NavigationListener navCallback, NearestStop stop) {
        super();
        Intrinsics.checkNotNullParameter(navCallback, "navCallback");
        Intrinsics.checkNotNullParameter(stop, "stop");
        this.navCallback = navCallback;
        this.stop = stop;
        FragmentOwnerSupplier fragmentownersupplier = new FragmentOwnerSupplier(this);
        // The store and factory suppliers share one owner supplier, so both resolve against the
        // same owner; creation extras are requested only when the model is first built.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeparturesViewModel.class), new ViewModelStoreSupplier(fragmentownersupplier), (Function0) () -> this.getDefaultViewModelCreationExtras(), new ViewModelFactorySupplier(fragmentownersupplier, this));
        this.active = true;
        this.chips = new ArrayList();
    }

    @Override
    public final View bindContentView2() {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout, so the layout's top element must be one.
        View view = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_stop_info, null, false);
        // Tracks the view currently looked up so a missing one can be reported by name
        int missingId = pl.fenteto.innompa.m2go.R.id.materialDivider;
        // Views are looked up in a fixed order and the first missing one stops the chain; e.g. if
        // stop_info_cv is absent, missingId still holds that id and the exception names its
        // resource.
        MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.materialDivider);
        if (materialDivider != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.stop_info_cg;
            ChipGroup stop_info_cg = (ChipGroup) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_cg);
            if (stop_info_cg != null) {
                missingId = pl.fenteto.innompa.m2go.R.id.stop_info_cl_info;
                ConstraintLayout stop_info_cl_info = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_cl_info);
                if (stop_info_cl_info != null) {
                    missingId = pl.fenteto.innompa.m2go.R.id.stop_info_cl_passing_lines;
                    ConstraintLayout stop_info_cl_passing_lines = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_cl_passing_lines);
                    if (stop_info_cl_passing_lines != null) {
                        missingId = pl.fenteto.innompa.m2go.R.id.stop_info_cv;
                        CardView stop_info_cv = (CardView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_cv);
                        if (stop_info_cv != null) {
                            missingId = pl.fenteto.innompa.m2go.R.id.stop_info_iv_favorite;
                            ImageView stop_info_iv_favorite = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_iv_favorite);
                            if (stop_info_iv_favorite != null) {
                                missingId = pl.fenteto.innompa.m2go.R.id.stop_info_iv_type;
                                ImageView stop_info_iv_type = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_iv_type);
                                if (stop_info_iv_type != null) {
                                    missingId = pl.fenteto.innompa.m2go.R.id.stop_info_tl;
                                    TabLayout stop_info_tl = (TabLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_tl);
                                    if (stop_info_tl != null) {
                                        missingId = pl.fenteto.innompa.m2go.R.id.stop_info_tv_desc;
                                        TextView stop_info_tv_desc = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_tv_desc);
                                        if (stop_info_tv_desc != null) {
                                            missingId = pl.fenteto.innompa.m2go.R.id.stop_info_tv_name;
                                            TextView stop_info_tv_name = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_tv_name);
                                            if (stop_info_tv_name != null) {
                                                missingId = pl.fenteto.innompa.m2go.R.id.stop_info_vp2;
                                                ViewPager2 stop_info_vp2 = (ViewPager2) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.stop_info_vp2);
                                                if (stop_info_vp2 != null) {
                                                    this.binding = new TravelDiscountBinding((ConstraintLayout) view, materialDivider, stop_info_cg, stop_info_cl_info, stop_info_cl_passing_lines, stop_info_cv, stop_info_iv_favorite, stop_info_iv_type, stop_info_tl, stop_info_tv_desc, stop_info_tv_name, stop_info_vp2);
                                                    // Each value is read from a fresh getArguments call;
                                                    // any key not in the bundle yields 0 for ints and
                                                    // null for the name.
                                                    BaseBundle arguments = getArguments();
                                                    this.stopId = arguments != null ? Integer.valueOf(arguments.getInt("STOP_ID")) : null;
                                                    BaseBundle arguments1 = getArguments();
                                                    this.stopName = arguments1 != null ? arguments1.getString("STOP_NAME") : null;
                                                    BaseBundle arguments2 = getArguments();
                                                    this.stopType = arguments2 != null ? Integer.valueOf(arguments2.getInt("STOP_TYPE")) : null;
                                                    BaseBundle arguments3 = getArguments();
                                                    this.platformNumber = arguments3 != null ? Integer.valueOf(arguments3.getInt("STOP_PLATFORM_NUMBER")) : null;
                                                    TravelDiscountBinding viewBinding = this.binding;
                                                    if (viewBinding != null) {
                                                        ConstraintLayout root = (ConstraintLayout) viewBinding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId holds the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((DeparturesViewModel) this.viewModel.getValue()).logScreen("StopInfoFragment screen");
        // Requires bindContentView2 to have run; otherwise this branch falls through to the
        // uninitialized-binding exception at the end.
        TravelDiscountBinding pagerBinding = this.binding;
        if (pagerBinding != null) {
            ViewPager2 viewPager2 = (ViewPager2) pagerBinding.footerLabel;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            Integer id = this.stopId;
            // The adapter takes primitives and a name, so missing values become 0 and an empty
            // string here.
            int stopIdValue = id != null ? id.intValue() : 0;
            String name = this.stopName;
            if (name == null) {
                name = "";
            }
            Integer type = this.stopType;
            int stopTypeValue = type != null ? type.intValue() : 0;
            Integer platform = this.platformNumber;
            int platformValue = platform != null ? platform.intValue() : 0;
            NavigationListener navigation = this.navCallback;
            viewPager2.setAdapter(new StopInfoPagerAdapter(childFragmentManager, lifecycle, stopIdValue, name, stopTypeValue, platformValue, navigation));
            // Swiping is turned off, so the page changes only through tab selection or
            // setCurrentItem.
            viewPager2.setUserInputEnabled(false);
            TravelDiscountBinding tabBinding = this.binding;
            if (tabBinding != null) {
                // Tab order must match the adapter: tab 0 is next departures and tab 1 the
                // timetable, the same as createFragment positions 0 and 1.
                TabLayout.Tab departuresTab = ((TabLayout) tabBinding.rightSection).newTab();
                departuresTab.setText(requireContext().getString(pl.fenteto.innompa.m2go.R.string.next_departures));
                ((TabLayout) tabBinding.rightSection).addTab(departuresTab);
                TravelDiscountBinding timeTableTabBinding = this.binding;
                if (timeTableTabBinding != null) {
                    TabLayout.Tab timeTableTab = ((TabLayout) timeTableTabBinding.rightSection).newTab();
                    timeTableTab.setText(requireContext().getString(pl.fenteto.innompa.m2go.R.string.time_table));
                    ((TabLayout) tabBinding.rightSection).addTab(timeTableTab);
                    ((TabLayout) tabBinding.rightSection).addOnTabSelectedListener(new TabSelectionListener(this));
                    // Whenever there is an arguments bundle, tabPosition is non-null, because a
                    // missing TAB_POSITION reads as 0; tab and page are then moved to the same
                    // index.
                    BaseBundle baseBundle = getArguments();
                    Integer tabPosition = null;
                    if (baseBundle != null) {
                        tabPosition = Integer.valueOf(baseBundle.getInt("TAB_POSITION"));
                    }
                    if (tabPosition != null) {
                        TravelDiscountBinding selectBinding = this.binding;
                        if (selectBinding != null) {
                            // getTabAt returns null for an index outside the two tabs, and then
                            // the select is skipped.
                            TabLayout.Tab selectedTab = ((TabLayout) selectBinding.rightSection).getTabAt(tabPosition.intValue());
                            if (selectedTab != null) {
                                selectedTab.select();
                            }
                            TravelDiscountBinding pageBinding = this.binding;
                            if (pageBinding != null) {
                                ((ViewPager2) pageBinding.footerLabel).setCurrentItem(tabPosition.intValue());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    TravelDiscountBinding infoBinding = this.binding;
                    if (infoBinding != null) {
                        ((TextView) infoBinding.iconTrailing).setText(this.stopName);
                        this.tabsLoaded = false;
                        // Label and icon are looked up with the possibly null stopType; what a
                        // null or unknown value yields depends on StopTypeResources.
                        infoBinding.titleLabel.setText(StopTypeResources.getStopTypeName(Reflection.getOrCreateKotlinClass(StopType.class), this.stopType, requireContext()));
                        ((ImageView) infoBinding.leftSection).setImageDrawable(StopTypeResources.getStopTypeIcon(Reflection.getOrCreateKotlinClass(StopType.class), this.stopType, requireContext()));
                        CardView card = (CardView) infoBinding.extraIcon;
                        Reflection.getOrCreateKotlinClass(StopType.class);
                        Integer currentType = this.stopType;
                        Context context = requireContext();
                        // Card colour follows the stop's transport type
                        boolean isBus = false;
                        int busValue = StopType.BUS_TRANSPORT.getValue();
                        if (currentType == null || currentType.intValue() != busValue) {
                            int busAndUrbanValue = StopType.BUS_AND_URBAN_TRANSPORT.getValue();
                            if (currentType != null && currentType.intValue() == busAndUrbanValue) {
                                isBus = true;
                            }
                        } else {
                            isBus = true;
                        }
                        // Chosen in order: any bus type gives color_bus, TRAIN_TRANSPORT gives
                        // color_train, URBAN_TRANSPORT gives color_urban, and null or any other
                        // value gives color_multi_transport.
                        int colorRes;
                        if (isBus) {
                            colorRes = pl.fenteto.innompa.m2go.R.color.color_bus;
                        } else {
                            int trainValue = StopType.TRAIN_TRANSPORT.getValue();
                            if (currentType == null || currentType.intValue() != trainValue) {
                                int urbanValue = StopType.URBAN_TRANSPORT.getValue();
                                colorRes = currentType == null || currentType.intValue() != urbanValue ? pl.fenteto.innompa.m2go.R.color.color_multi_transport
                                        : pl.fenteto.innompa.m2go.R.color.color_urban;
                            } else {
                                colorRes = pl.fenteto.innompa.m2go.R.color.color_train;
                            }
                        }
                        // The resource is resolved against the current theme's context before it
                        // is applied to the card.
                        card.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
                        ((ImageView) infoBinding.detailLabel).setOnClickListener(new ClickDispatcher(6, this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void initViews() {
        // With no passing-lines list, nothing is built and the chip group's visibility is left as
        // the layout set it.
        List<PassingLine> list = this.stop.getPassingLines();
        if (list != null) {
            this.passingLineCount = list.size();
            // Lines whose number parses as an int go into one list and the rest into another; e.g.
            // "N", "12" and "3" split into ["N"] and ["12", "3"].
            ArrayList numberedLines = new ArrayList();
            for (Object element : list) {
                if (StringsKt.toIntOrNull(((PassingLine) element).getLineNumberString()) != null) {
                    numberedLines.add(element);
                }
            }
            // Each group is sorted by its own comparator, and the named lines are then placed
            // before the numbered ones in the final chip order.
            List sortedNumberedLines = CollectionsKt.sortedWith(numberedLines, new LineNumberComparator<>());
            ArrayList namedLines = new ArrayList();
            for (Object element : list) {
                if (StringsKt.toIntOrNull(((PassingLine) element).getLineNumberString()) == null) {
                    namedLines.add(element);
                }
            }
            int index = 0;
            for (Object next : CollectionsKt.plus(CollectionsKt.sortedWith(namedLines, new LineNameComparator<>()), sortedNumberedLines)) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative on an extremely long list.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PassingLine passingLine = (PassingLine) next;
                Chip chip = new Chip(requireContext(), null);
                // Chip ids are their positions 0..n-1 in display order, not line numbers.
                chip.setId(index);
                chip.setText(passingLine.getLineNumberString());
                chip.setCloseIconVisible(false);
                chip.setCheckable(true);
                // Every chip starts checked, with the check icon hidden, so the selected state
                // shows only through the chip's own styling.
                chip.setChecked(true);
                chip.setCheckedIconVisible(false);
                // The checked-change and click handlers both keep a reference to this fragment;
                // the click handler also gets the chip itself.
                chip.setOnCheckedChangeListener(new CheckedChangeHandler(3, this));
                chip.setOnClickListener(new ClickActionListener(20, chip, this));
                TravelDiscountBinding chipBinding = this.binding;
                if (chipBinding != null) {
                    ((ChipGroup) chipBinding.subtitleLabel).addView(chip);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                index = nextIndex;
            }
            // Shown only after all chips have been added.
            TravelDiscountBinding groupBinding = this.binding;
            if (groupBinding != null) {
                ((ChipGroup) groupBinding.subtitleLabel).setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Calls clearCheck on the chip group passingLineCount + 1 times, for i from 0 through count;
     * with a count of 0 it still runs once, and a negative count skips it.
     */
    public final void clearChipSelection() {
        int count = this.passingLineCount;
        if (count >= 0) {
            int i = 0;
            while (true) {
                int nextIndex = i + 1;
                TravelDiscountBinding viewBinding = this.binding;
                if (viewBinding != null) {
                    ((ChipGroup) viewBinding.subtitleLabel).clearCheck();
                    if (i == count) {
                        return;
                    }
                    i = nextIndex;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // The parent teardown runs first, then the cached views are dropped.
        super.onDestroyView();
        this.viewCache.clear();
    }
}
