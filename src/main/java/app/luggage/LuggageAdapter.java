/*
 * Shows each Luggage of a list as one row with its count, name and icon, plus two buttons that
 * change the count in place. onCreateViewHolder inflates the row layout and collects its views
 * into a MultiLayoutBinding. onBindViewHolder then fills those views from the item at the position
 * and gives each button its own LuggageCountListener. Items are shared with the caller, so counts
 * changed by the buttons are read back from the same Luggage objects.
 */
package app.luggage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;
import ui.binding2.MultiLayoutBinding;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.luggage2.Luggage;
import pl.fenteto.innompa.m2go.R;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class LuggageAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Stored by reference, not copied; getItemCount and onBindViewHolder read it on every call.
     */
    public final List<Luggage> luggage;

    public final class LuggageViewHolder extends RecyclerView.ViewHolder {

        public final MultiLayoutBinding binding;


        public LuggageViewHolder(MultiLayoutBinding multiLayoutBinding) {
            super(multiLayoutBinding.asLinearLayout());
            this.binding = multiLayoutBinding;
        }
    }

    public LuggageAdapter(Context context, List<Luggage> luggage) {
        // Only the list is checked for null; context is stored as given and used later to load
        // icons.
        Intrinsics.checkNotNullParameter(luggage, "luggage");
        this.context = context;
        this.luggage = luggage;
    }

    @Override
    public final int getItemCount() {
        return this.luggage.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only LuggageViewHolder instances.
        LuggageViewHolder luggageViewHolder = (LuggageViewHolder) viewHolder;
        Luggage luggage2 = this.luggage.get(position);
        Intrinsics.checkNotNullParameter(luggage2, "item");
        // Both click listeners are replaced on every bind, so a recycled row's buttons act on the
        // item it now shows, not the one it showed before.
        MultiLayoutBinding multiLayoutBinding = luggageViewHolder.binding;
        ((TextView) multiLayoutBinding.titleView).setText(String.valueOf(luggage2.amount));
        ((TextView) multiLayoutBinding.labelView).setText(luggage2.name);
        ((ImageView) multiLayoutBinding.inputField).setImageDrawable(ContextCompat.getDrawable(this.context, luggage2.iconId));
        ((ImageView) multiLayoutBinding.tertiaryView).setOnClickListener(new LuggageCountListener(luggage2, multiLayoutBinding, 0));
        ((ImageView) multiLayoutBinding.primaryView).setOnClickListener(new LuggageCountListener(luggage2, multiLayoutBinding, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is cast to RecyclerView, so this adapter must be attached to one; false
        // leaves the row unattached, since RecyclerView adds it itself.
        View inflate = ItemViewInflater.inflateItem((RecyclerView) viewGroup, "parent", R.layout.item_luggage_passanger_profile, (RecyclerView) viewGroup, false);
        // missingId is set to each ID just before it is looked up, so the exception below names
        // the first view the layout lacks.
        int missingId = R.id.add_luggage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.add_luggage);
        if (imageView != null) {
            missingId = R.id.decrease_luggage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.decrease_luggage);
            if (imageView2 != null) {
                missingId = R.id.luggage_amount;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.luggage_amount);
                if (textView != null) {
                    // The layout root must be a LinearLayout; the same object goes into the
                    // binding twice.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    missingId = R.id.luggage_icon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.luggage_icon);
                    if (imageView3 != null) {
                        missingId = R.id.luggage_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.luggage_name);
                        if (textView2 != null) {
                            return new LuggageViewHolder(new MultiLayoutBinding(linearLayout, imageView, imageView2, textView, linearLayout, imageView3, textView2, 9));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
