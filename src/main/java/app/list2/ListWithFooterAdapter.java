/*
 * A RecyclerView adapter that owns its item list and adds optional header and footer rows by the
 * constructor's type. It uses the same position mapping as DiffFooterAdapter. The list is swapped
 * wholesale through replaceItems, which redraws every row instead of diffing. getItemViewType and
 * onCreateViewHolder are left overridable here.
 */
package app.list2;

import androidx.recyclerview.widget.RecyclerView;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import enums.IntHasher;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class ListWithFooterAdapter<M> extends RecyclerView.Adapter<ItemViewHolder<M>> {
    /**
     * Starts empty and changes only through replaceItems.
     */
    public final ArrayList<M> items;
    public final int footerViewType = 1;
    public final int headerViewType = 2;
    public final int viewType;

    public ListWithFooterAdapter(int type) {
        ArgumentChecks.checkParameter(type, "type");
        this.viewType = type;
        // A mutable copy of the empty list, so items can be cleared and filled later.
        this.items = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) EmptyList.INSTANCE);
    }

    public final void replaceItems(List<? extends M> list) {
        Intrinsics.checkNotNullParameter(list, "newList");
        // The new elements are copied into the adapter's own list, so later changes to the
        // caller's list are not seen until replaceItems runs again.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(list);
        // notifyDataSetChanged rebinds every row with no diff animation.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Ordinal 0 counts only items, ordinal 1 adds one row and ordinal 2 adds two; an empty
        // list still counts the extra rows, and other ordinals throw NoWhenBranchMatchedException.
        int ordinal = IntHasher.ordinalOf(this.viewType);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                if (this.items.size() == 0) {
                    return 2;
                }
                return this.items.size() + 2;
            }
            if (this.items.size() == 0) {
                return 1;
            }
            return this.items.size() + 1;
        }
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // With type 3 and four items, the header is at 0 and the footer at 5; with type 2 the
        // footer is at position 4.
        if (position == 0 && this.viewType == 3) {
            return this.headerViewType;
        }
        if (position == this.items.size() + 1 && this.viewType == 3) {
            return this.footerViewType;
        }
        if (position == this.items.size() && this.viewType == 2) {
            return this.footerViewType;
        }
        // The parenthesised part reuses position to hold viewType; for an empty list, position 1
        // becomes a footer under type 2 or 3.
        if (this.items.size() == 0 && position == 1 && ((position = this.viewType) == 2 || position == 3)) {
            return this.footerViewType;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder<M> itemViewHolder, int position) {
        // Defaults to null, so header, footer and out-of-range positions bind null; unlike
        // DiffFooterAdapter, every ordinal reaches bind.
        M item = null;
        int ordinal = IntHasher.ordinalOf(this.viewType);
        if (ordinal == 0 || ordinal == 1) {
            if (position < this.items.size()) {
                item = this.items.get(position);
            }
        } else if (ordinal == 2 && position > 0 && position <= this.items.size()) {
            // Position p maps to item p-1 because the header holds position 0.
            item = this.items.get(position - 1);
        }
        itemViewHolder.bind(item);
    }

    public abstract ItemViewHolder<M> createFooterViewHolder(RecyclerView recyclerView);

    public abstract ItemViewHolder<M> createHeaderViewHolder(RecyclerView recyclerView);

    public abstract ItemViewHolder<M> createItemViewHolder(RecyclerView recyclerView);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder<M> onCreateViewHolder(android.view.ViewGroup parent, int type) {
        // RecyclerView passes itself as the parent of the holders it creates.
        RecyclerView recyclerView = (RecyclerView) parent;
        try {
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            // A null header or footer holder raises an Exception that is rethrown unchecked; both
            // messages name the footer.
            if (type == this.footerViewType) {
                ItemViewHolder<M> createFooterViewHolder = createFooterViewHolder(recyclerView);
                if (createFooterViewHolder != null) {
                    return createFooterViewHolder;
                }
                throw new Exception("Create footer ViewHolder error. Check type. If set LIST_AND_FOOTER need footer view.");
            }
            if (type == this.headerViewType) {
                ItemViewHolder<M> createHeaderViewHolder = createHeaderViewHolder(recyclerView);
                if (createHeaderViewHolder != null) {
                    return createHeaderViewHolder;
                }
                throw new Exception("Create footer ViewHolder error. Check type. If set LIST_AND_FOOTER need footer view.");
            }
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
