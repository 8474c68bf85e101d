/*
 * Turns a list of AddSubscriptionModel into RecyclerView rows that show a title, an optional
 * description and an icon, and hands row clicks to a SubscriptionClickListener. onCreateViewHolder
 * inflates a row and builds a RowBinding from three required children; onBindViewHolder fills that
 * binding from the model at the given position. The list and the listener are fixed at
 * construction, so showing a different list takes a new adapter.
 */
package subscription.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.RowBinding;

import app.support.OnClickDispatcher;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import attachment.ItemViewInflater;

import java.util.List;

import pl.fenteto.innompa.m2go.R;

import app.ixmenix.AppHelpers;

final public class SubscriptionAdapter extends RecyclerView.Adapter {
    public final List<AddSubscriptionModel> models;
    public final SubscriptionClickListener listener;

    public SubscriptionAdapter(List<AddSubscriptionModel> models, SubscriptionClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.models = models;
        this.listener = listener;
    }

    @Override
    public long getItemId(int pos) {
        return (long)pos;
    }

    @Override
    public int getItemViewType(int pos) {
        // Returning the position makes every row its own view type; onCreateViewHolder does not
        // read the viewType it receives.
        return pos;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // missingId tracks the lookup in progress, so the exception names the first absent child;
        // for example, it names the icon ID when description exists but icon does not.
        View itemView = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_add_subscription, parent, false);
        int missingId = R.id.description;
        TextView description = (TextView)ViewBindings.findChildViewById(itemView, R.id.description);
        if (description != null) {
            missingId = com.facebook.stetho.R.id.icon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.icon);
            if (icon != null) {
                missingId = com.facebook.stetho.R.id.title;
                TextView title = (TextView)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.title);
                if (title != null) {
                    ConstraintLayout layout = (ConstraintLayout)itemView;
                    RowBinding binding = new RowBinding(layout, description, icon, title, 1);
                    // The parent's context is kept in the holder for loading the icon drawable at
                    // bind time.
                    Context context = parent.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                    return new ItemViewHolder(binding, context);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
        // position must lie within models, or get throws IndexOutOfBoundsException.
        AddSubscriptionModel model = models.get(position);
        SubscriptionClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");
        RowBinding binding = itemHolder.binding;
        // textTwo receives the title and textOne the description; whether a description exists is
        // passed to AppHelpers.setVisible for the description view, and a null description sets
        // empty text.
        binding.textTwo.setText((CharSequence)model.title);
        TextView descriptionView = binding.textOne;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "description");
        AppHelpers.setVisible(descriptionView, model.description != null);
        descriptionView = binding.textOne;
        String description = model.description;
        descriptionView.setText((CharSequence)description);
        ImageView iconView = binding.imageView;
        iconView.setImageDrawable(ContextCompat.getDrawable(itemHolder.context, model.iconRes));
        // Root clicks go to an OnClickDispatcher holding the listener and this row's model, so a
        // click carries the model that was bound last.
        binding.resolveRoot().setOnClickListener((View.OnClickListener)(new OnClickDispatcher(19, listener, model)));
    }

    /**
     * Keeps the row binding and the context used to load drawables.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RowBinding binding;
        public final Context context;

        public ItemViewHolder(RowBinding binding, Context context) {
            super(binding.resolveRoot());
            this.binding = binding;
            this.context = context;
        }
    }
}
