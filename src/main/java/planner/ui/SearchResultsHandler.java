/*
 * Applied to a new list of search results: it hides the loading animation, shows the results list
 * and replaces the places adapter's items with the new list. Each step reads the fragment's
 * binding or adapter and throws if that property is not yet set.
 */
package planner.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import connections.ui.StopPlaceAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentSearchBinding;

import java.util.List;

public final class SearchResultsHandler extends Lambda implements Function1 {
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
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fragmentSearchBinding.searchLav;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.searchLav");
        // 8 is View.GONE, so the animation stops taking layout space once results arrive.
        lottieAnimationView.setVisibility(8);
        FragmentSearchBinding fragmentSearchBinding2 = this.fragment.binding;
        if (fragmentSearchBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentSearchBinding2.searchRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.searchRv");
        // 0 is View.VISIBLE; SearchTextWatcher hid this list with INVISIBLE while the search ran.
        recyclerView.setVisibility(0);
        StopPlaceAdapter adapter = this.fragment.placesAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "searchedItems");
            // Replace the adapter's items with the new search results
            if (!adapter.items.isEmpty()) {
                adapter.items.clear();
            }
            // The adapter's own list is changed in place, and the full redraw below is needed
            // because no per-item change is reported. An empty result list leaves the list visible
            // but empty.
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("placesAdapter");
        throw null;
    }
}
