package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_subscription, one row of the line-disruption subscriptions list; the
 * adapter looks the views up itself and passes them in.
 */
public final class ConnectionDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView bullet;
    public final ImageView edit;
    public final TextView lineNumber;
    public final ImageView mute;
    public final TextView notificationDays;
    public final TextView notificationShowTime;
    public final TextView notificationTime;
    public final TextView platformNumber;
    public final ImageView smallVehicleIcon;
    public final TextView stopDescription;
    public final TextView stopTitle;
    public final ImageView vehicleIcon;

    public ConnectionDetailsBinding(ConstraintLayout rootView, TextView bullet, ImageView edit, TextView lineNumber,
            ImageView mute, TextView notificationDays, TextView notificationShowTime, TextView notificationTime,
            TextView platformNumber, ImageView smallVehicleIcon, TextView stopDescription, TextView stopTitle,
            ImageView vehicleIcon) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.edit = edit;
        this.lineNumber = lineNumber;
        this.mute = mute;
        this.notificationDays = notificationDays;
        this.notificationShowTime = notificationShowTime;
        this.notificationTime = notificationTime;
        this.platformNumber = platformNumber;
        this.smallVehicleIcon = smallVehicleIcon;
        this.stopDescription = stopDescription;
        this.stopTitle = stopTitle;
        this.vehicleIcon = vehicleIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
