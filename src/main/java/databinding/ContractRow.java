package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the two timetable tabs: variant 0 is layout/fragment_time_table_today and 1
 * layout/fragment_time_table_work_day, both a FrameLayout holding the departures list.
 */
public final class ContractRow implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final int variant;

    public ContractRow(FrameLayout rootView, RecyclerView recyclerView, int variant) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.variant = variant;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
