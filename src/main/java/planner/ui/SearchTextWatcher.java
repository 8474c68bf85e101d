/*
 * Text watcher for the search field in SearchFragment; only onTextChanged reacts. Each change
 * hides the results list and launches a PlacesCoroutine for the current text and stopIndex. It
 * then toggles the loading animation against the current-position and set-on-map rows. When the
 * field becomes empty, the search for that stop index is cleared.
 */
package planner.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.FragmentSearchBinding;

import java.util.Objects;

import places.PlacesCoroutine;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean enableAction;
        FragmentSearchBinding fragmentSearchBinding = this.fragment.binding;
        if (fragmentSearchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentSearchBinding.searchRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.searchRv");
        // 4 is View.INVISIBLE, which hides the list but keeps its layout space while a new search
        // runs.
        recyclerView.setVisibility(4);
        PlannerViewModel PlannerViewModel = this.fragment.getViewModel();
        String charSequence2 = String.valueOf(charSequence);
        int stopIndex = this.fragment.stopIndex;
        Objects.requireNonNull(PlannerViewModel);
        // Every change, including one that empties the field, launches a new PlacesCoroutine on
        // the view model's dispatcher with the full current text.
        BuildersKt.launch(ViewModelKt.getViewModelScope(PlannerViewModel), PlannerViewModel.dispatcher, CoroutineStart.DEFAULT, new PlacesCoroutine(charSequence2, PlannerViewModel, stopIndex, null));
        // Any non-empty text enables the action: "a" gives true and "" gives false.
        if (String.valueOf(charSequence).length() > 0) {
            enableAction = true;
        } else {
            enableAction = false;
        }
        FragmentSearchBinding fragmentSearchBinding2 = this.fragment.binding;
        if (fragmentSearchBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fragmentSearchBinding2.searchLav;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.searchLav");
        // The animation and the two shortcut rows are always in opposite states. Typing shows the
        // animation and hides both rows; an empty field does the reverse.
        lottieAnimationView.setVisibility(enableAction ? 0 : 8);
        FragmentSearchBinding fragmentSearchBinding3 = this.fragment.binding;
        if (fragmentSearchBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentSearchBinding3.searchClYourCurrentPosition;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.searchClYourCurrentPosition");
        constraintLayout.setVisibility(!enableAction ? 0 : 8);
        FragmentSearchBinding fragmentSearchBinding4 = this.fragment.binding;
        if (fragmentSearchBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentSearchBinding4.searchClSetPlaceOnMap;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.searchClSetPlaceOnMap");
        constraintLayout2.setVisibility(!enableAction ? 0 : 8);
        // For an empty field, the stored search for this stop index is cleared after the
        // empty-text search has already been launched above.
        if (!enableAction) {
            this.fragment.getViewModel().clearSearch(this.fragment.stopIndex);
        }
    }
}
