/*
 * Hosts a two-tab sale screen whose pager shows a buy page and a my-tickets page.
 * createContentView builds the binding. bindData attaches the pager adapter, adds the tabs in the
 * pager's page order, sets their starting backgrounds, and wires TabSelectionListener and
 * PageChangeCallback, so taps move the pager and swipes move the tab strip. onDestroyView clears
 * the binding, after which those listeners would fail their null checks.
 */
package sale.ui;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.fenteto.innompa.m2go.R;

import app.ui.binding2.TabsBinding;

import base.BaseFragment;

public final class SaleFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public TabsBinding binding;

    @Override
    public final View createContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_sale, null, false);

        // i follows the id being looked up, so the exception below names whichever is missing, the
        // tab strip or the pager.
        int i = R.id.sale_tl;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.sale_tl);
        if (tabLayout != null) {
            i = R.id.sale_vp2;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.sale_vp2);
            if (pager != null) {
                binding = new TabsBinding((ConstraintLayout) rootView, tabLayout, pager, 1);
                ConstraintLayout root = binding.getRootLayout();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void bindData() {
        FragmentManager manager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        // Pages are created in the child fragment manager, and the adapter is tied to the view's
        // lifecycle rather than the fragment's, matching the binding that is dropped in
        // onDestroyView.
        SalePagerAdapter salePagerAdapter = new SalePagerAdapter(manager, lifecycle);

        TabsBinding tabsBinding = binding;
        Intrinsics.checkNotNull(tabsBinding);
        tabsBinding.pager.setAdapter(salePagerAdapter);
        TabsBinding tabsBinding2 = binding;
        Intrinsics.checkNotNull(tabsBinding2);
        TabLayout tabLayout = tabsBinding2.tabLayout;
        TabsBinding tabsBinding3 = binding;
        Intrinsics.checkNotNull(tabsBinding3);
        TabLayout.Tab tab = tabsBinding3.tabLayout.newTab();
        tab.setText(getString(R.string.sale_tickets_tab_buy));
        // Tabs are added in the same order as SalePagerAdapter's pages, buy at 0 and my tickets at
        // 1, because both listeners map a tab index straight to a page index.
        tabLayout.addTab(tab);
        TabsBinding tabsBinding4 = binding;
        Intrinsics.checkNotNull(tabsBinding4);
        TabLayout tabLayout2 = tabsBinding4.tabLayout;
        TabsBinding tabsBinding5 = binding;
        Intrinsics.checkNotNull(tabsBinding5);
        TabLayout.Tab tab2 = tabsBinding5.tabLayout.newTab();
        tab2.setText(getString(R.string.sale_tickets_tab_my_tckets));
        tabLayout2.addTab(tab2);
        TabsBinding tabsBinding6 = binding;
        Intrinsics.checkNotNull(tabsBinding6);
        // Adding the first tab to an empty TabLayout selects it before any listener is registered,
        // so TabSelectionListener never styles it. These are the backgrounds that listener sets
        // when tab 0 is selected, applied here by hand.
        TabLayout.Tab tab3 = tabsBinding6.tabLayout.getTabAt(0);
        View view = tab3 != null ? tab3.view : null;
        if (view != null) {
            view.setBackgroundResource(R.drawable.shape_tab_unselected_left);
        }
        TabsBinding tabsBinding7 = binding;
        Intrinsics.checkNotNull(tabsBinding7);
        TabLayout.Tab tab4 = tabsBinding7.tabLayout.getTabAt(1);
        View view2 = tab4 != null ? tab4.view : null;
        if (view2 != null) {
            view2.setBackgroundResource(R.drawable.shape_tab_selected_right);
        }
        TabsBinding tabsBinding8 = binding;
        Intrinsics.checkNotNull(tabsBinding8);
        // Registered before the argument check below, so a selection made there goes through this
        // listener and moves the pager.
        tabsBinding8.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        TabsBinding tabsBinding9 = binding;
        Intrinsics.checkNotNull(tabsBinding9);
        ViewPager2 pager = tabsBinding9.pager;
        PageChangeCallback pageChangeCallback = new PageChangeCallback(this);
        // registers the callback in the pager's list of page change callbacks
        pager.registerOnPageChangeCallback(pageChangeCallback);
        BaseBundle arguments = getArguments();
        // Missing arguments and a missing key both read as false, which leaves the buy tab shown.
        boolean flagGoToMyTickets = arguments != null ? arguments.getBoolean("flag_go_to_my_tickets") : false;
        if (flagGoToMyTickets) {
            TabsBinding tabsBinding10 = binding;
            Intrinsics.checkNotNull(tabsBinding10);
            TabLayout tabLayout3 = tabsBinding10.tabLayout;
            TabsBinding tabsBinding11 = binding;
            Intrinsics.checkNotNull(tabsBinding11);
            // Selecting tab 1 fires TabSelectionListener, which moves the pager to the my-tickets
            // page and swaps both tab backgrounds.
            tabLayout3.selectTab(tabsBinding11.tabLayout.getTabAt(1), true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        // Each child fragment currently held, such as the pager's pages, receives the same request
        // code, result code and intent, so a page that started an activity sees a result that
        // arrives here.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops the fragment from holding a destroyed view;
        // createContentView is the only place that sets it again.
        this.binding = null;
    }
}
