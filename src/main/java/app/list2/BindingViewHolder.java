package app.list2;

import androidx.viewbinding.ViewBinding;

/**
 * A row holder built from a view binding: its item view is the binding's root. Adapters that make
 * several kinds of rows return it without naming the item type.
 */
public abstract class BindingViewHolder<M> extends ItemViewHolder<M> {
    public BindingViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
