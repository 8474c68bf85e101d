/*
 * Transactions screen with two tabs over a two-page pager. createContentView inflates the layout
 * and stores the tab layout and pager in binding. onViewCreated then wires a
 * TransactionPagerAdapter to the pager, builds the finance and other tabs, registers tab and page
 * listeners and logs the screen; onDestroyView clears binding. Filter changes pass from
 * filtersCallback through the pager adapter to the finance page, and page changes reach
 * onTabSelected through TabPageChangeListener.
 */
package welvinia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding2.TabsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.transactions.filter.FilterEvents;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.logarchive.LogManager;
import pl.fenteto.innompa.m2go.R;
import app.ui.base.CustomTabView;

public final class TransactionMainFragment extends HiltActivityBaseFragment {
    /**
     * Non-null only between createContentView and onDestroyView; TabPageChangeListener reads it on
     * each page change and throws through checkNotNull when it is null.
     */
    public TabsBinding binding;
    /**
     * Must be set before onViewCreated runs; onViewCreated throws an uninitialized-property error
     * when it is still null.
     */
    public LogManager logRepository;
    /**
     * Called with TRUE for page 0 and FALSE for page 1; callers can assign it, and the default
     * does nothing.
     */
    public Function1<? super Boolean, Unit> onTabSelected = PageSelectedNoOp.INSTANCE;
    /**
     * Replaced in onViewCreated by a relay to the new pager adapter; calls made before then reach
     * the no-op default.
     */
    public Function2<? super FilterEvents.FilterCriteria, ? super Boolean, Unit> filtersCallback = FiltersChangedNoOp.INSTANCE;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Using the child fragment manager makes the page fragments children of this fragment,
        // tied to this fragment's lifecycle.
        TransactionPagerAdapter transactionPagerAdapter = new TransactionPagerAdapter(childFragmentManager, lifecycle);
        TabsBinding tabsBinding = this.binding;
        Intrinsics.checkNotNull(tabsBinding);
        tabsBinding.pager.setAdapter(transactionPagerAdapter);
        // A new adapter is created on every onViewCreated, and the relay is bound to that
        // instance, so filters go to the adapter just set on the pager.
        this.filtersCallback = new FilterChangeRelay(transactionPagerAdapter);
        TabsBinding tabsBinding2 = this.binding;
        Intrinsics.checkNotNull(tabsBinding2);
        TabLayout tabLayout = tabsBinding2.tabLayout;
        TabsBinding tabsBinding3 = this.binding;
        Intrinsics.checkNotNull(tabsBinding3);
        // Tabs are added finance first, then other, so tab indexes 0 and 1 line up with pager
        // pages 0 and 1, which TabPageChangeListener selects by index.
        TabLayout.Tab financeTab = tabsBinding3.tabLayout.newTab();
        Context contextP0 = requireContext();
        CustomTabView customTabView = new CustomTabView(contextP0);
        customTabView.setTitleText(R.string.transaction_tab_finance);
        customTabView.setBackground(R.color.color_neutral_100);
        customTabView.setTitleColor(R.color.black);
        Unit unit = Unit.INSTANCE;
        financeTab.setCustomView(customTabView);
        tabLayout.addTab(financeTab);
        TabsBinding tabsBinding4 = this.binding;
        Intrinsics.checkNotNull(tabsBinding4);
        TabLayout.Tab otherTab = tabsBinding4.tabLayout.newTab();
        Context contextP02 = requireContext();
        CustomTabView customTabView2 = new CustomTabView(contextP02);
        customTabView2.setTitleText(R.string.transaction_tab_other);
        otherTab.setCustomView(customTabView2);
        tabLayout.addTab(otherTab);
        TabsBinding tabsBinding5 = this.binding;
        Intrinsics.checkNotNull(tabsBinding5);
        tabsBinding5.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        TabsBinding tabsBinding6 = this.binding;
        Intrinsics.checkNotNull(tabsBinding6);
        // Each page change selects the matching tab and notifies onTabSelected.
        tabsBinding6.pager.registerOnPageChangeCallback(new TabPageChangeListener(this));
        LogManager logManager = this.logRepository;
        if (logManager == null) {
            // throwUninitializedPropertyAccessException always throws, so the following throw is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("logRepository");
            throw null;
        }
        logManager.recordScreen("TransactionMainFragment screen");
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false; the root is returned to the caller.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_main_transaction, null, false);
        // i tracks the ID being looked up, so the exception below names whichever view is missing.
        int i = R.id.transaction_tl;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.transaction_tl);
        if (tabLayout != null) {
            i = R.id.transaction_vp2;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.transaction_vp2);
            if (viewPager2 != null) {
                this.binding = new TabsBinding((ConstraintLayout) viewInflate, tabLayout, viewPager2, 0);
                ConstraintLayout rootLayout = this.binding.getRootLayout();
                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                return rootLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; any later listener callback that
        // reads binding fails its null check.
        this.binding = null;
    }
}
