/*
 * Shows each PermissionModel as one RecyclerView row built from item_setup, with a switch, title,
 * description and icon. Binding forwards a switch click to the SetupItemListener with the row's
 * model, while a checked-change listener sets the switch back to model.checked, so a tap alone
 * does not leave the switch flipped. The adapter keeps no selection state of its own; the model
 * list is read by position on every bind.
 */
package app.permissions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import permission.model.PermissionModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import androidx.core.content.ContextCompat;

public final class SetupItemAdapter extends RecyclerView.Adapter {
    public final List<PermissionModel> models;
    /**
     * Receives the model of a row whose switch was clicked; it is checked for null only at bind
     * time.
     */
    public final SetupItemListener listener;

    /** Rows whose clicks go to listener. */
    public SetupItemAdapter(List models, SetupItemListener listener) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
        this.listener = listener;
    }

    /**
     * Same effect as the general constructor, typed for the permission screen's handler.
     */
    public SetupItemAdapter(List models, PermissionRequestHandler permissionRequestHandler) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
        this.listener = permissionRequestHandler;
    }

    /**
     * Ids equal positions, so an item's id changes if the list is reordered.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    /**
     * Keeps the inflated row and the parent's context, used at bind time to look up views and load
     * the icon drawable.
     */
    public static final class SetupItemViewHolder extends RecyclerView.ViewHolder {
        public static final int stable;
        public final View layoutView;
        public final Context context;

        static {
            stable = 0;
        }

        /** The same marker constant, under the name the switch's change listener reads it by. */
        public static final int viewType = stable;

        public SetupItemViewHolder(View layoutView, Context context) {
            super(layoutView);
            this.layoutView = layoutView;
            this.context = context;
        }
    }

    // Each position gets its own view type.
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * viewType is ignored because every row inflates the same layout; since types equal positions,
     * a holder is only recycled for the same position.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The casts require the parent to be a RecyclerView.
        View itemLayoutView = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_setup, (RecyclerView) parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new SetupItemViewHolder(itemLayoutView, context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SetupItemViewHolder holder = (SetupItemViewHolder) viewHolder;
        PermissionModel model = this.models.get(position);
        SetupItemListener listener = this.listener;
        Intrinsics.checkNotNullParameter(model, "model");
        // A null model or listener fails here, before any view is touched.
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((SwitchMaterial) holder.layoutView.findViewById(R.id.material_switch)).setChecked(model.checked);
        ((MaterialTextView) holder.layoutView.findViewById(com.facebook.stetho.R.id.title)).setText(model.title);
        ((TextView) holder.layoutView.findViewById(R.id.description)).setText(model.description);
        ImageView iconView = (ImageView) holder.layoutView.findViewById(com.facebook.stetho.R.id.icon);
        Context context = holder.context;
        // model.icon is a drawable resource id, resolved through the holder's context.
        int icon = model.icon;
        iconView.setImageDrawable(ContextCompat.getDrawable(context, icon));
        ((SwitchMaterial) holder.layoutView.findViewById(R.id.material_switch)).setOnClickListener(view -> listener.onItemSelected(model));
        // The switch keeps showing the model's state; changes go through the listener.
        ((SwitchMaterial) holder.layoutView.findViewById(R.id.material_switch)).setOnCheckedChangeListener((buttonView, isChecked) -> ((SwitchMaterial) holder.layoutView.findViewById(R.id.material_switch)).setChecked(model.checked));
    }
}
