/*
 * Receives the connection list loaded for the details screen. It hides the loading animation and
 * replaces the adapter's rows with the list, passing the planner's last stop as fallback text. A
 * missing binding or adapter throws an uninitialized-property exception instead of being skipped.
 */
package app.tripplanner.details;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import ui.binding2.ScreenBinding;

public final class ConnectionDetailsObserver extends Lambda implements Function1 {
    public final DetailsFragment fragment;

    public ConnectionDetailsObserver(DetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List result = (List) obj;
        ScreenBinding screenBinding = this.fragment.binding;
        if (screenBinding != null) {
            View view = (LottieAnimationView) screenBinding.listView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.btsLavLoading");
            // 8 is View.GONE, so the loading animation also stops taking layout space.
            view.setVisibility(8);
            ConnectionListAdapter connectionListAdapter = this.fragment.detailsAdapter;
            if (connectionListAdapter != null) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                String lastStop = this.fragment.getPlannerModel().lastStop;
                Intrinsics.checkNotNullParameter(lastStop, "lastStop");

                // Clearing and then calling addAll keeps the same list object the adapter already
                // holds; a null result has already failed the check above.
                if (!connectionListAdapter.items.isEmpty()) {
                    connectionListAdapter.items.clear();
                }
                connectionListAdapter.items.addAll(result);
                connectionListAdapter.fallbackText = lastStop;

                // A full refresh, since no per-item change ranges are computed here.
                connectionListAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detailsConnectionAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
