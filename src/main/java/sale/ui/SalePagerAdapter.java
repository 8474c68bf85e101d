/*
 * Supplies the sale pager with exactly two pages: buying tickets at index 0 and the user's tickets
 * at index 1.
 */
package sale.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.buytickets.BuyTicketsFragment;

import tickets.MyTicketsFragment;

public final class SalePagerAdapter extends FragmentStateAdapter {
    public SalePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return 2;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Any index other than 0 gives the my-tickets page; the item count of 2 keeps the pager
        // asking only for 0 and 1.
        if (i == 0) {
            return new BuyTicketsFragment();
        }
        return new MyTicketsFragment();
    }
}
