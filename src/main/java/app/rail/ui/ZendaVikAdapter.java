/*
 * Lists ZendaVik stops as one-text rows. createItemViewHolder inflates item_rail_stop and requires
 * its single text view. bind shows the stop name and attaches a ClickActionListener with action
 * code 5 that carries the adapter and the tapped element. The adapter also holds the
 * TextResultListener given at construction.
 */
package app.rail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.rail.search.TextResultListener;
import app.zendavik.ZendaVik;
import app.ui.ClickActionListener;
import ui.binding2.ConstraintTextBinding;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class ZendaVikAdapter extends ListWithFooterAdapter<ZendaVik> {

    /**
     * Required non-null by the constructor and exposed to the click listener through the adapter.
     */
    public final TextResultListener listener;

    public final class ZendaVikViewHolder extends ItemViewHolder<ZendaVik> {

        public static final int DEFAULT_VALUE = 0;

        public final ConstraintTextBinding binding;

        public ZendaVikViewHolder(ConstraintTextBinding binding2) {
            super(binding2);
            this.binding = binding2;
        }

        @Override
        public final void bind(ZendaVik element) {
            ZendaVikAdapter adapter = ZendaVikAdapter.this;
            // The listener is attached even when element is null, in which case the click carries
            // a null element.
            this.binding.textView.setOnClickListener(new ClickActionListener(5, adapter, element));
            // stopName is read as a field; a null element clears the text.
            this.binding.textView.setText(element != null ? element.stopName : null);
        }
    }

    public ZendaVikAdapter(TextResultListener listener2) {
        super(1);
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
    }

    @Override
    public final ItemViewHolder<ZendaVik> createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No footer rows; this returns null.
        return null;
    }

    @Override
    public final ItemViewHolder<ZendaVik> createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder<ZendaVik> createItemViewHolder(RecyclerView parent) {
        View inflateItem = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_rail_stop, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.rail_stop_tv_stop);
        if (textView != null) {
            // Succeeds only when the layout root is a ConstraintLayout that contains
            // rail_stop_tv_stop.
            return new ZendaVikViewHolder(new ConstraintTextBinding((ConstraintLayout) inflateItem, textView, 2));
        }
        // The only required view is rail_stop_tv_stop, so the error always names that id.
        String resourceName = inflateItem.getResources().getResourceName(R.id.rail_stop_tv_stop);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
