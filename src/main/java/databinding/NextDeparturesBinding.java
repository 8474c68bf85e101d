package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding shared by fragment_next_departures (variant 0) and fragment_time_table_list
 * (variant 1): both layouts hold a loading animation above a list of departures.
 */
public final class NextDeparturesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView progressBar;
    public final RecyclerView recyclerView;
    public final int variant;

    public NextDeparturesBinding(ConstraintLayout root, LottieAnimationView progressBar, RecyclerView recyclerView, int variant) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
