package planner.ui;

import ad.l_2;

import connections.ui.StopPlaceAdapter;

import androidx.recyclerview.widget.RecyclerView;

import bd.m_2;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentSearchBinding;

import java.util.List;

import pc.j_2;

/**
 * Receives the searched items. It hides the loading animation and shows the list in their place.
 */
public final class SearchResultsHandler extends m_2 implements l_2 {
    public final SearchFragment fragment;

    public SearchResultsHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FragmentSearchBinding fragmentSearchBinding = this.fragment.binding;
        if (fragmentSearchBinding == null) {
            bd.l_2.l("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fragmentSearchBinding.searchLav;
        bd.l_2.e(lottieAnimationView, "binding.searchLav");
        lottieAnimationView.setVisibility(8);
        FragmentSearchBinding fragmentSearchBinding2 = this.fragment.binding;
        if (fragmentSearchBinding2 == null) {
            bd.l_2.l("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentSearchBinding2.searchRv;
        bd.l_2.e(recyclerView, "binding.searchRv");
        // The list was set invisible by SearchTextWatcher and becomes visible (0) here.
        recyclerView.setVisibility(0);
        StopPlaceAdapter adapter = this.fragment.placesAdapter;
        if (adapter != null) {
            bd.l_2.e(list, "searchedItems");
            // Replace the adapter's items with the new search results
            if (!adapter.items.isEmpty()) {
                adapter.items.clear();
            }
            adapter.items.addAll(list);
            adapter.i();
            return j_2.a;
        }
        // placesAdapter must be assigned before results arrive, or this throws.
        bd.l_2.l("placesAdapter");
        throw null;
    }
}
