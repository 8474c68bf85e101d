/*
 * RecyclerView adapter showing one row per Subscription from a list supplied by the caller.
 * onCreateViewHolder inflates item_subscription and collects its twelve child views into a
 * ConnectionDetailsBinding inside a SubscriptionViewHolder, which also keeps the parent's context.
 * onBindViewHolder fills that binding from the model at the same position and hands the edit
 * icon's click, with the model, to the SubscriptionClickListener. Because the view type equals the
 * position, recycled holders are only reused for the row they were created for.
 */
package subscription;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.AppHelpers;
import app.claim.model.Subscription;
import app.claim.model.Time;
import app.support.OnClickDispatcher;
import attachment.ItemViewInflater;
import kotlin.jvm.internal.Intrinsics;
import ui.binding2.ConnectionDetailsBinding;
import androidx.core.content.ContextCompat;
import util.DateTimeUtils;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import pl.fenteto.innompa.m2go.R;

public final class SubscriptionAdapter extends RecyclerView.Adapter {

    /**
     * Held as given; rows reflect its contents at bind time, and the adapter itself never modifies
     * it.
     */
    public final List<Subscription> models;
    public final SubscriptionClickListener listener;

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the position, so ids only identify a row while the list order stays the
        // same.
        return (long)position;
    }

    @Override
    public final int getItemCount() {
        // An empty list yields zero rows and no binds.
        return this.models.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_subscription, parent, false);
        // id tracks the lookup in progress, so if, say, mute is missing the nested checks stop
        // there and the exception names the resource name of R.id.mute.
        int id = R.id.bullet;
        TextView bullet = (TextView) ViewBindings.findChildViewById(itemView, R.id.bullet);
        if (bullet != null) {
            id = R.id.edit;
            ImageView edit = (ImageView) ViewBindings.findChildViewById(itemView, R.id.edit);
            if (edit != null) {
                id = R.id.line_number;
                TextView lineNumber = (TextView) ViewBindings.findChildViewById(itemView, R.id.line_number);
                if (lineNumber != null) {
                    id = R.id.mute;
                    ImageView mute = (ImageView) ViewBindings.findChildViewById(itemView, R.id.mute);
                    if (mute != null) {
                        id = R.id.notification_days;
                        TextView notificationDays = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_days);
                        if (notificationDays != null) {
                            id = R.id.notification_show_time;
                            TextView notificationShowTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_show_time);
                            if (notificationShowTime != null) {
                                id = R.id.notification_time;
                                TextView notificationTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_time);
                                if (notificationTime != null) {
                                    id = R.id.platform_number;
                                    TextView platformNumber = (TextView) ViewBindings.findChildViewById(itemView, R.id.platform_number);
                                    if (platformNumber != null) {
                                        id = R.id.small_vehicle_icon;
                                        ImageView smallVehicleIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.small_vehicle_icon);
                                        if (smallVehicleIcon != null) {
                                            id = R.id.stop_description;
                                            TextView stopDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.stop_description);
                                            if (stopDescription != null) {
                                                id = R.id.stop_title;
                                                TextView stopTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.stop_title);
                                                if (stopTitle != null) {
                                                    id = R.id.vehicle_icon;
                                                    ImageView vehicleIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.vehicle_icon);
                                                    if (vehicleIcon != null) {
                                                        ConstraintLayout layout = (ConstraintLayout) itemView;
                                                        // All twelve views exist; the cast of itemView to
                                                        // ConstraintLayout relies on the layout's root being
                                                        // one.
                                                        ConnectionDetailsBinding binding = new ConnectionDetailsBinding(layout, bullet, edit, lineNumber, mute, notificationDays,
                                                                notificationShowTime, notificationTime, platformNumber, smallVehicleIcon, stopDescription, stopTitle, vehicleIcon);
                                                        // The parent's context is kept in the holder for
                                                        // loading drawables and strings during bind.
                                                        Context context = parent.getContext();
                                                        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                                                        return new SubscriptionViewHolder(binding, context);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id naming the first missing view.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only SubscriptionViewHolder instances.
        SubscriptionViewHolder holder = (SubscriptionViewHolder)viewHolder;
        // Looked up on every bind, so the list must still hold at least getItemCount entries when
        // rows are bound.
        Subscription model = this.models.get(position);
        SubscriptionClickListener clickListener = this.listener;
        Intrinsics.checkNotNullParameter(model, "model");
        // The listener is checked here on every bind rather than in the constructor.
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        ConnectionDetailsBinding binding = holder.binding;
        ((TextView) binding.stopTitle).setText(model.title);
        ((TextView) binding.stopDescription).setText(model.description);
        TextView platformNumber = (TextView) binding.platformNumber;
        Intrinsics.checkNotNullExpressionValue(platformNumber, "platformNumber");
        // The platform label is hidden when the model has none; setText still runs with null.
        AppHelpers.setVisible(platformNumber, model.platform != null);
        ((TextView) binding.platformNumber).setText(model.platform);
        ImageView vehicleIcon = (ImageView) binding.vehicleIcon;
        // model.icon is used as a drawable resource id, resolved through the holder's context.
        vehicleIcon.setImageDrawable(ContextCompat.getDrawable(holder.context, model.icon));
        binding.lineNumber.setText(model.line);
        TextView shownTime = (TextView) binding.notificationShowTime;
        Time time = model.time;
        // Throws if the model's time is null; the fields above are already set by then.
        Intrinsics.checkNotNullParameter(time, "<this>");
        shownTime.setText(DateTimeUtils.formatTimeUnit(time.hour) + ":" + DateTimeUtils.formatTimeUnit(time.minutes));
        binding.notificationDays.setText(model.notificationDay);
        ((TextView) binding.notificationTime).setText(model.notificationTime + " " + holder.context.getString(R.string.subscription_minutes_ago));
        // Inactive subscriptions are dimmed to 0.4 alpha and also get the mute icon below; active
        // ones are fully opaque with the icon hidden.
        binding.getRoot().setAlpha(model.active ? 1.0F : 0.4F);
        ((ImageView) binding.edit).setOnClickListener(new OnClickDispatcher(23, clickListener, model));
        ImageView mute = (ImageView) binding.mute;
        Intrinsics.checkNotNullExpressionValue(mute, "mute");
        AppHelpers.setVisible(mute, !model.active);
    }

    public SubscriptionAdapter(List models, SubscriptionEditOpener listener) {
        // Only the list is checked here; a null listener surfaces on the first bind.
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
        this.listener = listener;
    }

    /**
     * Holds the row binding and a context so binding needs no further view lookups.
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public final ConnectionDetailsBinding binding;
        public final Context context;

        public SubscriptionViewHolder(ConnectionDetailsBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }
    }
}
