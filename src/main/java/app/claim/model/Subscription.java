/*
 * Immutable notification subscription for a line at a given time and optional platform. title,
 * description and icon are fixed by the constructor rather than passed in, so two subscriptions
 * can differ only through line, time, active, platform, notificationTime and notificationDay.
 * equals, hashCode and toString still cover all nine fields.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class Subscription {
    public final boolean active;
    public final String description;
    public final int icon;
    public final String line;
    public final String notificationDay;
    public final String notificationTime;
    public final String platform;
    public final Time time;
    public final String title;

    /**
     * No argument is null-checked, yet hashCode calls hashCode on line, time, notificationTime and
     * notificationDay, so those must be non-null before hashing; only platform is guarded against
     * null there.
     */
    public Subscription(String line, Time time, boolean active, String platform, String notificationTime, String notificationDay) {
        this.title = "Katowice Dworzec Główny";
        this.description = "przystanek tramwajowy";
        this.line = line;
        // icon is a drawable resource id from the app's generated R class, the same for every
        // instance.
        this.icon = R.drawable.ic_tram_circle;
        this.time = time;
        this.active = active;
        this.platform = platform;
        this.notificationTime = notificationTime;
        this.notificationDay = notificationDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        if (!Intrinsics.areEqual(this.title, subscription.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, subscription.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, subscription.line)) {
            return false;
        }
        if (this.icon != subscription.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, subscription.time)) {
            return false;
        }
        if (this.active != subscription.active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, subscription.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationTime, subscription.notificationTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationDay, subscription.notificationDay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nested form of the usual 31-based fold in field order title, description, line, icon,
        // time; the trailing * 31 makes room for active.
        int hashCode = (this.time.hashCode() + (Integer.hashCode(this.icon) + (this.line.hashCode() + (this.description.hashCode() + this.title.hashCode() * 31) * 31) * 31) * 31) * 31;
        boolean isActive = this.active;
        if (isActive) {
            isActive = true;
        }
        // active contributes 1 when true and 0 when false, then the result is multiplied by 31 for
        // platform.
        int withActive = (hashCode + (isActive ? 1 : 0)) * 31;
        String platform = this.platform;
        // A null platform adds 0; notificationTime and then notificationDay are folded in last,
        // the final one without a multiply.
        int withNotificationTime = (this.notificationTime.hashCode() + (withActive + (platform == null ? 0 : platform.hashCode())) * 31) * 31;
        return withNotificationTime + this.notificationDay.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Subscription(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", notificationTime=");
        sb.append(this.notificationTime);
        sb.append(", notificationDay=");
        sb.append(this.notificationDay);
        sb.append(')');
        return sb.toString();
    }
}
