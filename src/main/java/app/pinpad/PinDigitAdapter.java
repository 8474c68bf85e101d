/*
 * Builds the row of PIN position markers, inflating one item_field view for each entry of the
 * array it is given.
 */
package app.pinpad;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

/* Recycler adapter showing one item per PIN position */
public final class PinDigitAdapter extends RecyclerView.Adapter<PinDigitAdapter.PinDigitViewHolder> {
    /**
     * Its length alone sets the item count; for a four-digit PIN with two typed, the array of four
     * gives four markers.
     */
    public final Boolean[] filled;

    public PinDigitAdapter(Boolean[] filled) {
        super();
        this.filled = filled;
    }

    public static final class PinDigitViewHolder extends RecyclerView.ViewHolder {
        public PinDigitViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(PinDigitViewHolder holder, int position) {
        // Items need no per-position binding
    }

    @Override
    public final PinDigitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates into the parent without attaching, as RecyclerView attaches item views itself;
        // the casts assume the parent is a RecyclerView.
        View itemLayoutView = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_field, (RecyclerView) parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
        return new PinDigitViewHolder(itemLayoutView);
    }

    @Override
    public final int getItemCount() {
        return this.filled.length;
    }
}
