/*
 * RecyclerView adapter over a fixed list of CarrierViewPagerModel items, one item_carrier view per
 * entry. onCreateViewHolder inflates the layout, checks for its icon child and wraps both in a
 * GenericLayoutBinding, held by a CarrierViewHolder together with the parent's context.
 * onBindViewHolder then sets the icon and background drawables from the model's resource ids and
 * tints the icon when isLockedCarrierTintColor is true.
 */
package app.carrier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import app.claim.model.CarrierViewPagerModel;
import pl.fenteto.innompa.m2go.R;

import ui.binding2.GenericLayoutBinding;

import java.util.List;

public final class CarrierListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class CarrierViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        public final GenericLayoutBinding binding;

        public CarrierViewHolder(final GenericLayoutBinding binding, final Context context) {
            super(binding.getConstraintLayout());

            this.binding = binding;
            this.context = context;
        }
    }

    /**
     * Holds the caller's list reference; its size and order define the item positions.
     */
    public final List<CarrierViewPagerModel> models;

    public CarrierListAdapter(final List<CarrierViewPagerModel> carriers) {
        super();
        Intrinsics.checkNotNullParameter(carriers, "models");
        models = carriers;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so it follows the slot rather than the model in it.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position is its own view type, and RecyclerView reuses a holder only for the same
        // type, so a holder created for position 2 is only bound to position 2.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final CarrierViewHolder carrierViewHolder = (CarrierViewHolder) holder;

        final CarrierViewPagerModel model = models.get(position);

        Intrinsics.checkNotNullParameter(model, "model");

        ((ImageView) carrierViewHolder.binding.payload).setImageDrawable(ContextCompat.getDrawable(carrierViewHolder.context, model.icon));
        carrierViewHolder.binding.getConstraintLayout().setBackground(ContextCompat.getDrawable(carrierViewHolder.context, model.background));

        // Comparing with true means only Boolean TRUE applies the neutral_800 filter; false or
        // null leave the icon untinted.
        if(Intrinsics.areEqual(model.isLockedCarrierTintColor, true)) {
            ((ImageView) carrierViewHolder.binding.payload).setColorFilter(carrierViewHolder.binding.getConstraintLayout().getContext().getColor(R.color.neutral_800));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View generic = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_carrier, (RecyclerView) parent, false);

        final ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(generic, R.id.icon);
        // Fails fast with the resource name of the missing id when the inflated layout has no
        // R.id.icon child.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(generic.getResources().getResourceName(R.id.icon)));
        }

        final GenericLayoutBinding layoutBinding = new GenericLayoutBinding(4, (ConstraintLayout) generic, icon);

        // This context is what onBindViewHolder uses to resolve drawables.
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        return new CarrierViewHolder(layoutBinding, context);
    }
}
