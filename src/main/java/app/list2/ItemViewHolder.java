/*
 * Base holder built on a view binding's root; the adapters call bind, passing null for header and
 * footer rows.
 */
package app.list2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public abstract class ItemViewHolder<M> extends RecyclerView.ViewHolder {
    public ItemViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
    }

    public abstract void bind(M object);
}
