/*
 * Shows a single footer row in a RecyclerView while paging is loading or has failed, and no rows
 * otherwise. setLoadState compares the footer's old and new visibility to send a remove, insert or
 * change notification for position 0 before storing the new state. Item count, binding and holder
 * creation all read that stored state. Subclasses supply the footer holder and its binding.
 */
package app.paging;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import welvinia.LoadFooterAdapter;

/**
 * Adapter for load state.
 *
 * @param <VH> type of the view holder.
 */
public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts as NotLoading, so a new adapter reports zero rows.
     */
    public LoadState loadState = new LoadState.NotLoading(false);

    public static boolean shouldShowFooter(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    public final void setLoadState(LoadState loadState2) {
        Intrinsics.checkNotNullParameter(loadState2, "loadState");
        // An equal state changes nothing. When the footer stays hidden, no notification is sent,
        // but the new state is still stored.
        if (!Intrinsics.areEqual(loadState, loadState2)) {
            boolean wasVisible = shouldShowFooter(loadState);
            boolean isVisible = shouldShowFooter(loadState2);
            if (wasVisible && !isVisible) {
                notifyItemRemoved(0);
            } else if (isVisible && !wasVisible) {
                notifyItemInserted(0);
            } else if (wasVisible && isVisible) {
                notifyItemChanged(0);
            }
            loadState = loadState2;
        }
    }

    @Override
    public final int getItemCount() {
        return shouldShowFooter(loadState) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(VH vh, int i) {
        bindFooter(vh, loadState);
    }

    @Override
    public final VH onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return (VH) createFooter((RecyclerView) parent, loadState);
    }

    @Override
    public final int getItemViewType(int i) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return 0;
    }

    public abstract void bindFooter(VH vh, LoadState loadState);

    public abstract LoadFooterAdapter.FooterViewHolder createFooter(RecyclerView parent, LoadState loadState);
}
