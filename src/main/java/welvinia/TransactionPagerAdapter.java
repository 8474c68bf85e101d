/*
 * Supplies the two pages of the transactions pager. Page 0 is a FinanceFragment whose filter
 * handler is wired into filterCallback; any other page is a WelviNiaFragment with empty arguments.
 * FilterChangeRelay reads filterCallback on every call.
 */
package welvinia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseFragment;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;

public final class TransactionPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts as a no-op, so filters sent before page 0 exists are dropped; assigned values are
     * cast to Function2 when invoked.
     */
    public Lambda filterCallback = FiltersNoOp.INSTANCE;

    public TransactionPagerAdapter(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int newValue) {
        BaseFragment fragment;
        // Each creation of page 0 replaces filterCallback, so filters reach only the newest
        // finance fragment. Any index other than 0 yields WelviNiaFragment (the other transactions).
        if (newValue == 0) {
            FinanceFragment financeFragment = new FinanceFragment();
            fragment = financeFragment;
            this.filterCallback = new TransactionPagerFilterRelay(financeFragment);
        } else {
            fragment = new WelviNiaFragment();
            fragment.setArguments(BundleKt.bundleOf());
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed count, so createFragment is only asked for positions 0 and 1.
        return 2;
    }
}
