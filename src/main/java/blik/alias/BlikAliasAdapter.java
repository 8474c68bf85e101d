/*
 * Shows a list of alias pairs in a RecyclerView and marks the pair whose key equals a preselected
 * key with a highlighted background and a checked icon. createItemViewHolder inflates the row
 * layout, finds its name text and icon views, and wraps them in a TariffRowBinding. Each
 * AliasViewHolder then binds one pair, setting its title, its selection look and a click handler
 * built from the adapter, the pair and the binding. The adapter keeps its listener and selected
 * key as final fields, so the highlighted row is fixed for the adapter's lifetime.
 */
package blik.alias;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.subscription.ui.ScheduleItemClickListener;
import app.ui.binding2.TariffRowBinding;

import attachment.ItemViewInflater;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;

import androidx.viewbinding.ViewBindings;

public final class BlikAliasAdapter extends ListWithFooterAdapter<BlikAliasesResponseV1.Pair> {
    public final AliasSelectionListener listener;
    /**
     * Key of the alias shown as selected. It may be null, and then a pair with a null key, or a
     * null pair, counts as selected.
     */
    public final String selectedKey;

    public final class AliasViewHolder extends ItemViewHolder {
        public final TariffRowBinding binding;

        public AliasViewHolder(TariffRowBinding tariffRowBinding) {
            super(tariffRowBinding);
            this.binding = tariffRowBinding;
        }

        @Override
        public final void bind(Object obj) {
            BlikAliasesResponseV1.Pair pair = (BlikAliasesResponseV1.Pair) obj;
            TariffRowBinding tariffRowBinding = this.binding;
            BlikAliasAdapter blikAliasAdapter = BlikAliasAdapter.this;
            int i = R.drawable.list_item_background_black;
            // Keys are compared with null-safe equality. With selectedKey "A", a pair keyed "A"
            // gets the selected background and checked icon, while a pair keyed "B" keeps the
            // black background and unchecked icon.
            if (Intrinsics.areEqual(pair != null ? pair.getKey() : null, blikAliasAdapter.selectedKey)) {
                i = R.drawable.list_item_background_selected;
            }
            tariffRowBinding.contentLayout.setBackgroundResource(i);
            tariffRowBinding.iconView.setImageResource(Intrinsics.areEqual(pair != null ? pair.getKey() : null, blikAliasAdapter.selectedKey) ? R.drawable.ic_check_on_18 : R.drawable.ic_check_off_18);
            // A new click listener is attached on every bind, replacing the recycled row's earlier
            // one, so a click always refers to the pair currently shown.
            tariffRowBinding.contentLayout.setOnClickListener(new ScheduleItemClickListener(blikAliasAdapter, pair, tariffRowBinding, 7));
            // A null pair sets null text, which leaves the title empty.
            tariffRowBinding.titleText.setText(pair != null ? pair.getName() : null);
        }
    }

    public BlikAliasAdapter(AliasSelectionListener aliasSelectionListener, String str) {
        super(1);
        this.listener = aliasSelectionListener;
        this.selectedKey = str;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View inflateItem = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_blik_alias_row, recyclerView, false);
        // i tracks the ID currently being looked up, so the exception below names whichever
        // required view was missing first.
        int i = R.id.alias_item_tv_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.alias_item_tv_name);
        if (textView != null) {
            i = R.id.alias_iv_arrow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.alias_iv_arrow);
            if (imageView != null) {
                // The inflated root is cast to ConstraintLayout, so the row layout's root must be
                // one; the same view is passed twice to the binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflateItem;
                return new AliasViewHolder(new TariffRowBinding(constraintLayout, textView, imageView, constraintLayout, 0));
            }
        }
        // Reached only when either child view is absent; the message carries the resource name of
        // the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateItem.getResources().getResourceName(i)));
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
