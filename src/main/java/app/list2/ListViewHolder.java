package app.list2;

import androidx.viewbinding.ViewBinding;

/**
 * A list row holder made from a view binding; its item view is the binding's root. The adapters
 * that return it for header, footer and item rows alike use it without naming the item type.
 */
public abstract class ListViewHolder<M> extends ItemViewHolder<M> {
    public ListViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
