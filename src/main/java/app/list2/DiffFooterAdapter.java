/*
 * A ListAdapter base that places optional header and footer rows around a diffed list, chosen by
 * the constructor's type. getItemCount, getItemViewType and onBindViewHolder must agree on how
 * adapter positions map to list indices. onCreateViewHolder sends each view type to one of three
 * abstract factories. Header and footer rows are bound with null.
 */
package app.list2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import enums.IntHasher;

public abstract class DiffFooterAdapter<M> extends ListAdapter<M, ItemViewHolder<M>> {
    /**
     * Fixed view-type codes returned by getItemViewType: footer is 1, header is 2, and plain item
     * rows are 0.
     */
    public final int footerViewType;
    public final int headerViewType;
    /**
     * The layout type given by the subclass; getItemViewType compares it directly with 2 and 3,
     * while the other methods branch on its ordinal from IntHasher.
     */
    public final int viewType;

    public DiffFooterAdapter(int type, DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        ArgumentChecks.checkParameter(type, "type");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.viewType = type;
        this.footerViewType = 1;
        this.headerViewType = 2;
    }

    public abstract ItemViewHolder<M> createItemViewHolder(RecyclerView recyclerView);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Ordinal 0 counts only items, ordinal 1 adds one row and ordinal 2 adds two; any other
        // ordinal throws NoWhenBranchMatchedException.
        int ordinal = IntHasher.ordinalOf(this.viewType);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // An empty list still counts the extra rows, so a header and footer are shown with
                // nothing between them.
                if (getCurrentList().size() == 0) {
                    return 2;
                }
                return getCurrentList().size() + 2;
            }
            if (getCurrentList().size() == 0) {
                return 1;
            }
            return getCurrentList().size() + 1;
        }
        return getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // With type 3 and five items, the header is at 0, the items at 1–5 and the footer at 6;
        // with type 2 the footer sits at position 5, right after the items.
        if (position == 0 && this.viewType == 3) {
            return this.headerViewType;
        }
        if (position == getCurrentList().size() + 1 && this.viewType == 3) {
            return this.footerViewType;
        }
        if (position == getCurrentList().size() && this.viewType == 2) {
            return this.footerViewType;
        }
        // The parenthesised part reassigns position to viewType before comparing, so for an empty
        // list position 1 is a footer under type 2 or 3.
        if (getCurrentList().size() == 0 && position == 1 && ((position = this.viewType) == 2 || position == 3)) {
            return this.footerViewType;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder<M> holder, int position) {
        int ordinal = IntHasher.ordinalOf(this.viewType);
        // Ordinals other than 0, 1 and 2 return without binding at all, leaving the holder as it
        // was.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            // Under ordinal 2 the header takes position 0, so position p binds item p-1; the
            // header and footer positions fall through to bind(null).
            if (position > 0 && position <= getCurrentList().size()) {
                holder.bind(getItem(position - 1));
                return;
            }
        } else if (position < getCurrentList().size()) {
            // Under ordinals 0 and 1, positions past the list (the footer) fall through to
            // bind(null).
            holder.bind(getItem(position));
            return;
        }
        holder.bind(null);
    }

    public abstract ItemViewHolder<M> createFooterViewHolder(RecyclerView recyclerView);

    public abstract ItemViewHolder<M> createHeaderViewHolder(RecyclerView recyclerView);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ItemViewHolder<M> onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent of the holders it creates.
        RecyclerView recyclerView = (RecyclerView) parent;
        try {
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            // A header or footer factory that returns null raises an Exception; it is rethrown
            // unchecked through sneakyThrow. Both messages name the footer.
            if (viewType == this.footerViewType) {
                ItemViewHolder<M> footerViewHolder = createFooterViewHolder(recyclerView);
                if (footerViewHolder != null) {
                    return footerViewHolder;
                }
                throw new Exception("Create footer ViewHolder error. Check type. If set LIST_AND_FOOTER need footer view.");
            }
            if (viewType == this.headerViewType) {
                ItemViewHolder<M> headerViewHolder = createHeaderViewHolder(recyclerView);
                if (headerViewHolder != null) {
                    return headerViewHolder;
                }
                throw new Exception("Create footer ViewHolder error. Check type. If set LIST_AND_FOOTER need footer view.");
            }
            // Every other view type, including 0, gets an item holder.
            return createItemViewHolder(recyclerView);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
